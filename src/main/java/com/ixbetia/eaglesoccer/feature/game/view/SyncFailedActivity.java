/*
 * Lists the players whose sensors did not sync for one game, and lets the user retry or discard
 * the data. onCreate reads the game id and the sync_from value, loads the game and the sensor
 * addresses RealmManager returns for status 0, and closes straight away if either is missing or
 * the list is empty. Retry reopens the sync progress screen. Ignore, after a confirmation dialog,
 * marks each address with status 1 and runs a TimingWorkflow over them. When that workflow
 * finishes, the game report is built and uploaded, a SyncFinishedEvent is posted and this screen
 * closes.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.feature.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.EventBus;
import unnamed.BasePresenter;
import unnamed.BaseWorkflow;
import unnamed.DialogHelper;
import unnamed.GameUploader;
import unnamed.LoadingDialog;
import unnamed.PlayerLineupAdapter;
import unnamed.RealmManager;
import unnamed.SyncFinishedEvent;
import unnamed.TimingWorkflow;

public class SyncFailedActivity extends BaseActivity {
    GridView mGvFailedPlayer;
    TextView mTvTopBarTitle;

    /**
     * Loaded in onCreate. findFailedPlayers dereferences it, so initViews runs only after the null
     * check.
     */
    private Game game;
    private List<String> unsyncedMacs = new ArrayList<>();
    private String gameId;
    private PlayerLineupAdapter adapter;
    protected LoadingDialog loadingDialog6;
    /**
     * Defaults to 0 when the extra is absent, and is passed unchanged to the sync progress screen.
     */
    private int syncFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sync_failed);
        // Assigned to the inherited unbinder field so the base class can release the bindings
        // later.
        unbinder = ButterKnife.bind(this);
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("gameId");
            syncFrom = getIntent().getIntExtra("sync_from", 0);
            game = loadGame();
            // The same list later drives the failed-player lookup, the status updates and the
            // workflow.
            unsyncedMacs = RealmManager.getInstance().getSyncedAddresses(getRealm(), gameId, 0);
        }
        // finish() only schedules closing, so return before initViews.
        if (game == null || unsyncedMacs == null || unsyncedMacs.size() == 0) {
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        mTvTopBarTitle.setText(R.string.s_sync_failed);
        // The adapter is filled once here and is not refreshed afterwards.
        adapter = new PlayerLineupAdapter(findFailedPlayers());
        mGvFailedPlayer.setAdapter(adapter);
    }

    public void onClickSyncData() {
        AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventSyncSensorRetry);
        // Reopens the sync flow for the same game and origin, and finishes so this screen does not
        // stay beneath it.
        ActivityNavigator.openSyncProgress(this, syncFrom, gameId);
        finish();
    }

    public void onClickIgnore() {
        // Only the positive button acts; cancel leaves the screen as it is.
        DialogHelper.showConfirmDialog(SyncFailedActivity.this, getResources().getString(R.string.str_common_attention),
                getResources().getString(R.string.s_data_discard_tip),
                getResources().getString(R.string.str_offline_sync_data_btn_discard),
                getResources().getString(R.string.str_cancel),
                new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositive() {
                        resyncFailedData();
                        AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventSyncSensorIgnore);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
    }

    private void showLoading() {
        // One dialog is reused: it is created on first use and shown again if it was hidden.
        if (loadingDialog6 == null) {
            loadingDialog6 = DialogHelper.showLoadingDialog(this);
        }
        if (!loadingDialog6.isShowing()) {
            loadingDialog6.show();
        }
    }

    private void hideLoading() {
        // A null check covers hideLoading running before showLoading ever created the dialog.
        if (loadingDialog6 != null) {
            loadingDialog6.dismiss();
        }
    }

    public void resyncFailedData() {
        showLoading();
        // Each address is saved with status 1 before the workflow starts, one save per address.
        for (String address : unsyncedMacs) {
            RealmManager.getInstance().saveSensorSyncedStatus(getRealm(), gameId, address, 1);
        }
        // Of the callbacks, only onWorkflowFinished acts; the start and per-address callbacks are
        // empty.
        TimingWorkflow twf = new TimingWorkflow(unsyncedMacs, true, new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {

            }

            @Override
            public void onAddressFinished(String address, boolean success) {

            }

            @Override
            public void onWorkflowFinished(List<String> successfulReports, List<String> failedReports) {
                // The report is inserted before it is uploaded. Loading is hidden and the event
                // posted before the screen finishes.
                GameUploader.getInstance().insertGameReport2(gameId, getRealm());
                GameUploader.getInstance().uploadReportQuietly(gameId, getRealm());
                hideLoading();
                EventBus.getInstance().post(new SyncFinishedEvent());
                finish();
            }
        });
        twf.startWorkflow2();
    }

    private Game loadGame() {
        RealmManager instance = RealmManager.getInstance();
        // Returns the first stored Game whose id equals gameId, or null if there is none.
        return (Game) instance.findFirst(getRealm(), Game.class, "id", gameId);
    }


    /**
     * For each unsynced address, scans every team member's sensors under this game's team. The
     * contains check adds a player only once even when several addresses match, and break stops
     * scanning that player's sensors at the first match. For example, addresses A and B with one
     * player holding sensors A and B give a list of just that player. The result is empty when the
     * game has no team.
     */
    public ArrayList<Player> findFailedPlayers() {
        ArrayList<Player> failedPlayers = new ArrayList<>();
        if (game.getTeam() != null) {
            for (String macAddress : unsyncedMacs) {
                for (Player player : game.getTeam().getMembers()) {
                    UserSensor userSensor = player.getSensorInfoFromTeamUser(game.getTeamId());
                    if (userSensor != null) {
                        for (Sensor sensor : userSensor.getSensors()) {
                            // The match is exact, case-sensitive string equality on the MAC
                            // address.
                            if (sensor.getMacAddress().equals(macAddress)) {
                                if (!failedPlayers.contains(player)) {
                                    failedPlayers.add(player);
                                }
                                break;
                            }
                        }
                    }
                }

            }
        }
        return failedPlayers;
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }
}
