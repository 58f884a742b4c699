/*
 * Shows sync progress for one game's players and routes the result. onCreate reads the game id and
 * sync source from the intent and sets up the presenter. It then waits for the sync button (source
 * 2), starts the sync at once, or, when no player is selected, posts an idle message after 500 ms.
 * startSync hands the player ids to a ScanHandler whose stop listener asks the presenter to load
 * players; per-player progress reaches showPlayerPosition and failed ids reach showPlayerIds,
 * which posts to resultHandler. That handler calls togglePlayer when nothing failed, or opens the
 * sync-failed screen and finishes.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.GameHelper;
import unnamed.GameSyncPresenter;
import unnamed.PlayerSelectionContract;
import unnamed.ScanHandler;

public class SyncProgressActivity extends SensorBaseActivity implements PlayerSelectionContract.View2
{
    /**
     * Static, so every instance shares it: set to this activity's game id in onCreate and cleared
     * in onDestroy.
     */
    public static String currentGameId;

    LinearLayout mLayoutBeforeStart;

    View               mViewProgress;
    ProgressBar        mPbWaiting;
    FontTextView       mTvProgress;
    RelativeLayout     mLayoutProgress;
    private   String                                                 gameId;
    /**
     * Running percentage, held between 0 and 99 while syncing; only showPlayerIds with no failures
     * draws 100.
     */
    private   float                                                  progress      = 0;
    /**
     * Holds the ids to sync. onCreate replaces it with the presenter's list, and the same object
     * is handed to the ScanHandler through getSyncAddresses.
     */
    private   ArrayList<String>                                      syncedItems   = new ArrayList<>();
    private   ArrayList<String>                                      failedItems   = new ArrayList<>();
    private   int                                                    totalItems;
    private   ScanHandler                                            progressHandler;
    private   int                                                    syncFrom;
    private   PlayerSelectionContract.Presenter                      presenter;
    private  final int idleState =0;
    /**
     * Created on the thread that builds the activity, so its messages run on that thread's looper,
     * in order with the other UI work.
     */
    private Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case idleState:
                    AppLogger.logDebugIfVerbose(tag,syncFrom+" = sync from, failed cnt = "+failedItems.size());
                    // An empty failed list covers both a full sync and the no-player path, where
                    // failedItems is still the initial empty list.
                    if(failedItems.size() == 0){//success
                        if(syncFrom == 2){
                            presenter.togglePlayer(gameId);
                        }else if(syncFrom == 5 || syncFrom == 3 || syncFrom == 1){
                            presenter.togglePlayer(gameId);
                        }else if(syncFrom == 4){
                            presenter.togglePlayer(gameId);
                        }
                    }else{
                        // Any failed id sends the user to the failure screen with the same source
                        // and game id, and this screen closes.
                        ActivityNavigator.openSyncFailed(SyncProgressActivity.this, syncFrom, gameId);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syncdata);
        ButterKnife.bind(this);

        if(getIntent()!=null){
            gameId = getIntent().getStringExtra("gameId");
            // Without the extra, syncFrom is 0. That takes the immediate path below and matches
            // none of the success branches in resultHandler.
            syncFrom = getIntent().getIntExtra("sync_from",0);
        }
        currentGameId = gameId;
        // The new presenter is not kept here. The presenter field is only assigned in
        // setPresenter, so the next line needs that call to have happened during construction.
        new GameSyncPresenter(this,currentGameId);
        presenter.subscribe();
        if(!presenter.isPlayerSelected(gameId)){
            if(2 == syncFrom){//wait for the user to start the sync
                mLayoutBeforeStart.setVisibility(View.VISIBLE);
                mLayoutProgress.setVisibility(View.GONE);
            }else{
                resultHandler.sendEmptyMessageDelayed(idleState,500);
            }
        }else{
            // The cast needs getPlayerIds to return an ArrayList or null. Null and empty lists
            // both end the activity, since there is nothing to sync.
            syncedItems = (ArrayList<String>) presenter.getPlayerIds(gameId);
            if(syncedItems == null || syncedItems.size()==0){
                finish();
                return;
            }

            // Fixed at the starting count and used as the divisor in showPlayerPosition.
            totalItems = syncedItems.size();
            if(2 == syncFrom){//wait for the user to start the sync
                mLayoutBeforeStart.setVisibility(View.VISIBLE);
                mLayoutProgress.setVisibility(View.GONE);
            }else{
                mLayoutBeforeStart.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.VISIBLE);
                startSync();
            }

        }

    }

    @Override
    public void subscribe3() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override public void onDestroy() {
        super.onDestroy();
        currentGameId = null;
        // Besides releasing the ScanHandler, this drops its queued messages, so no pending step is
        // handled after destruction.
        if(progressHandler != null) {
            progressHandler.release();
            progressHandler.removeCallbacksAndMessages(null);
        }
        if(presenter != null ) presenter.unSubscribe();
    }

    private void updateProgress(final float percent)
    {
        // Rounds to the nearest whole percent for the label: 37.5 shows as 38.
        mTvProgress.setText(getResources()
                                    .getString(R.string.end_with_percent_for_d, (int) (0.5f + percent)));
        // The bar width is that share of the window width: 25 percent of a 1080-pixel window gives
        // 270 pixels, applied as new layout params at full height.
        float width = getWindow().getDecorView()
                                 .getWidth() * 0.01f * percent;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) width, RelativeLayout.LayoutParams.MATCH_PARENT);
        mViewProgress.setLayoutParams(layoutParams);
    }

    private void startSync()
    {
        mTvProgress.setText(getResources().getString(R.string.end_with_percent_for_d, 0));
        // Each start resets the percentage, so the bar begins from zero.
        progress = 0;
        if (progressHandler == null) {
            // The handler is built once and reused. It receives the syncedItems list itself
            // through getSyncAddresses.
            progressHandler = new ScanHandler(getSyncAddresses());
        }
        // The listener is attached only once, so repeated starts don't stack listeners. When the
        // scan stops, it asks the presenter to load players.
        if (progressHandler.getStopListener() == null) {
            progressHandler.setStopListener(new ScanHandler.ScanStopListener()
            {
                @Override public void onStop()
                {
                    presenter.loadPlayers();
                }
            });
        }
        progressHandler.sendEmptyMessage(1);
    }

    @Override public void showPlayerPosition(String deviceId,int position) {
        mTvProgress.setVisibility(View.VISIBLE);
        mPbWaiting.setVisibility(View.GONE);
        // Position 0 counts as a whole item; otherwise the step shrinks with position. With 4
        // items, position 0 adds 25 and position 2 adds 12.5.
        if (position == 0)
        {
            progress += 100.0f / totalItems;
        }
        else
        {
            progress += 100.0f / (totalItems * position);
        }
        // Capping at 99 leaves 100 for showPlayerIds, so the bar never looks finished before the
        // result arrives.
        if (progress >= 100) progress = 99;
        updateProgress(progress);


    }

    @Override public void showPlayerIds(ArrayList<String> failedPlayers) {
        AppLogger.logDebugIfVerbose(tag,"onSynced() failed cnt = " + failedPlayers.size());
        // A partial result leaves the bar where it was. The failed list is stored before posting,
        // so resultHandler reads the new list.
        if (failedPlayers.size() == 0) updateProgress(100);
        failedItems = failedPlayers;
        resultHandler.sendEmptyMessage(idleState);
    }

    @Override public void showSaveResult(boolean succeeded) {
        // The last argument to publishGameCard is false only when the sync was started from source
        // 2.
        if (syncFrom == 2)
        {
            GameHelper.publishGameCard(SyncProgressActivity.this, gameId, succeeded, false);
        }
        else
        {
            GameHelper.publishGameCard(SyncProgressActivity.this, gameId, succeeded, true);
        }
        finish();
    }

    @Override public void finishView() {
        dismissLoadingDialog();
        finish();
    }

    @Override public List<String> getSyncAddresses() {
        return syncedItems;
    }

    /**
     * Back is ignored, so this screen closes only through its own finish calls.
     */
    @Override
    public void onBackPressed()
    {
        //do nothing
    }

    @Override public BasePresenter getPresenter() {
        return presenter;
    }

    @Override public void setPresenter(PlayerSelectionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View view){
        switch (view.getId()) {
            // Switches from the start prompt to the progress layout before starting, the same
            // steps onCreate takes for the other sources.
            case R.id.btn_sync_data:
                mLayoutBeforeStart.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.VISIBLE);
                startSync();
                break;
            // Saves the current syncedItems without syncing. The loading dialog is dismissed in
            // finishView.
            case R.id.btn_discard:
                createLoadingDialog();
                presenter.savePlayers(gameId,syncedItems);
                break;
        }
    }
}
