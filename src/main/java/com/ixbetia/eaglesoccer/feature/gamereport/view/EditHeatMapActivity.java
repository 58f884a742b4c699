/*
 * Lets the user frame a rectangle on a satellite map over a game heat map, then saves that
 * rectangle's four corners as map coordinates. onCreate reads a Heatmap or a HeatmapViewModel, two
 * boolean flags and the game and user ids from the intent. It then sets up either the AMap view or
 * the Google map view, depending on HeatmapHelper.isHeatmapSupported(). That same check routes
 * every lifecycle forward, map-type toggle and save to one map. Once a map exists,
 * drawHeatmapOverlay adds the heat tiles and fits the camera. save projects mIvRect's screen
 * corners to coordinates, stores them in HeatmapPrefs and uploads through the presenter, whose
 * callback closes the screen.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.HeatmapViewModel;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.DimenUtils;
import unnamed.HeatmapHelper;
import unnamed.HeatmapPrefs;
import unnamed.HeatmapUploadContract;
import unnamed.HeatmapUploadPresenter;
import unnamed.JsonUtils;
import unnamed.LocaleUtils;

/**
 * 设定范围界面
 * for both Amap and Google Maps
 */
public class EditHeatMapActivity extends BaseActivity implements HeatmapUploadContract.View, OnMapReadyCallback {

    /**
     * Tag for the debug log written when an edit is saved.
     */
    private static final String TAG = EditHeatMapActivity.class.getSimpleName();

    ImageView mIvTopBarLeft;
    RelativeLayout mLayoutTopBar;
    MapView mAmapView;
    FrameLayout mFlMapContainer;
    ImageView mIvSwitchMapType;
    RelativeLayout mLayoutRoot;
    FontTextView mTvEditHeatmapTip;
    FontTextView mTvTopBarRight;
    com.google.android.gms.maps.MapView mGoogleMapView;
    ImageView mIvRect;

    private AMap aMap;
    private GoogleMap googleMap;
    private TileOverlay amapTileOverlay;
    private com.google.android.gms.maps.model.TileOverlay googleTileOverlay;
    private HeatmapViewModel viewModel;
    /**
     * heatmapFirst and heatmapSecond are passed to collectPoints only for the drawn point set; the
     * set used to fit the camera always passes true for both.
     */
    private boolean heatmapFirst;
    private boolean heatmapSecond;
    private String gameId;
    private String userId;
    private HeatmapUploadPresenter presenter;
    /**
     * When present, the view model is rebuilt from it, and save copies the new corners back into
     * it because the upload sends this object.
     */
    private Heatmap heatmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_heat_map);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        heatmap = (Heatmap) intent.getSerializableExtra("param_heatmap");
        viewModel = (HeatmapViewModel) intent.getSerializableExtra("param_heatmap_view_model");
        // A missing flag defaults to true, so both flags default to on.
        heatmapFirst = intent.getBooleanExtra("param_heatmap_first", true);
        heatmapSecond = intent.getBooleanExtra("param_heatmap_second", true);
        gameId = intent.getStringExtra("param_game_id");
        userId = intent.getStringExtra("param_user_id");
        if (heatmap != null) {
            viewModel = HeatmapHelper.toViewModel(heatmap);
        }
        // Only one map is initialised; every later branch on the same check assumes that the
        // matching map view was the one created.
        if (HeatmapHelper.isHeatmapSupported()) {
            initAmap(savedInstanceState);
        } else {
            initGoogleMap(savedInstanceState);
        }
        showActiveMap();
        // The presenter is only used by submitEdit, so creating it after the map setup is enough.
        presenter = new HeatmapUploadPresenter(this);
    }

    /**
     * The int goes to whichever map is active, so callers must pass that map's own SDK constant,
     * as initAmap and onMapReady do.
     */
    private void applyMapType(int mapType) {
        if (HeatmapHelper.isHeatmapSupported()) {
            aMap.setMapType(mapType);
        } else {
            googleMap.setMapType(mapType);
        }
    }

    private void updateMapVisibility(boolean showAmap, boolean showGoogleMap) {
        mAmapView.setVisibility(showAmap ? View.VISIBLE : View.GONE);
        mGoogleMapView.setVisibility(showGoogleMap ? View.VISIBLE : View.GONE);
    }


    /**
     * Returns early if the map already exists. The view's onCreate must be forwarded before
     * getMap. The map is available synchronously, so the overlay is drawn at once, unlike the
     * Google path.
     */
    private void initAmap(Bundle savedInstanceState) {
        if (aMap != null) {
            return;
        }
        mAmapView.onCreate(savedInstanceState);
        aMap = mAmapView.getMap();
        // Any region other than China gets English map labels; China gets "zh_cn".
        aMap.setMapLanguage(isEnglishLocale() ? "en" : "zh_cn");
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        // Gestures stay enabled for framing the area, while the on-screen zoom buttons are hidden.
        uiSettings.setZoomControlsEnabled(false);
        applyMapType(AMap.MAP_TYPE_SATELLITE);
        drawHeatmapOverlay();
    }

    private boolean isEnglishLocale() {
        return !LocaleUtils.isChinaRegion();
    }

    private void showActiveMap() {
        if (HeatmapHelper.isHeatmapSupported()) {
            updateMapVisibility(true, false);
        } else {
            updateMapVisibility(false, true);
        }
    }

    /**
     * The map arrives later in onMapReady, so googleMap stays null until then; save and
     * switchMapType check for that.
     */
    private void initGoogleMap(Bundle savedInstanceState) {
        if (googleMap != null) {
            return;
        }
        mGoogleMapView.onCreate(savedInstanceState);
        mGoogleMapView.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map views need their host's lifecycle forwarded, and only the view created in onCreate
        // receives it.
        if (HeatmapHelper.isHeatmapSupported()) {
            mAmapView.onResume();
        } else {
            mGoogleMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (HeatmapHelper.isHeatmapSupported()) {
            mAmapView.onPause();
        } else {
            mGoogleMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (HeatmapHelper.isHeatmapSupported()) {
            mAmapView.onDestroy();
        } else {
            mGoogleMapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (HeatmapHelper.isHeatmapSupported()) {
            mAmapView.onSaveInstanceState(outState);
        } else {
            mGoogleMapView.onSaveInstanceState(outState);
        }
    }


    public void back() {
        finish();
    }

    /**
     * With no view model there is nothing to edit, so the screen just closes. Otherwise the
     * editing list is replaced, so each save holds only the current rectangle.
     */
    public void save() {
        if (viewModel == null) {
            finish();
            return;
        }
        viewModel.setEditing(new ArrayList<List<Double>>());
        // Corners come back in the order top-left, top-right, bottom-left, bottom-right, and the
        // indexes 0 to 3 below rely on that order.
        List<Point> corners = getRectCorners();
        Pair<Double, Double> topLeftPair;
        Pair<Double, Double> topRightPair;
        Pair<Double, Double> bottomLeftPair;
        Pair<Double, Double> bottomRightPair;
        if (HeatmapHelper.isHeatmapSupported()) {
            Projection projection = aMap.getProjection();
            topLeftPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(0)));
            topRightPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(1)));
            bottomLeftPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(2)));
            bottomRightPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(3)));
        } else {
            // If the Google map has not loaded yet, there is no projection, so save returns and
            // the screen stays open.
            if (googleMap == null) {
                return;
            }
            com.google.android.gms.maps.Projection projection = googleMap.getProjection();
            topLeftPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(0)));
            topRightPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(1)));
            bottomLeftPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(2)));
            bottomRightPair = HeatmapHelper.toPair(projection.fromScreenLocation(corners.get(3)));
        }
        // Each corner becomes a three-element list: the two values of toPair's result followed by
        // a constant 1.0, in the same corner order.
        viewModel.getEditing().add(Arrays.asList(topLeftPair.first, topLeftPair.second, 1.0));
        viewModel.getEditing().add(Arrays.asList(topRightPair.first, topRightPair.second, 1.0));
        viewModel.getEditing().add(Arrays.asList(bottomLeftPair.first, bottomLeftPair.second, 1.0));
        viewModel.getEditing().add(Arrays.asList(bottomRightPair.first, bottomRightPair.second, 1.0));
        if (heatmap != null) {
            heatmap.setEditing(viewModel.getEditing());
        }
        // The edit is stored locally before the upload starts, so it is kept whatever the upload
        // result.
        persistEditing();
        submitEdit();
    }

    private void persistEditing() {
        // The anonymous TypeToken gives the full List<List<Double>> type for serialisation; the
        // result is stored under the user and game ids.
        String editingStr = JsonUtils.toJsonType(viewModel.getEditing(), new TypeToken<List<List<Double>>>() {
        }.getType());
        HeatmapPrefs.saveHeatmapEdit(userId, gameId, editingStr);
        AppLogger.logDebugFormat(TAG, "saveHuamiHeatMapEdit, gameId=%s, userId=%s, editingStr=%s", gameId, userId, editingStr);
    }

    private void submitEdit() {
        // The loading dialog stays up until showUploadResult dismisses it.
        createLoadingDialog();
        presenter.uploadHeatmap(gameId, heatmap);
    }

    /**
     * 计算出矩形所占的像素位置
     * 顺序分别是： "左上的像素点", "右上的像素点", "左下的像素点", "右下的像素点"
     */
    private List<Point> getRectCorners() {
        // Positions are mIvRect's bounds within its parent. For example, left 40, top 100, width
        // 300 and height 200 give (40,100), (340,100), (40,300) and (340,300).
        int top = mIvRect.getTop();
        int left = mIvRect.getLeft();
        int width = mIvRect.getWidth();
        int height = mIvRect.getHeight();
        Point topLeftPoint = new Point(left, top);
        Point topRightPoint = new Point(left + width, top);
        Point bottomLeftPoint = new Point(left, top + height);
        Point bottomRightPoint = new Point(left + width, top + height);
        ArrayList<Point> points = new ArrayList<>();
        points.add(topLeftPoint);
        points.add(topRightPoint);
        points.add(bottomLeftPoint);
        points.add(bottomRightPoint);
        return points;
    }


    /**
     * Toggles between satellite and normal; any other current type switches to satellite.
     */
    public void switchMapType() {
        if (HeatmapHelper.isHeatmapSupported()) {
            aMap.setMapType(aMap.getMapType() == AMap.MAP_TYPE_SATELLITE ? AMap.MAP_TYPE_NORMAL : AMap.MAP_TYPE_SATELLITE);
        } else {
            // the Google map is loaded asynchronously and may not be ready yet
            if (googleMap == null) {
                return;
            }
            googleMap.setMapType(googleMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE ? GoogleMap.MAP_TYPE_NORMAL : GoogleMap.MAP_TYPE_SATELLITE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored first, so the null checks in save and switchMapType pass from here on.
        // The UI setup then mirrors initAmap.
        this.googleMap = googleMap;
        com.google.android.gms.maps.UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        applyMapType(GoogleMap.MAP_TYPE_SATELLITE);
        drawHeatmapOverlay();
    }

    /**
     * Returns without drawing when no view model was supplied. Two point sets are built: one
     * filtered by the flags for display, and one with both flags on, used for the overlay's second
     * list and for fitting the camera.
     */
    private void drawHeatmapOverlay() {
        if (viewModel == null) {
            return;
        }
        HeatmapHelper.HeatmapCoordinateConverter converter = new HeatmapHelper.HeatmapCoordinateConverter();
        List<Pair<Double, Double>> coordinates = HeatmapHelper.collectPoints(viewModel, heatmapFirst, heatmapSecond);
        List<Pair<Double, Double>> inRectCoordinates = HeatmapHelper.collectPoints(viewModel, true, true);
        if (HeatmapHelper.isHeatmapSupported()) {
            // The previous overlay is removed so repeated draws do not stack tiles.
            if (amapTileOverlay != null) {
                amapTileOverlay.remove();
            }
            List<LatLng> latLngs = HeatmapHelper.toLatLngs(coordinates);
            List<LatLng> inRectLatLngs = HeatmapHelper.toLatLngs(inRectCoordinates);
            // Both lists go through the same converter, so the drawn points and the camera bounds
            // share one coordinate form.
            converter.convertLatLngs(latLngs);
            converter.convertLatLngs(inRectLatLngs);
            amapTileOverlay = HeatmapHelper.addHeatmapOverlay(aMap, latLngs, inRectLatLngs);
            // The camera fits all points with 100 dp of padding, converted to pixels for this
            // screen.
            HeatmapHelper.moveCameraToBounds(aMap, inRectLatLngs, DimenUtils.dpToPx(this, 100.0F));
        } else {
            if (googleTileOverlay != null) {
                googleTileOverlay.remove();
            }
            List<com.google.android.gms.maps.model.LatLng> latLngs = HeatmapHelper.toGoogleLatLngs(coordinates);
            List<com.google.android.gms.maps.model.LatLng> inRectLatLngs = HeatmapHelper.toGoogleLatLngs(inRectCoordinates);
            converter.convertGoogleLatLngs(latLngs);
            converter.convertGoogleLatLngs(inRectLatLngs);
            googleTileOverlay = HeatmapHelper.addGoogleHeatmapOverlay(googleMap, latLngs, inRectLatLngs);
            HeatmapHelper.moveGoogleCameraToBounds(googleMap, inRectLatLngs, DimenUtils.dpToPx(this, 100.0F));
        }
    }

    @Override
    public void showUploadResult(boolean success) {
        // The screen closes whether or not the upload succeeded.
        dismissLoadingDialog();
        finish();
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter lives in the field set in onCreate, so this getter returns null and
        // setPresenter ignores its argument.
        return null;
    }

    @Override
    public void setPresenter(HeatmapUploadContract.Presenter presenter) {
    }
}
