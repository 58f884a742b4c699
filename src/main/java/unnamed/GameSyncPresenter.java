/*
 * Drives a two-pass sensor sync for one game and then uploads its report. loadPlayers runs a
 * TimingWorkflow over the view's addresses, writes status 2 or 0 for each address into Realm and
 * hands the failed addresses back to the view. savePlayers marks the chosen addresses with status
 * 1, runs a second TimingWorkflow, then inserts and uploads the report and closes the screen.
 * isPlayerSelected and getPlayerIds read those stored statuses back. togglePlayer works only
 * between subscribe and unSubscribe, because it adds its upload subscriber to the composite that
 * unSubscribe cancels.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Reads each address through TimingWorkflow, records per-address sync status for gameId, then
 * inserts and uploads the game report. The address list comes from view.getSyncAddresses(), and
 * finishView() is called only from savePlayers, so each loadPlayers run should be followed by
 * savePlayers.
 */
public class GameSyncPresenter implements PlayerSelectionContract.Presenter {
    private String logTag = GameSyncPresenter.class.getSimpleName();
    private String gameId;
    private PlayerSelectionContract.View2 view;
    /**
     * Created by subscribe and cleared by unSubscribe. togglePlayer dereferences it, so it only
     * works between those two calls.
     */
    private CompositeSubscription subscriptions;

    /**
     * Registers itself on the view during construction, so the view holds this presenter before
     * any load starts.
     */
    public GameSyncPresenter(PlayerSelectionContract.View2 view, String gameId) {
        this.view = view;
        view.setPresenter(this);
        this.gameId = gameId;
    }

    @Override
    public void loadPlayers() {
        List<String> addresses = view.getSyncAddresses();

        BaseWorkflow workflow = new TimingWorkflow(addresses, false, new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {

            }

            @Override
            public void onAddressFinished(String addr, boolean s) {
                AppLogger.logDebugIfVerbose(logTag, " game sync onSingleEnd address" + addr + " isSuccess : " + s);

                // Statuses are recorded only when the presenter has a game id. With a null or
                // empty id the run still proceeds, and only progress and failures reach the view.
                if (!TextUtils.isEmpty(gameId)) {
                    // Success is stored as 2 and failure as 0. isPlayerSelected and getPlayerIds
                    // later query these same values.
                    RealmManager.getInstance().saveSensorSyncedStatus(view.getRealm(), gameId, addr, s ? 2 : 0);
                }
            }

            @Override
            public void onWorkflowFinished(List<String> successAddresses, List<String> failedAddresses) {
                AppLogger.logDebugIfVerbose(logTag, "Game onEnd( , ), success cnt = " + successAddresses.size() + ", failed cnt = " + failedAddresses.size());
                // The cast holds only if the workflow passes an ArrayList for the failed
                // addresses.
                view.showPlayerIds((ArrayList<String>) failedAddresses);
            }
        });

        ((TimingWorkflow) workflow).setListener(new TimingWorkflow.ProgressListener() {
            @Override
            public void onReadProgress(String addr, int timerProgress) {
                view.showPlayerPosition(addr, timerProgress);
            }

            @Override
            public void onAddressConnected(String addr) {
                // A fresh connection resets the shown progress for that address to 0 before read
                // progress arrives.
                view.showPlayerPosition(addr, 0);
            }
        });

        workflow.startWorkflow2();
    }

    @Override
    public void savePlayers(String gameId, ArrayList<String> addresses) {

        // A null gameId or an empty list skips the transfer, but the report is still inserted and
        // uploaded and finishView is called, so the screen is never left open on this path.
        if (gameId == null || addresses == null || addresses.size() == 0) {
            GameUploader.getInstance().insertGameReport2(this.gameId, view.getRealm());
            GameUploader.getInstance().uploadReportQuietly(this.gameId, view.getRealm());
            view.finishView();
            return;
        }

        // Each chosen address is marked 1 under the gameId argument, not the field, before the
        // second workflow starts.
        for (String addr : addresses) {
            RealmManager.getInstance().saveSensorSyncedStatus(view.getRealm(), gameId, addr, 1);
        }

        BaseWorkflow workflow = new TimingWorkflow(addresses, true, new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {

            }

            @Override
            public void onAddressFinished(String addr, boolean s) {

            }

            @Override
            public void onWorkflowFinished(List<String> successAddresses, List<String> failedAddresses) {
                // The report always uses the field gameId, whichever id was passed in. finishView
                // runs once the workflow ends, however many addresses failed.
                GameUploader.getInstance().insertGameReport2(GameSyncPresenter.this.gameId, view.getRealm());
                GameUploader.getInstance().uploadReportQuietly(GameSyncPresenter.this.gameId, view.getRealm());

                view.finishView();
            }
        });
        workflow.startWorkflow2();
    }

    @Override
    public boolean isPlayerSelected(String addr) {
        List<String> syncedPlayerId = RealmManager.getInstance().getAddressesBySyncStatus(view.getRealm(), addr, 0);
        List<String> logs1 = RealmManager.getInstance().getAddressesBySyncStatus(view.getRealm(), addr, 2);
        List<String> logs2 = RealmManager.getInstance().getAddressesBySyncStatus(view.getRealm(), addr, 1);
        // True when no 2 or 1 row exists, or when any 0 row exists. For example, one 2 row with no
        // 0 row gives false, while one 2 row plus one 0 row gives true.
        return (logs1.size() + logs2.size()) <= 0 || syncedPlayerId.size() != 0;
    }


    @Override
    public List<String> getPlayerIds(String addr) {
        // Addresses with status 0 come first. Only when there are none does it fall back to the
        // game's sensor MAC addresses, and if no game is found it returns whatever the query gave,
        // which may be null.
        List<String> playerIds = RealmManager.getInstance().getAddressesBySyncStatus(view.getRealm(), addr, 0);
        if (playerIds == null || playerIds.size() == 0) {
            Game game = RealmManager.getInstance().findGameById(addr, view.getRealm());
            if (game != null) {
                playerIds = GameUploader.getInstance().getSensorMacAddresses(view.getRealm(), game);
            }
        }

        return playerIds;
    }

    @Override
    public void togglePlayer(String address) {
        // The game must exist, since isPractice is read without a null check.
        final Game game = RealmManager.getInstance().getGame(gameId, view.getRealm());
        Subscriber<Object> uploadSubscriber = createUploadSubscriber();
        subscriptions.add(uploadSubscriber);
        GameUploader.getInstance().insertGameReport2(address, view.getRealm());
        // Practice games are not uploaded here. The view is shown a false result at once, and the
        // re-upload service is started for the address instead.
        if (game.isPractice()) {
            view.showSaveResult(false);
            ActivityNavigator.startReUploadService(ZeppApplication.getAppContext(), address);
        } else {
            // The upload runs on the io scheduler and reports to the view on the main thread
            // through the subscriber, which unSubscribe can cancel.
            GameUploader.getInstance().uploadReport(address, view.getRealm())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadSubscriber);
        }
    }

    private Subscriber<Object> createUploadSubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(logTag, "upload game report onCompleted()!");
                view.showSaveResult(true);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(logTag, "upload game report onError()!");
                e.printStackTrace();
                view.showSaveResult(false);
            }

            @Override
            public void onNext(Object o) {
                // Each emitted item marks the presenter's game as synced inside a Realm
                // transaction. onCompleted then shows success, and onError shows failure.
                Game game = RealmManager.getInstance().findGameById(gameId, view.getRealm());
                view.getRealm().beginTransaction();
                game.setDataSynced(true);
                view.getRealm().commitTransaction();
            }
        };
    }

    @Override
    public void subscribe() {
        // Creates the composite only once, so repeated calls keep the subscriptions already added.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        if (subscriptions != null) {
            // Cancels any pending upload and drops the composite, so togglePlayer needs a new
            // subscribe afterwards.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
