/*
 * Runs the sensor activation step before a team game or practice starts. It shows the lineup, asks
 * the presenter to activate each player's sensor, and turns the result into either a ready button
 * or a retry-or-quit prompt. onCreate binds views, creates the presenter and builds the lineup;
 * the first onResume starts activation. The presenter reports back through onSensorStatusChanged
 * and onActivateFinished, which both move to the UI thread, while tags on the done icon and ready
 * button carry state from those callbacks to onClick. Pending game syncs run one at a time through
 * SyncProgressActivity before activation is retried, and startGame saves the game as ready and
 * moves on to tracking.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.BleAdvUtils;
import unnamed.BasePresenter;
import unnamed.BleScanner;
import unnamed.DialogHelper;
import unnamed.AttentionDialog;
import unnamed.GameRoster;
import unnamed.GameSensorContract;
import unnamed.GameSensorPresenter;
import unnamed.PairingCompletedEvent;
import unnamed.RealmManager;

public class ActivateSensorActivity extends SensorBaseActivity implements GameSensorContract.SensorView {

    FontTextView mTvTopBarTitle;
    FontTextView mTvConnectMsg;
    ImageView mIvConnectSensorDone;
    LineUpView mLineUpView;
    FontTextView mTvReady;
    ProgressBar mProgressBar;
    ImageView mIvTopBarLeft;
    ImageView mIvRight;

    /**
     * Set by setPresenter during the presenter's construction in onCreate; every later method
     * assumes it is non-null.
     */
    private GameSensorContract.Presenter presenter;
    private Game game;
    private String gameId;
    private String teamId;
    private String teamCreatorId;
    /**
     * Number of sensors the presenter lists for this game, taken in initLineUp; activation results
     * are compared against it.
     */
    private int sensorCount;
    /**
     * Lets onResume start activation only once, on the first resume that has no pending syncs.
     */
    private boolean firstResume = true;
    private SensorFragment sensorFragment;
    private AttentionDialog dialog;
    /**
     * Games still to sync, keyed by game id; this is the same map passed to syncGames, and it
     * shrinks by one entry per sync.
     */
    private HashMap<String, ArrayList<String>> pendingSyncData;
    private String syncGameId;

    /**
     * Placeholder grid that initLineUp replaces with the presenter's lineup.
     */
    public Player[][] lineUpPlayers = new Player[4][5];
    public RealmList<Player> teamMembers = new RealmList<>();
    private RealmList<Sensor> sensorList = new RealmList<>();

    private final int noIndex = -1;
    private final int firstIndex = 0;
    private final int secondIndex = 1;

    /**
     * Practice games use a different layout. Views must be bound before the presenter is created
     * and initLineUp runs, because initLineUp reads presenter data and writes to mLineUpView.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getIntent().getExtras().getString("gameId");
        game = RealmManager.getInstance().findGame(gameId, getRealm());
        if (!game.isPractice()) {
            setContentView(R.layout.activity_activate_sensor);
        } else {
            setContentView(R.layout.activity_activate_sensor_fixed);
        }
        unbinder = ButterKnife.bind(this);
        // the presenter registers itself through setPresenter()
        new GameSensorPresenter(this);
        initLineUp();

        mTvTopBarTitle.setText(getResources().getString(R.string.s_activate_sensors));
        mIvTopBarLeft.setVisibility(View.VISIBLE);
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back_selector);
        mIvRight.setImageResource(R.drawable.common_topnav_players);
    }

    /**
     * Ignored while the icon is disabled, which is the span between startActivate and
     * onActivateFinished. A practice just closes; a team game reopens its game view, releases the
     * sensors and logs the exit.
     */
    public void onClickTopnavBack() {
        if (mIvTopBarLeft.isEnabled()) {
            if (game.isPractice()) {
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("gameId", gameId);
                ActivityNavigator.openViewGame(this, bundle);
                presenter.releaseSensors();
                finish();
                AnalyticsTracker2.trackEventWithStringProperty(AnalyticsTracker2.eventExitActivateInTeamGame, AnalyticsTracker2.gameIdKey, gameId);
            }
        }
    }

    /**
     * Called by the presenter off the UI thread, so the view refresh is posted to the UI thread.
     */
    @Override public void onSensorStatusChanged() {
        this.runOnUiThread(new Runnable() {
            @Override public void run() {
                List<String> sensorIds = presenter.getSensorAddresses();
                mLineUpView.updateSensorStatus(sensorIds, presenter.getConnectedSensors(), presenter.getFailedSensors(), presenter.getActivatedSensors());
                updateConnectMsg();
            }
        });
    }

    /**
     * Three outcomes. With no sensors listed at all, a single-button dialog appears. With sensors
     * listed but none activated or connected, a retry dialog appears. Otherwise the ready button
     * is enabled by tag 0, and the done icon shows retry (tag 1) unless every listed sensor is
     * activated. Example: 5 sensors, 3 activated and 1 connected take the third branch with the
     * retry icon, since 3 is not 5.
     */
    @Override public void onActivateFinished() {
        this.runOnUiThread(new Runnable() {
            @Override public void run() {
                mIvTopBarLeft.setEnabled(true);
                mLineUpView.setLineUpStateType("lineupPopSensor");
                if (sensorCount == 0) {
                    mTvConnectMsg.setText(getResources().getString(R.string.s_no_sensor_activated));
                    mProgressBar.setVisibility(View.GONE);
                    mIvConnectSensorDone.setVisibility(View.GONE);
                    mTvReady.setText(getResources().getString(R.string.s_no_sensor_activated));
                    showNoSensorDialog("no_sensor");
                } else if (presenter.getConnectedSensors().size() + presenter.getActivatedSensors().size() == 0) {
                    mTvConnectMsg.setText(getResources().getString(R.string.s_no_sensor_activated));
                    mProgressBar.setVisibility(View.GONE);
                    mIvConnectSensorDone.setVisibility(View.VISIBLE);
                    mIvConnectSensorDone.setTag(1);
                    mIvConnectSensorDone.setImageResource(R.drawable.sensor_connection_status_tryagain);
                    mTvReady.setText(getResources().getString(R.string.s_no_sensor_activated));
                    showNoSensorDialog("no_sensor_activate");
                } else {
                    mIvConnectSensorDone.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    if (presenter.getActivatedSensors().size() != sensorCount) {
                        mIvConnectSensorDone.setTag(1);
                        mIvConnectSensorDone.setImageResource(R.drawable.sensor_connection_status_tryagain);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        mIvConnectSensorDone.setTag(null);
                        mIvConnectSensorDone.setImageResource(R.drawable.sensor_connection_status_done);
                    }
                    mTvReady.setText(getResources().getString(R.string.s_i_m_ready));
                    mTvReady.setBackgroundResource(R.drawable.sp_yellow_rect_no_corner_selector);
                    mTvReady.setTextColor(getResources().getColor(R.color.black));
                    mTvReady.setTag(0);
                }
            }
        });
    }

    private void showNoSensorDialog(String type) {
        // Captured when the dialog is shown: retry is allowed only if the presenter has an address
        // for every listed sensor.
        final boolean canStart = presenter.getSensorAddresses().size() == sensorCount;
        // A single dialog is reused; its message, buttons and listeners are set again on each
        // call.
        if (dialog == null) {
            dialog = new AttentionDialog(this);
            dialog.setTitle(R.string.s_no_sensor_activated);
        }

        // The Try again text is set only for no_sensor_activate; any other type leaves the button
        // layout as the previous call left it.
        if (type.equals("no_sensor")) {
            dialog.showSingleButton();
        } else if (type.equals("no_sensor_activate")) {
            dialog.showTwoButtons();
            dialog.setRightButtonText(R.string.s_try_again);
        }
        dialog.setMessage(R.string.s_activate_sensor_to_start_game);
        dialog.setLeftButtonText(R.string.s_quit);
        dialog.refreshButtons();

        dialog.setLeftButtonListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                if (canStart) {
                    startActivate(null);
                }
            }
        });
        dialog.show();
    }

    /**
     * Same pop as onBackPressed; clearing the field makes later back presses fall through to
     * onClickTopnavBack.
     */
    @Override public void closeSensorFragment() {
        if (sensorFragment != null && sensorFragment.isAdded()) {
            getSupportFragmentManager().popBackStack();
            sensorFragment = null;
        }
    }

    /**
     * Counts activated plus connected sensors; at zero the previous message is left in place.
     * Example: 2 activated and 1 connected out of 4 listed gives the 3-of-4 message.
     */
    private void updateConnectMsg() {
        int connectCount = presenter.getActivatedSensors().size() +  presenter.getConnectedSensors().size();
        if (connectCount != 0) {
            mTvConnectMsg.setText(getResources().getString(R.string.s_number_activated, String.valueOf(connectCount), String.valueOf(sensorCount)));
        }
    }

    /**
     * A pending sync takes priority and defers the first activation. Bluetooth is requested on
     * each resume while it is off, and declining it closes the screen in onActivityResult.
     */
    @Override public void onResume() {
        super.onResume();
        if (pendingSyncData != null && pendingSyncData.size() > 0) {
            syncGames(pendingSyncData);
        } else if (firstResume) {
            startActivate(null);
            firstResume = false;
        }
        if (!BleAdvUtils.isBluetoothEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }

    /**
     * Requires the presenter and the views to be ready. It saves the parsed starting lineup, then
     * prefers the team id and members from the linked team over the game's own team id. It is run
     * again after pairing completes, to pick up changed sensors.
     */
    private void initLineUp() {
        gameId = getIntent().getExtras().getString("gameId");
        game = RealmManager.getInstance().findGame(game.getId(), realm);
        if (game.isPractice()) {
            mLineUpView.hideStartLineup();
        } else {
            mLineUpView.showStartLineup();
        }

        teamId = game.getTeamId();
        GameRoster.saveLineup(game.getId(), GameRoster.parseLineup(game.getStartingLineup()));

        if (game.getTeam() != null) {
            teamId = game.getTeam().getId();
            teamCreatorId = game.getTeam().getCreatorId();
            // A missing or empty member list keeps the members already held.
            if (game.getTeam().getMembers() != null && game.getTeam().getMembers().size() > 0) {
                teamMembers.clear();
                teamMembers.addAll(game.getTeam().getMembers());
            }
        }
        sensorList = presenter.getSensors();
        sensorCount = sensorList.size();
        lineUpPlayers = presenter.getLineUpPlayers();
        // Tapping a player's sensor opens a SensorFragment with that player's sensor and the
        // presenter's current connection lists. A reference is kept so that back can close the
        // fragment.
        mLineUpView.setPressSensorCallBack(new PressSensorCallback() {
            @Override public void onPressSensor(String playerId, UserSensor userSensor) {
                SensorFragment sensorFragment = new SensorFragment();
                sensorFragment.setTeamId(teamId);
                sensorFragment.setPlayerId(playerId);
                sensorFragment.setTeamCreatorId(teamCreatorId);
                sensorFragment.setGameId(gameId);
                sensorFragment.setSensorData(userSensor, presenter.getSensorAddresses(),
                        presenter.getConnectedSensors(), presenter.getFailedSensors());
                ActivityNavigator.addFragment(getSupportFragmentManager()
                                .beginTransaction(), sensorFragment,
                        R.id.layout_activate_sensor);
                ActivateSensorActivity.this.sensorFragment = sensorFragment;
            }
        });
        mLineUpView.updateLineup(teamId, teamMembers, lineUpPlayers);
    }

    /**
     * Activation and scanning stop whenever the screen leaves the foreground; only the first
     * resume or a sync result starts activation again.
     */
    @Override public void onPause() {
        super.onPause();
        presenter.stopActivating();
        BleScanner.getInstance().requestStop();
    }

    @Override public RealmList<Player> getTeamMembers() {
        return teamMembers;
    }

    @Override public Game getGame() {
        return game;
    }

    @Override public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Tags encode state set elsewhere: the done icon retries only at tag 1, and the ready button
     * starts the game only at tag 0. A missing tag becomes -100, which matches neither.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_connect_sensor_done:
                int t = mIvConnectSensorDone.getTag() != null ?
                        (int)mIvConnectSensorDone.getTag() : -100;
                if (t == 1) {
                    startActivate(null);
                }
                break;
            case R.id.tv_ready:
                int status = mTvReady.getTag() != null ? (int)mTvReady.getTag() : -100;
                if (status == 0) {
                    // If fewer sensors are activated or connected than are listed, the user must
                    // confirm before the game starts; cancelling does nothing.
                    if (presenter.getActivatedSensors().size()
                            + presenter.getConnectedSensors().size() != sensorCount) {
                        DialogHelper.showConfirmDialog(this,
                                getResources().getString(R.string.str_common_attention),
                                getResources().getString(R.string.s_activate_sensors_tip),
                                getResources().getString(R.string.s_start_anyway),
                                getResources().getString(R.string.str_cancel),
                                new DialogHelper.DialogCallback() {
                                    @Override public void onPositive() {
                                        startGame();
                                    }

                                    @Override public void onNegative() {
                                    }
                                });
                    } else {
                        startGame();
                    }
                }
                break;
            case R.id.iv_top_bar_right:
                ActivityNavigator.openTeamManagerView(this, teamId);
                break;
            default:
                break;
        }
    }

    /**
     * Back closes an open sensor fragment first; otherwise it acts like the top-bar back icon,
     * including being ignored during activation.
     */
    @Override public void onBackPressed() {
        if (sensorFragment != null && sensorFragment.isAdded()) {
            getSupportFragmentManager().popBackStack();
            sensorFragment = null;
        } else {
            onClickTopnavBack();
        }
    }

    /**
     * The game is marked ready and saved before leaving; a team game passes this screen's extras
     * on to GameTrackingActivity.
     */
    private void startGame() {
        presenter.prepareGame(gameId);
        game.setGameReady(true);
        RealmManager.getInstance().saveGame(realm, game);
        if (!game.isPractice()) {
            Intent intent = new Intent();
            intent.putExtras(getIntent().getExtras());
            intent.setClass(this, GameTrackingActivity.class);
            startActivity(intent);
        } else {
            ActivityNavigator.openTrackingPractice(this, game.getId());
        }
        finish();
    }

    /**
     * Locks the screen for activation: back and the lineup are disabled and progress is shown. The
     * ready tag is cleared so taps on the ready button do nothing until onActivateFinished sets it
     * again.
     */
    @Override public void startActivate(String str) {
        mIvTopBarLeft.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        mIvConnectSensorDone.setVisibility(View.GONE);
        mLineUpView.setLineUpStateType("lineupDisable");
        presenter.startActivating();

        mTvReady.setText(getResources().getString(R.string.s_activating));
        mTvReady.setBackgroundColor(getResources().getColor(R.color.activating_gray));
        mTvReady.setTextColor(getResources().getColor(R.color.black_30_alpha));
        mTvReady.setTag(null);
    }

    /**
     * An empty map is ignored. Otherwise one entry is removed and its game is sent to
     * SyncProgressActivity; on return, onActivityResult restarts activation and onResume sends the
     * next game. Example: with games A and B pending, A syncs now and B on the next resume, after
     * which the map is empty. Removing the entry also changes the caller's map, since the
     * reference is stored as is.
     */
    @Override public void syncGames(HashMap<String, ArrayList<String>> syncData) {
        if (syncData.size() == 0) {
            return;
        }
        pendingSyncData = syncData;

        // sync one game at a time; the rest is handled on the next resume
        Iterator iterator = pendingSyncData.entrySet().iterator();
        if (iterator.hasNext()) {
            HashMap.Entry entry = (Map.Entry) iterator.next();
            syncGameId = (String) entry.getKey();
            iterator.remove();
        }
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("sync_from", 2);
        bundle.putString("gameId", syncGameId);
        it.putExtras(bundle);
        it.setClass(this, SyncProgressActivity.class);
        startActivityForResult(it, 1001);
    }

    /**
     * Declining Bluetooth closes the screen; returning from a sync restarts activation whatever
     * the result code.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: bluetooth enable request, 1001: sync progress
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                finish();
            }
        } else if (requestCode == 1001) {
            startActivate(null);
        }
    }

    @Override public void onAddressReceived(String address) {
    }

    @Override public void showSensorList(List<SensorListItemEntity> sensorsData) {
    }

    @Override public SensorListItemEntity getSelectedSensor() {
        return null;
    }

    @Override public void onScanStarted() {
    }

    @Override public void onScanStopped() {
    }

    @Override public void onScanFailed() {
    }

    @Override public void showToast(int message, boolean fixed) {
        super.showToast(message, fixed);
    }

    /**
     * Given to LineUpView in initLineUp, so that pressing a player's sensor opens the sensor
     * fragment.
     */
    public interface PressSensorCallback {
        void onPressSensor(String playerId, UserSensor userSensor);
    }

    @Override public void setPresenter(GameSensorContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * After pairing, the lineup and sensor count are rebuilt, then activation restarts and the
     * status display refreshes.
     */
    @Subscribe public void onEvent(PairingCompletedEvent event) {
        initLineUp();
        startActivate(null);
        onSensorStatusChanged();
    }
}
