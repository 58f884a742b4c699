/*
 * Fragment for the soccer games screen: it inflates fragment_game, binds its views through
 * ButterKnife, and wires a presenter plus a location listener. onViewCreated builds a
 * HomePresenter, which reaches this fragment through setPresenter, and then subscribes it.
 * onDestroyView unsubscribes it and removes location updates. When the activity is created, the
 * fragment checks the location permissions and requests them if either is missing. Once they are
 * granted, initLocation takes the cached GPS fix or registers this fragment for GPS and network
 * updates. Taps on the create-game image blur the screen and then open StartGameExpandActivity.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.data.HomeViewData;
import com.ixbetia.eaglesoccer.utils.blurbehind.BlurBehind;

import java.util.ArrayList;

import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.BlurCallback;
import unnamed.HomeContract;
import unnamed.HomePresenter;
import unnamed.PermissionManager;
import unnamed.ToolbarFragment;

public class GameFragment extends ToolbarFragment implements LocationListener, HomeContract.View2 {

    /**
     * Log tag used for every AppLogger call in this class.
     */
    private String tag = GameFragment.class.getSimpleName();

    /**
     * Filled by GameFragment$$ViewBinder during ButterKnife.bind and nulled again by its unbinder;
     * package-private so the binder can assign them.
     */
    ScrollView mScrollView;
    RelativeLayout mRLayoutEmptyGame;
    RecommendedView mRecommendedView;
    RecordingGameView mRecordingGameView;
    UpcomingGamesView mUpcomingGamesView;
    ImageView mIvCreateGame;
    LinearLayout mLayoutReviewState;
    LinearLayout mLayoutShareTimeline;
    LinearLayout mLayoutCapture;
    LinearLayout mLayoutHighlightReel;

    /**
     * Set only in initLocation, which runs only once permission is held or granted, so it can
     * still be null in onDestroyView.
     */
    protected LocationManager locationManager;
    private Location lastLocation;

    private ArrayList<Game> recordedGames = new ArrayList<>();
    private ArrayList<Game> reviewGames = new ArrayList<>();
    private ArrayList<Game> highlightGames = new ArrayList<>();

    /**
     * Starts at 0, so the first onResume always advances it.
     */
    private long lastResumeTime;

    private HomeContract.Presenter presenter;

    /**
     * One minute, in milliseconds, compared against the time since lastResumeTime in onResume.
     */
    private final long refreshIntervalMillis = 60000;

    public GameFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the layout's root layout parameters are not resolved against the
        // container.
        View contentView = inflater.inflate(R.layout.fragment_game, null);
        // Runs GameFragment$$ViewBinder, which fills the view fields and attaches the click
        // listener for iv_create_game.
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideTopBarLeft();

        // presenter is assigned only in setPresenter, so this constructor has to call setPresenter
        // with this view. Otherwise presenter.subscribe() on the next line throws a
        // NullPointerException.
        new HomePresenter(this);

        presenter.subscribe();
    }

    @Override
    public void onReady() {
        super.onReady();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both fine and coarse location must already be held; otherwise a request is shown. Only
        // onGranted goes on to initLocation, so after a denial no updates are registered and
        // locationManager stays null.
        if (!PermissionManager.getInstance().hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PermissionManager.getInstance().requestPermissions(getActivity(), new PermissionManager.PermissionCallback() {
                @Override
                public void onGranted() {
                    AppLogger.logDebugIfVerbose(tag, "RequestPermission success");
                    initLocation();
                }

                @Override
                public void onDenied(String deniedPermission) {

                }

                @Override
                public void onRejected() {

                }
            }, getString(R.string.s_allow_access_to_location), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            initLocation();
        }
    }

    /**
     * Prefers a cached GPS fix. If GPS is enabled but has no fix, it registers for GPS updates and
     * also tries the network provider. If GPS is disabled, only the network provider is used.
     */
    private void initLocation() {
        // the result of this permission check is not acted upon
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }
        AppLogger.logDebugIfVerbose(tag, "initLocation success");

        // Needs the fragment to be attached, which holds in onActivityCreated and in the
        // permission callback.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                lastLocation = gpsLocation;
            } else {
                // A minimum interval of 1000 ms and a minimum distance of 0 m let fixes arrive
                // about every second even without movement; they are delivered to this fragment's
                // onLocationChanged.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                requestNetworkLocation(locationManager);
            }
        } else {
            requestNetworkLocation(locationManager);
        }
    }

    /**
     * Does nothing when the network provider is disabled. Otherwise it registers for network
     * updates and replaces lastLocation with the provider's cached fix.
     */
    private void requestNetworkLocation(LocationManager locationMgr) {
        // the result of this permission check is not acted upon
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }

        if (locationMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationMgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            // Can store null when the network provider has no cached fix yet.
            lastLocation = locationMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs on every resume. lastResumeTime moves only when more than 60000 ms have
        // passed: from 0 the first resume sets it, and a resume 30 s later leaves it unchanged.
        refresh();
        if (System.currentTimeMillis() - lastResumeTime > refreshIntervalMillis) {
            lastResumeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.subscribe() in onViewCreated. removeUpdates drops this listener
        // from every provider it was registered with.
        presenter.unSubscribe();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_soccer_games);
    }

    /**
     * Reached through the binder's listener, which is set only on iv_create_game. The activity
     * starts inside onBlurred, so it opens only after BlurBehind calls back, and without a
     * transition animation.
     */
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.iv_create_game:
                BlurBehind.getInstance().execute(getActivity(), new BlurCallback() {

                    @Override
                    public void onBlurred() {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.setClass(getActivity(), StartGameExpandActivity.class);
                        startActivity(intent);
                    }
                });
        }

    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    @Override
    public void showHomeData(HomeViewData data) {

    }


    /**
     * Stores the presenter unwrapped; per the comment in onViewCreated, HomePresenter's
     * constructor is expected to call this.
     */
    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProviderEnabled(String provider) {
        AppLogger.logDebugIfVerbose(tag, "Latitude enable");
    }

    @Override
    public void onProviderDisabled(String provider) {
        AppLogger.logDebugIfVerbose(tag, "Latitude disable");
    }

    @Override
    public boolean shouldShowTopBarLeft() {
        return true;
    }

    @Override
    public Location getLocation() {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    private void refresh() {

    }

}
