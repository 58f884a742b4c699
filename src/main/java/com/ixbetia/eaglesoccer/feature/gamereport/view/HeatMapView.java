/*
 * Shows heat map data either as a tile overlay on a satellite map or as a bitmap from a native
 * generator. Three indicator rows switch between full, first-half and second-half data.
 * Construction inflates the layout, binds the views, wires the indicators and picks AMap or Google
 * Maps through HeatmapHelper.isHeatmapSupported. Callers set data with setHeatmap or
 * setHeatmapViewModel and then call refreshHeatmap, which indicator clicks and a ready Google map
 * also call. A view model with a four-point editing region is rendered into a bitmap on an io
 * thread and posted back to the UI thread; any other view model goes to the map overlay.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.HeatmapViewModel;
import com.ixbetia.platform.heatmap.HmGenerator;
import com.ixbetia.platform.heatmap.HmGeneratorListener;
import com.ixbetia.platform.heatmap.HmPoint;
import com.ixbetia.platform.heatmap.HmRegion;
import com.ixbetia.platform.heatmap.HmResolution;
import com.ixbetia.z3a.common.view.FontTextView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import unnamed.AppLogger;
import unnamed.DimenUtils;
import unnamed.DisplayUtils;
import unnamed.HeatmapHelper;
import unnamed.StringUtils;

public class HeatMapView extends FrameLayout implements OnMapReadyCallback {
    private static final String TAG = HeatMapView.class.getSimpleName();

    FontTextView mFtvLeftTitle;
    ImageView mIvRightEdit;
    FontTextView mFtvFullIndicator;
    ImageView mIvFullIndicator;
    LinearLayout mLlFullIndicator;
    FontTextView mFtvFirstIndicator;
    ImageView mIvFirstIndicator;
    LinearLayout mLlFirstIndicator;
    FontTextView mFtvSecondIndicator;
    ImageView mIvSecondIndicator;
    LinearLayout mLlSecondIndicator;
    LinearLayout mLlIndicatorContainer;
    ImageView mIvHeatmap;
    FontTextView mFtvRightDesc;
    com.google.android.gms.maps.MapView mGoogleMapView;
    com.amap.api.maps.MapView mAmapView;
    FrameLayout mFlMapContainer;
    FrameLayout mFlHeatmap;

    // the index of selected indicator, 0 - full, 1 - first, 2 - second
    private int selectedIndex;
    /**
     * Indicator rows in index order. selectIndicator expects each row's child 0 to be the preview
     * image and child 1 the selection icon.
     */
    private ArrayList<LinearLayout> indicatorLayouts;
    /**
     * Raw model kept only so jumpEdit can pass it to the callback; setHeatmapViewModel leaves
     * whatever was stored here before.
     */
    private Heatmap heatmap;
    private HeatmapViewModel heatmapViewModel;

    private GoogleMap googleMap;
    private AMap amapMap;
    private TileOverlay amapTileOverlay;
    private com.google.android.gms.maps.model.TileOverlay googleTileOverlay;
    /**
     * Bitmap generation still in progress; it is cancelled when a new one starts.
     */
    private Subscription heatmapSubscription;
    private EditCallback callback;
    /**
     * True after setHeatmapViewModel and false after setHeatmap; refreshHeatmap hides the
     * right-hand description when it is true.
     */
    private boolean usingViewModel;

    static {
        // Runs once when the class is initialised. If the native library cannot be loaded,
        // initialisation fails and no HeatMapView can be created.
        System.loadLibrary("zplheatmap-native");
    }

    public HeatMapView(Context context) {
        this(context, null);
    }

    public HeatMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeatMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Order matters: the views must be bound before initIndicators and initMap read the fields.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_heatmap, this);
        ButterKnife.bind(this);
        initIndicators();
        initMap();
    }

    /**
     * Only one provider is initialised and made visible here; the other MapView keeps the
     * visibility set in the layout.
     */
    private void initMap() {
        if (HeatmapHelper.isHeatmapSupported()) {
            // use AMap
            initAmap();
            mAmapView.setVisibility(VISIBLE);
        } else {
            initGoogleMap();
            mGoogleMapView.setVisibility(VISIBLE);
        }
    }

    private void initAmap() {
        if (mAmapView == null) return;
        // The MapView lifecycle is driven by this view, not by a host screen: it is created and
        // resumed at once, and onDetachedFromWindow destroys it.
        mAmapView.onCreate(null);
        mAmapView.onResume();
        amapMap = mAmapView.getMap();
        boolean supported = HeatmapHelper.isHeatmapSupported();
        String language = supported ? "zh_cn" : "en";
        amapMap.setMapLanguage(language);

        final UiSettings uiSettings = amapMap.getUiSettings();
        // Gestures and zoom controls are turned off so the user cannot move or zoom the map.
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        amapMap.setMapType(AMap.MAP_TYPE_SATELLITE);
    }

    private void initGoogleMap() {
        if (mGoogleMapView == null) return;
        mGoogleMapView.onCreate(null);
        // The Google map arrives asynchronously. Until onMapReady runs, googleMap stays null and
        // refreshHeatmap skips the Google overlay path.
        mGoogleMapView.getMapAsync(this);
    }

    @Override public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        mGoogleMapView.onResume();
        // disable gestures
        final com.google.android.gms.maps.UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        this.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // Replays a refresh that was skipped because data was set before the map was ready.
        if (heatmapViewModel != null) {
            refreshHeatmap();
        }
    }

    private void initIndicators() {
        selectedIndex = 0;
        indicatorLayouts = new ArrayList<>();
        // The list order makes each row's position equal to the selectedIndex value it stands for,
        // so each listener's captured index selects its own row.
        indicatorLayouts.addAll(Arrays.asList(mLlFullIndicator, mLlFirstIndicator, mLlSecondIndicator));
        for (int i = 0; i < indicatorLayouts.size(); i++) {
            final int index = i;
            LinearLayout indicatorLayout = indicatorLayouts.get(i);
            indicatorLayout.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    selectIndicator(index);
                }
            });
        }
        mFtvFullIndicator.setText(StringUtils.capitalizeWords(mFtvFullIndicator.getText().toString()));
    }

    /**
     * Shows the chosen row at full opacity with its icon visible. It dims the other rows to half
     * opacity with their icons hidden, then redraws for the new selection.
     */
    private void selectIndicator(int index) {
        selectedIndex = index;
        LinearLayout layout = indicatorLayouts.get(index);
        View heatmapImage = layout.getChildAt(0);
        View selectIcon = layout.getChildAt(1);
        heatmapImage.setAlpha(1f);
        selectIcon.setVisibility(View.VISIBLE);

        for (int i = 0; i < indicatorLayouts.size(); i++) {
            if (i == index) continue;
            layout = indicatorLayouts.get(i);
            heatmapImage = layout.getChildAt(0);
            selectIcon = layout.getChildAt(1);
            heatmapImage.setAlpha(0.5f);
            selectIcon.setVisibility(INVISIBLE);
        }

        refreshHeatmap();
    }

    /**
     * Converts the model to a view model at once. Nothing is drawn until refreshHeatmap runs.
     */
    public void setHeatmap(Heatmap heatmap) {
        this.heatmap = heatmap;
        this.heatmapViewModel = HeatmapHelper.toViewModel(heatmap);
        usingViewModel = false;
    }

    public void setHeatmapViewModel(HeatmapViewModel heatmapViewModel) {
        this.heatmapViewModel = heatmapViewModel;
        usingViewModel = true;
    }

    /**
     * Redraws for the current selection. With no view model set it leaves the map and bitmap alone
     * but still updates the description visibility.
     */
    public void refreshHeatmap() {
        AppLogger.logDebugIfVerbose(TAG, "refreshHeatmap");
        if (heatmapViewModel != null) {
            boolean hasHalves = heatmapViewModel.isHasHalves();

            // With halves, index 0 keeps both halves, 1 only the first and 2 only the second;
            // without halves both flags are true for any index. Example: hasHalves true and
            // selectedIndex 2 give needFirstHalf false and needSecondHalf true.
            boolean needFirstHalf = !hasHalves || selectedIndex != 2;
            boolean needSecondHalf = !hasHalves || selectedIndex != 1;

            // Exactly four editing points switch to the generated bitmap; a null list or any other
            // count uses the map overlay.
            final boolean hasFullEditing = heatmapViewModel.getEditing() != null && heatmapViewModel.getEditing().size() == 4;

            // REGION 是否显示选择控制器
            if (!hasHalves) {
                // With no halves the indicators are hidden, and the heat map area gets a fixed top
                // margin in their place. The params are cast, so mFlHeatmap's parent must be a
                // RelativeLayout.
                mLlIndicatorContainer.setVisibility(GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFlHeatmap.getLayoutParams();
                params.setMargins(0, DimenUtils.toPx(getContext(), 48f), 0, 0);
            }

            setMapVisible(!hasFullEditing);

            if (hasFullEditing) {
                generateHeatmap(needFirstHalf, needSecondHalf);
            } else {
                // Google path before onMapReady: drawing is left to the replay in onMapReady.
                if (!HeatmapHelper.isHeatmapSupported() && googleMap == null) {
                    return;
                }

                // Two point lists are built, one for the selected halves and one for all points.
                // Each is converted to map coordinates, and both go to the helper that builds the
                // overlay.
                List<Pair<Double, Double>> pointList = HeatmapHelper.collectPoints(heatmapViewModel, needFirstHalf, needSecondHalf);
                List<Pair<Double, Double>> allPointList = HeatmapHelper.collectPoints(heatmapViewModel, true, true);
                HeatmapHelper.HeatmapCoordinateConverter coordinateConverter = new HeatmapHelper.HeatmapCoordinateConverter();
                if (HeatmapHelper.isHeatmapSupported()) {
                    // Removing the previous overlay keeps repeated refreshes, such as indicator
                    // clicks, from stacking layers on the map.
                    if (amapTileOverlay != null) {
                        amapTileOverlay.remove();
                    }
                    List<LatLng> latlngs = HeatmapHelper.toLatLngs(pointList);
                    List<LatLng> allLatlngs = HeatmapHelper.toLatLngs(allPointList);

                    coordinateConverter.convertLatLngs(latlngs);
                    coordinateConverter.convertLatLngs(allLatlngs);
                    amapTileOverlay = HeatmapHelper.addHeatmapOverlay(amapMap, latlngs, allLatlngs);
                } else {
                    if (googleTileOverlay != null) {
                        googleTileOverlay.remove();
                    }
                    List<com.google.android.gms.maps.model.LatLng> googleLatlngs = HeatmapHelper.toGoogleLatLngs(pointList);
                    List<com.google.android.gms.maps.model.LatLng> allGoogleLatLngs = HeatmapHelper.toGoogleLatLngs(allPointList);
                    coordinateConverter.convertGoogleLatLngs(googleLatlngs);
                    coordinateConverter.convertGoogleLatLngs(allGoogleLatLngs);
                    googleTileOverlay = HeatmapHelper.addGoogleHeatmapOverlay(googleMap, googleLatlngs, allGoogleLatLngs);
                }
            }
        }

        mFtvRightDesc.setVisibility(usingViewModel ? GONE : VISIBLE);
    }

    private void setMapVisible(boolean visible) {
        if (visible) {
            mAmapView.setVisibility(VISIBLE);
            mGoogleMapView.setVisibility(VISIBLE);
            mIvHeatmap.setVisibility(GONE);
        } else {
            mAmapView.setVisibility(GONE);
            mGoogleMapView.setVisibility(GONE);
            mIvHeatmap.setVisibility(VISIBLE);
        }
    }

    /**
     * Clears the old image and cancels any earlier generation first. The posted update checks its
     * own subscriber, so a result from a cancelled run is not drawn over the new one.
     */
    private void generateHeatmap(final boolean needFirstHalf, final boolean needSecondHalf) {
        mIvHeatmap.setImageDrawable(null);
        if (heatmapSubscription != null && !heatmapSubscription.isUnsubscribed()) {
            heatmapSubscription.unsubscribe();
        }
        heatmapSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override public void call(final Subscriber<? super Boolean> subscriber) {
                // The output size is the screen width by a fixed dp height, not this view's
                // measured size.
                final int width = DisplayUtils.getScreenWidth();
                final int height = DisplayUtils.dpToPx(232f);
                HmResolution resolution = new HmResolution(width, height);
                List<List<Double>> editing = heatmapViewModel.getEditing();
                // The four corners are taken in list order, and each entry passes its values to
                // HmPoint in reverse order, index 1 first and index 0 second.
                HmRegion region = new HmRegion(
                        new HmPoint(editing.get(0).get(1), editing.get(0).get(0)),
                        new HmPoint(editing.get(1).get(1), editing.get(1).get(0)),
                        new HmPoint(editing.get(2).get(1), editing.get(2).get(0)),
                        new HmPoint(editing.get(3).get(1), editing.get(3).get(0)));
                HmGenerator hmGenerator = HmGenerator.createHeatmapGenerator(new HmGeneratorListener() {
                    // The generator hands back raw pixel bytes. The bitmap is built on the thread
                    // that calls back, and only the ImageView update is posted to the UI thread.
                    @Override public void onHeatmapDone(int outputWidth, final int outputHeight, byte[] bytes, boolean completed) {
                        final Bitmap bitmap = toArgbBitmap(width, height, bytes);
                        AppLogger.logDebugFormat(TAG, "generateHeatmap listener thread=%s", Thread.currentThread().getName());
                        post(new Runnable() {
                            @Override public void run() {
                                if (!subscriber.isUnsubscribed()) {
                                    mIvHeatmap.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                });
                // The selected halves' points go through convertToGcj02 and toWeightPoints before
                // generation. The emitted Boolean is the generator's return value, which onNext
                // logs.
                List<Pair<Double, Double>> points = HeatmapHelper.collectPoints(heatmapViewModel, needFirstHalf, needSecondHalf);
                HeatmapHelper.HeatmapCoordinateConverter coordinateConverter = new HeatmapHelper.HeatmapCoordinateConverter();
                coordinateConverter.convertToGcj02(points);
                subscriber.onNext(hmGenerator.generateLocationHeatmapWithRegion(region, HeatmapHelper.toWeightPoints(points), resolution, 0));
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    // The OnSubscribe only calls onNext, so this handler is left empty; errors are
                    // only printed.
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override public void onNext(Boolean aBoolean) {
                        logResult(aBoolean);
                    }

                    private void logResult(Boolean aBoolean) {
                        AppLogger.logDebugFormat(TAG, "generate heatmap result=%b", aBoolean);
                    }
                });
    }

    /**
     * Repacks RGBA ints, read big-endian by ByteBuffer, into Android's ARGB order. Example: bytes
     * 11 22 33 44 read as 0x11223344 (r 0x11, g 0x22, b 0x33, a 0x44) and become 0x44112233. The
     * array must hold at least width*height*4 bytes, or getInt throws BufferUnderflowException.
     */
    private Bitmap toArgbBitmap(int width, int height, byte[] bytes) {
        ByteBuffer buf = ByteBuffer.wrap(bytes);
        int pixel;
        int[] data = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixel = buf.getInt(); // format rgba
                data[y * width + x] = (pixel & 0xFF) << 24  // alpha
                        | (pixel & 0xFF000000) >>> 24 << 16   // red
                        | (pixel & 0x00FF0000) >> 16 << 8     // green
                        | (pixel & 0x0000FF00) >> 8;          // blue
            }
        }

        return Bitmap.createBitmap(data, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Only a map view whose map was obtained is destroyed, matching the lifecycle started in
     * initAmap or onMapReady.
     */
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (amapMap != null) {
            mAmapView.onDestroy();
        }
        if (googleMap != null) {
            mGoogleMapView.onDestroy();
        }
    }

    /**
     * Every case of the switch just breaks, so both bound views lead to the same request. A view
     * model must be set, since isHasHalves is called without a null check. With no callback
     * registered, nothing further happens.
     */
    public void jumpEdit(View view) {
        switch (view.getId()) {
            case R.id.iv_right_edit:
            case R.id.ftv_create_broadcast_style:
            default:
                break;
        }

        final boolean hasHalves = heatmapViewModel.isHasHalves();
        final boolean needFirstHalf = !hasHalves || selectedIndex != 2;
        final boolean needSecondHalf = !hasHalves || selectedIndex != 1;

        if (callback != null) {
            callback.onEditRequested(heatmap, heatmapViewModel, needFirstHalf, needSecondHalf);
        }
    }

    public void setCallback(EditCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the current data and the halves covered by the selected indicator, worked out as in
     * refreshHeatmap, so the receiver sees the same selection as the view.
     */
    public interface EditCallback {
        void onEditRequested(Heatmap heatmap, HeatmapViewModel heatmapViewModel, boolean needFirstHalf, boolean needSecondHalf);
    }
}
