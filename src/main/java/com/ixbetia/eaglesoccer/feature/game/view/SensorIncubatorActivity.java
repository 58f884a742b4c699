/*
 * Shows the sensor pairs stored on the device and selects the one whose pairId came with the
 * launching intent; if none matches, the user picks one from a list. It then shows the state of
 * the pair's left and right sensors and sends each game found on them to SyncProgressActivity, one
 * game at a time. onResume asks the presenter for the local sensors, and the presenter answers
 * through showSensorList, which leads to refreshSensor or the chooser. A choice leads to
 * connectSensor, which scans through SensorSyncManager or resumes the pending games.
 * showSensorIcons and onActivityResult take turns to drain gameAddressMap. updateSensorStates
 * writes lSensorStatus and rSensorStatus, and onViewClick reads them to allow a retry.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.feature.sensor.view.SensorMgtActivity;
import com.ixbetia.eaglesoccer.utils.ConnState;
import com.ixbetia.eaglesoccer.utils.SensorState;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import unnamed.BleScanner;
import unnamed.ConnectionStatus;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.PreferenceStore;
import unnamed.ResourceMapper;
import unnamed.SensorListAdapter;
import unnamed.SensorListContract;
import unnamed.SensorListPresenter;
import unnamed.SensorSyncManager;

/**
 * Lets the user pick a paired sensor set, shows the connection state of each sensor
 * and starts syncing the games found on the sensors.
 */
public class SensorIncubatorActivity extends SensorBaseActivity implements SensorListContract.View2 {

    TextView mTvStartAnyway;
    FontTextView mTvSensorsName;
    FontTextView mTvLSensorState;
    FontTextView mTvRSensorState;
    FontTextView mTvSensorTip;
    TextView mTvRSensorErrorTip;
    TextView mTvLSensorErrorTip;
    RelativeLayout mRLayoutEmptySensor;
    LinearLayout mLLayoutSensor;
    LinearLayout mLLayoutEmptySensor;
    LinearLayout mLayoutLSensor;
    LinearLayout mLayoutRSensor;
    RelativeLayout mRLayoutSensorList;
    ImageView mIvSensorLeft;
    ImageView mIvSensorRight;
    ImageView mIvSensorClose;
    ImageView mIvSensorListClose;
    TextView mTvStartGame;
    ListView mLvSensorList;

    private final String tag2 = getClass().getSimpleName();
    /**
     * The inline chooser is set up once only: showSensorChooser clears this flag on its first run
     * and returns at once after that.
     */
    private boolean listShown = true;
    /**
     * Holds the last non-empty list given to showSensorList; both the inline chooser and the popup
     * build their adapters from it.
     */
    private List<SensorListItemEntity> sensorList;
    /**
     * Taken from the intent extra and matched in showSensorList; a popup choice replaces it, but a
     * choice in the inline chooser does not.
     */
    private String pairId;
    private SensorListContract.Presenter presenter;
    private PopupWindow sensorPopup;
    private SensorListAdapter popupAdapter;
    private boolean sensorSwitching;
    /**
     * The pair currently shown. refreshSensorViews, updateSensorStates, connectSensor and
     * showSensorPopup all dereference it, so it must be set before any of them runs.
     */
    private SensorListItemEntity sensorEntity;
    /**
     * Maps a game id to the sensor addresses still waiting to sync; showSensorIcons removes one
     * entry on each call.
     */
    private HashMap<String, ArrayList<String>> gameAddressMap;
    private ArrayList<String> syncAddresses = new ArrayList<>();
    // per-sensor state: 1 means connection error, 3 means usable
    private int lSensorStatus, rSensorStatus;
    /**
     * Created with the popup on its first show and reused after that.
     */
    private ListView popupListView = null;
    private String gameId;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_qucik_game);
        unbinder = ButterKnife.bind(this);
        // The presenter is not kept from this expression; the field is assigned only through
        // setPresenter, which onResume depends on.
        new SensorListPresenter(this);
        // If the extra is absent, pairId is null, no entity's pairId.equals(null) is true, and
        // showSensorList falls back to the chooser.
        pairId = getIntent().getStringExtra("sensors.pairId");
    }

    @Override public void onResume() {
        super.onResume();
        // Request code 1 is handled in onActivityResult, where any result other than RESULT_OK
        // closes the screen.
        if (!BleAdvUtils.isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
        // Runs on every resume, including the return from SensorMgtActivity, so the list shows
        // pairs added there.
        presenter.loadLocalSensors();
    }

    /**
     * Prefers the entity held by SensorSyncManager over the locally chosen one and throws
     * IllegalArgumentException if neither exists. The views are always reset to their activating
     * state, but per-sensor states are applied only when the manager reports CONNECTED or ERROE.
     */
    @Override public void refreshSensor() {
        if (SensorSyncManager.getInstance().getSensorEntity() != null) {
            sensorEntity = SensorSyncManager.getInstance().getSensorEntity();
        }

        if (sensorEntity == null) throw new IllegalArgumentException("mSensorEntity can not be null !");
        ConnState connState = SensorSyncManager.getInstance().getConnState();
        refreshSensorViews();
        if (connState == ConnState.CONNECTED || connState == ConnState.ERROE) updateSensorStates();
    }

    private void showSensorChooser() {
        if (!listShown) return;
        listShown = false;
        mRLayoutSensorList.setVisibility(View.VISIBLE);
        // Builds the adapter over the list stored by showSensorList; the listener below reads its
        // entities by position.
        final SensorListAdapter adapter = new SensorListAdapter((ArrayList<SensorListItemEntity>) sensorList, SensorIncubatorActivity.this);
        this.mLvSensorList.setAdapter(adapter);
        this.mLvSensorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sensorEntity = adapter.getEntity(position);
                adapter.setSelectedPairId(sensorEntity.pairId);
                refreshSensorViews();
                // A null address means the whole pair: connectSensor resumes the pending games, or
                // else starts a scan for the new entity.
                connectSensor(null);
                mRLayoutSensorList.setVisibility(View.GONE);
                // Stores the chosen pairId under pref_sensor_pairId; the pairId field itself is
                // not changed here.
                PreferenceStore.putStringByResId(R.string.pref_sensor_pairId, sensorEntity.pairId);
            }
        });
    }

    /**
     * 1.mTvLSensorErrorTip Gone
     * 2.mLayoutLSensor Gone
     * 3.mIvSensorLeft set to Default
     * 4.mLayoutRSensor Gone
     * 5.mIvSensorRight set to Default
     */
    private void refreshSensorViews() {
        mLayoutRSensor.setVisibility(View.GONE);
        mLayoutLSensor.setVisibility(View.GONE);
        mIvSensorLeft.setImageResource(R.drawable.sensor_setup_left);
        mIvSensorRight.setImageResource(R.drawable.sensor_setup_right);
        // Clears any status background set by updateSensorStates, so a new pair starts without an
        // earlier pair's icons.
        mIvSensorLeft.setBackgroundResource(0);
        mIvSensorRight.setBackgroundResource(0);
        // Only the sides present in the pair are shown; a pair with one sensor shows a single
        // layout.
        if (sensorEntity.rightSensorInfo != null) mLayoutRSensor.setVisibility(View.VISIBLE);
        if (sensorEntity.leftSensorInfo != null) mLayoutLSensor.setVisibility(View.VISIBLE);

        mTvSensorsName.setText(sensorEntity.name);
        mTvLSensorState.setText(getResources().getString(R.string.s_activating));
        mTvRSensorState.setText(getResources().getString(R.string.s_activating));
        mTvSensorTip.setText(getResources().getString(R.string.s_tips_make_sure_sensor_within_3_meters));

        mTvLSensorErrorTip.setVisibility(View.GONE);
        mTvRSensorErrorTip.setVisibility(View.GONE);

    }

    /**
     * For each side present, starts by assuming the sensor is usable (status 3) with retry tapping
     * off. An ERROR or null state sets status 1, shows the underlined tap-to-retry tip and enables
     * the layout so onViewClick can retry. LOW_ENERGY shows the low-battery icon; any other state
     * shows the connected icon. A missing side keeps its earlier status value.
     */
    private void updateSensorStates() {

        // The view null check skips this side once releaseViews has nulled the fields.
        if (sensorEntity.leftSensorInfo != null && mTvLSensorErrorTip != null) {
            mTvLSensorErrorTip.setVisibility(View.GONE);
            mTvLSensorErrorTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mLayoutLSensor.setEnabled(false);
            lSensorStatus = 3;
            if (sensorEntity.leftSensorInfo.sensorState == SensorState.ERROR || sensorEntity.leftSensorInfo.sensorState == null) {
                lSensorStatus = 1;
                mTvLSensorErrorTip.setVisibility(View.VISIBLE);
                mTvLSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_retry));
                mTvLSensorState.setText(getResources().getString(R.string.s_error_connection));
                mLayoutLSensor.setEnabled(true);
                mIvSensorLeft.setImageResource(ResourceMapper.getConnectionFailedIcon(true));
                mIvSensorLeft.setBackgroundResource(ResourceMapper.getTroubledIcon(true, 0));
            } else if (sensorEntity.leftSensorInfo.sensorState == SensorState.LOW_ENERGY) {
                mIvSensorLeft.setImageResource(ResourceMapper.getLowBatteryIcon(true, 0));
                mIvSensorLeft.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 0));
                BleAdvUtils.updateStatusText(mTvLSensorState, System.currentTimeMillis(), sensorEntity.leftSensorInfo);
            } else {
                mIvSensorLeft.setImageResource(ResourceMapper.getConnectedIcon(true));
                mIvSensorLeft.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 0));
                BleAdvUtils.updateStatusText(mTvLSensorState, System.currentTimeMillis(), sensorEntity.leftSensorInfo);
            }
        }
        if (sensorEntity.rightSensorInfo != null && mTvRSensorErrorTip != null) {
            mTvRSensorErrorTip.setVisibility(View.GONE);
            mLayoutRSensor.setEnabled(false);
            rSensorStatus = 3;
            mTvRSensorErrorTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            if (sensorEntity.rightSensorInfo.sensorState == SensorState.ERROR || sensorEntity.rightSensorInfo.sensorState == null) {
                rSensorStatus = 1;
                mTvRSensorErrorTip.setVisibility(View.VISIBLE);
                mTvRSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_retry));
                mTvRSensorState.setText(getResources().getString(R.string.s_error_connection));
                mLayoutRSensor.setEnabled(true);
                mIvSensorRight.setImageResource(ResourceMapper.getConnectionFailedIcon(true));
                mIvSensorRight.setBackgroundResource(ResourceMapper.getTroubledIcon(true, 1));
            } else if (sensorEntity.rightSensorInfo.sensorState == SensorState.LOW_ENERGY) {
                mIvSensorRight.setImageResource(ResourceMapper.getLowBatteryIcon(true, 0));
                mIvSensorRight.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 1));
                BleAdvUtils.updateStatusText(mTvRSensorState, System.currentTimeMillis(), sensorEntity.rightSensorInfo);
            } else {
                mIvSensorRight.setImageResource(ResourceMapper.getConnectedIcon(true));
                mIvSensorRight.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 1));
                BleAdvUtils.updateStatusText(mTvRSensorState, System.currentTimeMillis(), sensorEntity.rightSensorInfo);
            }
        }
        // Picks the tip from both statuses. For example, left 1 and right 3 fail the first three
        // tests and reach the fourth, so the tip says to check Bluetooth; with both at 3 the tip
        // view is hidden.
        if (rSensorStatus == 1 && lSensorStatus == 1) {
            mTvSensorTip.setText(getResources().getString(R.string.s_tips_check_bluetooth_connection));
        } else if (rSensorStatus == 2 && lSensorStatus == 2) {
            mTvSensorTip.setText(getResources().getString(R.string.s_tips_your_sensor_need_to_reset));
        } else if (rSensorStatus == 2 || lSensorStatus == 2) {
            mTvSensorTip.setText(getResources().getString(R.string.s_tips_one_sensor_need_to_reset));
        } else if (rSensorStatus == 1 || lSensorStatus == 1) {
            mTvSensorTip.setText(getResources().getString(R.string.s_tips_check_bluetooth_connection));
        } else {
            mTvSensorTip.setVisibility(View.GONE);
        }
        // Enables the name again so its popup can open; showSensorList and connectSensor disable
        // it while a pair is being set up.
        mTvSensorsName.setEnabled(true);
    }

    @Override public void showSensorList(List<SensorListItemEntity> sensorList) {
        // With no pairs, only the empty-state layout is shown. sensorList keeps its earlier value,
        // and no entity is chosen.
        if (sensorList == null || sensorList.size() == 0) {
            mIvSensorClose.setEnabled(true);
            mLLayoutSensor.setVisibility(View.GONE);
            mRLayoutEmptySensor.setVisibility(View.VISIBLE);
            return;
        }
        mRLayoutEmptySensor.setVisibility(View.GONE);
        mLLayoutEmptySensor.setVisibility(View.GONE);
        mLLayoutSensor.setVisibility(View.VISIBLE);
        this.sensorList = sensorList;
        // The expand arrow appears only when there is more than one pair to switch between.
        if (this.sensorList.size() > 1) {
            mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_filter_expand, 0);
        } else {
            mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        SensorListItemEntity matchedEntity = null;
        // Takes the first entry whose pairId equals the requested one; later duplicates are
        // ignored.
        for (SensorListItemEntity entity : sensorList) {
            if (entity.pairId.equals(pairId)) {
                matchedEntity = entity;
                break;
            }
        }
        if (matchedEntity != null) {
            // Keeps the popup from opening until updateSensorStates enables the name again.
            mTvSensorsName.setEnabled(false);
            this.sensorEntity = matchedEntity;
            // refreshSensor may replace matchedEntity with the sync manager's entity.
            this.refreshSensor();
        } else {
            showSensorChooser();
        }
    }

    /**
     * A non-null address retries one sensor: the side whose MAC equals it is reset to its
     * activating look, with the left side tested first. An address that matches neither side
     * changes no sensor view. Both start buttons are hidden in every case.
     */
    public void connectSensor(String address) {
        mTvSensorsName.setEnabled(false);
        mTvStartGame.setVisibility(View.GONE);
        mTvStartAnyway.setVisibility(View.GONE);
        if (address != null) {
            if (sensorEntity.leftSensorInfo != null && sensorEntity.leftSensorInfo.getMacAddress().equals(address)) {
                mTvLSensorErrorTip.setVisibility(View.GONE);
                mIvSensorLeft.setImageResource(R.drawable.sensor_setup_left);
                mTvLSensorState.setText(getResources().getString(R.string.s_activating));
            } else if (sensorEntity.rightSensorInfo != null && sensorEntity.rightSensorInfo.getMacAddress().equals(address)) {
                mTvRSensorErrorTip.setVisibility(View.GONE);
                mIvSensorRight.setImageResource(R.drawable.sensor_setup_right);
                mTvRSensorState.setText(getResources().getString(R.string.s_activating));
            }
        }
        // If games from an earlier scan are still waiting, syncing them resumes instead of a new
        // scan; otherwise CONNECTING is posted on the EventBus and SensorSyncManager scans for the
        // current pair.
        if (gameAddressMap != null && gameAddressMap.size() > 0) {
            showSensorIcons(gameAddressMap);
        } else {
            EventBus.getInstance().post(new ConnectionStatus(ConnState.CONNECTING));
            SensorSyncManager.getInstance().startScanSensor(sensorEntity);
        }
    }

    /** Takes the next pending game off the map and opens the sync screen for its sensors. */
    @Override public void showSensorIcons(HashMap<String, ArrayList<String>> gameAddressMap) {
        // An empty map ends the loop that onActivityResult drives with request 1001.
        if (gameAddressMap.size() == 0) return;
        // The map is stored, not copied, so removing an entry below also shrinks the caller's map.
        this.gameAddressMap = gameAddressMap;
        // Takes only the first entry in HashMap iteration order, whose sequence is unspecified,
        // and removes it. For {A:[m1,m2], B:[m3]}, one call starts a single game with sync_size 2
        // or 1; the next call takes the remaining game; the third call returns at once.
        for (Iterator<Map.Entry<String, ArrayList<String>>> it = this.gameAddressMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ArrayList<String>> item = it.next();
            gameId = item.getKey();
            syncAddresses = this.gameAddressMap.get(gameId);
            it.remove();
            break;
        }

        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putInt("sync_from", 2);
        mBundle.putInt("sync_size", syncAddresses.size());
        mBundle.putStringArrayList("sync_addresses", syncAddresses);
        mBundle.putString("gameId", gameId);
        mIntent.putExtras(mBundle);
        mIntent.setClass(SensorIncubatorActivity.this, SyncProgressActivity.class);
        // Request code 1001 brings control back to onActivityResult, which starts the next game
        // whatever the result code was.
        startActivityForResult(mIntent, 1001);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the Bluetooth enable prompt from onResume; refusing it closes the screen.
        if (requestCode == 1) {
            if (resultCode != RESULT_OK) finish();
        } else if (requestCode == 1001) {
            showSensorIcons(gameAddressMap);
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_sensor:
                Intent intent = new Intent();
                intent.setClass(this, SensorMgtActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_quick_game_sensor_close:
            case R.id.iv_sensor_close:
                // Closing through either close icon stops BLE scanning and fades out; the sensor
                // list close button below only finishes.
                BleScanner.getInstance().requestStop();
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.iv_sensor_list_close:
                finish();
                break;
            case R.id.layout_l_sensor:
                BleScanner.getInstance().requestStop();
                // A retry runs only when the last state of that side was an error (status 1),
                // which is also the only time its layout is enabled.
                if (lSensorStatus == 1) connectSensor(sensorEntity.leftSensorInfo.getMacAddress());
                break;
            case R.id.layout_r_sensor:
                BleScanner.getInstance().requestStop();
                if (rSensorStatus == 1) connectSensor(sensorEntity.rightSensorInfo.getMacAddress());
                break;
            case R.id.tv_sensors_name:
                showSensorPopup(mTvSensorsName);
                break;
            default:
                break;
        }
    }

    private void showSensorPopup(View view) {
        // Built once and reused; the adapter is given the current list on every show.
        if (sensorPopup == null) {
            View sensorPopupView = LayoutInflater.from(this).inflate(R.layout.team_name_list, null);
            popupListView = (ListView) sensorPopupView.findViewById(R.id.lv_team_name_list);
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) popupListView.getLayoutParams();
            // Margins are given in dp and converted to pixels; the negative top margin moves the
            // list up by 1.5 dp.
            lParams.setMargins(DisplayUtils.dpToPx(40.0F), DisplayUtils.dpToPx(-1.5F), DisplayUtils.dpToPx(40.0F), DisplayUtils.dpToPx(54.0F));
            popupListView.setLayoutParams(lParams);
            sensorPopup = new PopupWindow(sensorPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popupAdapter = new SensorListAdapter((ArrayList<SensorListItemEntity>) sensorList, this);
        popupListView.setAdapter(popupAdapter);
        popupAdapter.setSelectedPairId(sensorEntity.pairId);
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup or the back key dismiss it.
        sensorPopup.setFocusable(true);
        sensorPopup.setOutsideTouchable(true);
        sensorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_filter_expand, 0);
            }
        });
        sensorPopup.setBackgroundDrawable(new BitmapDrawable());
        // getWidth returns the width given to the constructor, MATCH_PARENT (-1), so the offset is
        // -(-1) / 2, which is 0 in integer division.
        int xOffset = -sensorPopup.getWidth() / 2;
        sensorPopup.showAsDropDown(view, xOffset, 4);
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching pairs resets the sync manager, adopts the new pairId, and connects the
                // new pair's sensors before the views are reset for it.
                SensorSyncManager.getInstance().reset();
                sensorSwitching = true;
                sensorEntity = popupAdapter.getEntity(position);
                pairId = sensorEntity.pairId;
                connectSensors();
                popupAdapter.setSelectedPairId(sensorEntity.pairId);
                mTvSensorTip.setText(getResources().getString(R.string.s_tips_sensor_changing_to_wait));
                refreshSensorViews();
                if (sensorPopup != null) sensorPopup.dismiss();
                PreferenceStore.putStringByResId(R.string.pref_sensor_pairId, sensorEntity.pairId);
            }
        });
        mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_filter_retract, 0);
    }

    /**
     * Stops scanning, then collects the MAC of each sensor present (zero, one or two). A loading
     * dialog shows until SensorSyncManager reports the connection attempt finished.
     */
    private void connectSensors() {
        BleScanner.getInstance().requestStop();
        List<String> addrs = new ArrayList<>();
        if (sensorEntity != null) {
            if (sensorEntity.leftSensorInfo != null) addrs.add(sensorEntity.leftSensorInfo.getMacAddress());
            if (sensorEntity.rightSensorInfo != null) addrs.add(sensorEntity.rightSensorInfo.getMacAddress());
        }
        createLoadingDialog();
        SensorSyncManager.getInstance().connectSensors(addrs, new SensorSyncManager.Callback() {
            @Override public void onFinished() {
                onConnectFinished();
            }
        });
    }

    private void onConnectFinished() {
        // The finish callback may not run on the UI thread, so view work is moved there before
        // anything is touched.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                dismissLoadingDialog();
                // connectSensor touches views and may start a scan, so it is skipped if the
                // activity is already closing.
                if (!isFinishing()) connectSensor(null);
            }
        });
    }

    @Override public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * The only place presenter is assigned; onResume and getPresenter use whatever was set here.
     */
    @Override public void setPresenter(SensorListContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
