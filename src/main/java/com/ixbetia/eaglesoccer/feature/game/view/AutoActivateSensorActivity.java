/*
 * Base for screens that need an active paired sensor before going on. onCreate binds the layout,
 * creates and subscribes the presenter, shows the not-connected icon, lets the subclass build its
 * tabs and asks the presenter to refresh. The presenter calls back through the view methods, which
 * store the pair id, sensor list and connection state and redraw the right top-bar icon on the UI
 * thread before calling the subclass hooks. showGameSensorMap and onActivityResult together sync
 * one game at a time. The back key and the left button both disconnect.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.utils.ConnState;
import com.ixbetia.eaglesoccer.utils.SensorState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.DialogHelper;
import unnamed.PreferenceStore;
import unnamed.ResourceMapper;
import unnamed.SensorConnectPresenter;
import unnamed.SensorContract2;
import unnamed.SensorSyncManager;

/**
 * All capability of auto activation sensor
 */

public abstract class AutoActivateSensorActivity extends SensorBaseActivity implements SensorContract2.SensorListView {
    private final String TAG = AutoActivateSensorActivity.class.getSimpleName();
    /**
     * Pending games mapped to sensor addresses; each sync round removes one entry.
     */
    private HashMap<String ,ArrayList<String>> gameAddresses;
    @BindView(R.id.iv_top_bar_right) public ImageView mIvRight;
    @BindView(R.id.iv_top_bar_left) public ImageView mIvLeft;
    private ArrayList<String> syncAddresses = new ArrayList<>();
    private String gameId;
    protected SensorContract2.SensorListPresenter presenter;
    /**
     * onCreate overwrites this with NOCONNECT at once; null means no device, so the right button
     * opens add-device.
     */
    protected ConnState connState = ConnState.CONNECTING;
    protected SensorListItemEntity sensorEntity;
    private ArrayList<SensorListItemEntity> sensorList = null;
    /**
     * Passed to the sensor incubator; it stays null until showPairId runs or a one-sensor list
     * arrives.
     */
    private String pairId = null;
    /**
     * When false, showConnState records the state but leaves the icon alone.
     */
    protected boolean inTeamPractice = true;

    /**
     * initTabs runs once in onCreate, updateUi after every icon refresh, and getLayoutId before
     * the views are bound.
     */
    protected abstract void initTabs();
    protected abstract void updateUi();
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, or the required views are not found.
        unbinder = ButterKnife.bind(this);
        // init presenter
        new SensorConnectPresenter(this);
        presenter.subscribe();
        resetConnState();
        initTabs();
        // The right button stays off until showSensorList enables it.
        mIvRight.setEnabled(false);
        presenter.onRefresh();
    }

    private void resetConnState() {
        showConnState(ConnState.NOCONNECT);
        startIconAnimation();
    }

    @Override
    public void setPresenter(SensorContract2.SensorListPresenter presenter) {
        this.presenter = presenter;
        AppLogger.logDebugIfVerbose(TAG, "presenter " + presenter);
    }

    @OnClick({R.id.iv_top_bar_left, R.id.iv_top_bar_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                presenter.onDisconnect();
                break;
            case R.id.iv_top_bar_right:
                // A null state sends the user to add a device; any other state opens the
                // incubator, even when pairId is still null.
                if (connState == null) {
                    ActivityNavigator.startAddDeviceActivity(this);
                } else {
                    ActivityNavigator.openSensorIncubator(this, pairId);
                }
                break;
        }
    }

    @Override public void showSensor(SensorListItemEntity itemEntity) {
        sensorEntity = itemEntity;
    }

    @Override public void showPairId(String pairId) {
        this.pairId = pairId;
    }

    @Override public void showSensorList(List<SensorListItemEntity> list) {
        this.sensorList = (ArrayList<SensorListItemEntity>) list;
        // Only a list of exactly one sensor picks and saves a pairId; empty or longer lists leave
        // it as it was, yet any call enables the button.
        if (sensorList != null && sensorList.size() == 1) {
            pairId = sensorList.get(0).pairId;
            PreferenceStore.putStringByResId(R.string.pref_sensor_pairId, pairId);
        }
        mIvRight.setEnabled(true);
    }

    @Override public void hideLoading() {
        // A finished load closes this screen.
        finish();
    }

    @Override public void showGameSensorMap(HashMap<String, ArrayList<String>> gameAddresses) {
        // An empty map ends the sync chain that onActivityResult restarts.
        if (gameAddresses.size() == 0)
            return;
        this.gameAddresses = gameAddresses;
        Set<Map.Entry<String, ArrayList<String>>> set = this.gameAddresses.entrySet();
        Iterator<Map.Entry<String, ArrayList<String>>> iterator = set.iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, ArrayList<String>> entry = iterator.next();
            gameId = entry.getKey();
            syncAddresses = this.gameAddresses.get(gameId);
            // Removing the entry shrinks the shared map. For example, {g1:[a,b], g2:[c]} syncs g1
            // with size 2, then g2 with size 1, then stops.
            iterator.remove();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("sync_from", 2);
        bundle.putInt("sync_size", syncAddresses.size());
        bundle.putStringArrayList("sync_addresses", syncAddresses);
        bundle.putString("gameId", gameId);
        intent.putExtras(bundle);
        intent.setClass(this, SyncProgressActivity.class);
        // Request code 1001 brings control back to onActivityResult, which runs the next game.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            showGameSensorMap(gameAddresses);
        } else if (requestCode == 30001) {
            showConnState(ConnState.CONNECTING);
            mIvRight.setEnabled(false);
            presenter.onConnect();
        }
    }

    @Override
    public void showConnState(final ConnState newState) {
        AppLogger.logDebug(TAG, "refreshSensorIcon " + newState);
        // The state is stored before the early returns, so clicks see the newest state even when
        // the icon is not redrawn.
        connState = newState;
        if (!inTeamPractice) {
            AppLogger.logDebugIfVerbose(TAG, "in team game practice .. ");
            return;
        }

        // A CONNECTED report without a stored sensor entity leaves the icon unchanged.
        if (newState == ConnState.CONNECTED && SensorSyncManager.getInstance().getSensorEntity() == null) {
            AppLogger.logDebugIfVerbose(TAG, "sensor state is conntected but sensorEntity is null !!!");
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIvRight.clearAnimation();
                onRefreshStart();
                if (newState == null) {
                    mIvRight.setImageResource(ResourceMapper.getAddSensorIcon());
                } else if (newState == ConnState.CONNECTING) {
                    mIvRight.setImageResource(ResourceMapper.getConnectingBarIcon());
                    startIconAnimation();
                } else if (newState == ConnState.CONNECTED) {
                    // isLowEnergy reads the manager's current entity, so the battery icon reflects
                    // the latest data.
                    if (isLowEnergy()) {
                        mIvRight.setImageResource(ResourceMapper.getConnectedLowBatteryIcon());
                    } else {
                        mIvRight.setImageResource(ResourceMapper.getConnectedStateIcon());
                    }
                    onSensorReady();
                } else if (newState == ConnState.NOCONNECT) {
                    mIvRight.setImageResource(ResourceMapper.getNotConnectedIcon());
                } else if (newState == ConnState.ERROE) {
                    mIvRight.setImageResource(ResourceMapper.getConnectErrorIcon());
                    if (hasActiveSensor()) {
                        onSensorReady();
                    }
                } else {
                    // Any other state shows the disconnected icon.
                    mIvRight.setImageResource(ResourceMapper.getDisconnectedIcon());
                }
                updateUi();
            }
        });

    }

    /**
     * Empty hooks for subclasses: onSensorReady runs from the icon refresh, and onStartAnyway runs
     * from the discard dialog.
     */
    protected void onSensorReady() {}
    protected void onStartAnyway() {}

    protected boolean hasActiveSensor() {
        // It overwrites the stored sensorEntity as a side effect; isLowEnergy and isSensorHealthy
        // do the same.
        sensorEntity = SensorSyncManager.getInstance().getSensorEntity();
        if (sensorEntity == null)
            return false;

        // A side counts as active when its state is set and is neither ERROR nor NONE. Left ERROR
        // with right LOW_ENERGY gives true.
        boolean hasActive = sensorEntity.leftSensorInfo != null && sensorEntity.leftSensorInfo.sensorState != null
                && sensorEntity.leftSensorInfo.sensorState != SensorState.ERROR &&
                sensorEntity.leftSensorInfo.sensorState != SensorState.NONE;
        if (hasActive) {
            return true;
        }

        if (sensorEntity.rightSensorInfo != null) {
            hasActive = sensorEntity.rightSensorInfo.sensorState != null && sensorEntity.rightSensorInfo.sensorState != SensorState.ERROR &&
                    sensorEntity.rightSensorInfo.sensorState != SensorState.NONE;
        }
        return hasActive;
    }

    protected void onRefreshStart() {}

    /**
     * True when either side reports LOW_ENERGY.
     */
    protected boolean isLowEnergy() {
        // With no entity it returns false; a missing side counts as not low.
        sensorEntity = SensorSyncManager.getInstance().getSensorEntity();
        if (sensorEntity == null)
            return false;

        boolean hasLow = sensorEntity.leftSensorInfo != null && sensorEntity.leftSensorInfo.sensorState == SensorState.LOW_ENERGY;
        if (sensorEntity.rightSensorInfo != null) {
            hasLow = hasLow || sensorEntity.rightSensorInfo.sensorState == SensorState.LOW_ENERGY;
        }
        return hasLow;
    }

    private void startIconAnimation() {
        if (mIvRight == null)
            return;
        // It only starts an icon that is an AnimationDrawable; static icons are left alone.
        if (mIvRight.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) mIvRight.getDrawable()).start();
        }
    }

    public boolean isSensorHealthy() {
        sensorEntity = SensorSyncManager.getInstance().getSensorEntity();
        // Healthy means an entity exists and neither side reports ERROR. A missing side or a NONE
        // state still passes: left null with right NONE gives true.
        if (sensorEntity != null) {
            if (sensorEntity.leftSensorInfo != null && sensorEntity.leftSensorInfo.sensorState == SensorState.ERROR) {
                return false;
            }

            if (sensorEntity.rightSensorInfo != null && sensorEntity.rightSensorInfo.sensorState == SensorState.ERROR) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public void showDiscardDialog() {
        DialogHelper.showConfirmDialog(this,
                getString(R.string.str_report_discard_title),
                getString(R.string.s_activate_sensors_tip),
                getString(R.string.s_start_anyway), getString(R.string.str_cancel),
                new DialogHelper.DialogCallback() {
                    // Only the positive button does anything; cancel just closes the dialog.
                    @Override public void onPositive() {
                        onStartAnyway();
                    }

                    @Override public void onNegative() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed and disconnects instead of closing; held repeats go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            presenter.onDisconnect();
            AppLogger.logDebug(TAG, "onKeyDown backPress");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in onCreate.
        presenter.unSubscribe();
    }
}
