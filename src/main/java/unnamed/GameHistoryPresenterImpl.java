/*
 * Drives the game history screen: repository and API calls run on the io scheduler, and results
 * reach the view on the Android main thread. Local and remote loads use a subscriber that keeps
 * only the last emitted list and shows it on completion, while summary loads append each emitted
 * list. Deleting a game calls the API, removes the stored game data, and reports the outcome to
 * the view and analytics.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GameHistoryPresenterImpl implements GameHistoryContract.GameHistoryPresenter {
    private String TAG = GameHistoryPresenterImpl.class.getSimpleName();

    private final GameHistoryContract.GameHistoryView view;
    private final GameHistoryRepository repository;

    private CompositeSubscription subscriptions;
    /**
     * Captured once at construction, so every remote load from this presenter sends the same start
     * time in its request.
     */
    private long startTime = System.currentTimeMillis();


    public GameHistoryPresenterImpl(GameHistoryContract.GameHistoryView gameHistoryView) {
        repository = new GameHistoryRepository();
        view = gameHistoryView;
        subscriptions = new CompositeSubscription();
        // Registers with the view as the last constructor step, after every field is set, so the
        // view can call back into the presenter at once.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        // Cancels every subscriber added to the composite; an unsubscribed CompositeSubscription
        // also unsubscribes anything added later, so later local, remote or delete calls are
        // cancelled at once.
        subscriptions.unsubscribe();
    }

    @Override
    public void loadLocalGames(User loggedInUser) {
        Subscriber<List<GameHistoryItem>> subscriber = this.createSubscriber();
        subscriptions.add(subscriber);

        // The user argument is not used; the local source is queried with a null request.
        repository.getLocalGames(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadRemoteGames(User loggedInUser) {
        Subscriber<List<GameHistoryItem>> subscriber = this.createSubscriber();
        subscriptions.add(subscriber);

        // Requests from the construction time with Integer.MAX_VALUE as the second argument; the
        // user argument is not used.
        FetchGameHistoryRequest request = new FetchGameHistoryRequest(startTime, Integer.MAX_VALUE);
        repository.getRemoteGames(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void loadSummaryGames() {
        repository.getSummaryGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GameHistoryItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    // Can receive null, since getSummaryGames maps a missing or empty summary to
                    // null.
                    @Override
                    public void onNext(List<GameHistoryItem> listt) {
                        appendItems(listt);
                    }

                    public void appendItems(List<GameHistoryItem> items) {
                        view.appendGames(items);
                    }
                });
    }

    /**
     * Builds a subscriber for local and remote loads: onNext overwrites the held list and
     * onCompleted shows only the final one. If the stream completes without emitting, showGames
     * receives null; on error the view is not updated.
     */
    Subscriber<List<GameHistoryItem>> createSubscriber() {
        return new Subscriber<List<GameHistoryItem>>() {
            // Last emitted list, shown once the stream completes
            private List<GameHistoryItem> items;


            @Override
            public void onCompleted() {
                view.showGames(items);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(TAG, "onError() msg = " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(List<GameHistoryItem> cardItems) {
                setItems(cardItems);
            }

            public void setItems(List<GameHistoryItem> items) {
                this.items = items;
            }

        };
    }

    @Override
    public void deleteGame(final String gameId) {
        this.view.initTopBar();
        // Although observeOn comes first, subscribeOn still moves the request to io, while
        // observeOn delivers every callback on the main thread, where the view's Realm is used.
        subscriptions.add(ApiClient.getInstance().deleteGame(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {

                    @Override
                    public void onCompleted() {
                        AnalyticsTracker2.trackEventWithBooleanProperty(AnalyticsTracker2.eventDeleteHistoryGame, AnalyticsTracker2.gameIdKey, gameId, AnalyticsTracker2.resultKey, true);
                        view.showMessage(gameId);
                        view.hideRefresh();
                        // showGameCount is passed a string resource id in its count parameter,
                        // with true here and false on the failure paths.
                        view.showGameCount(R.string.s_success, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AnalyticsTracker2.trackEventWithBooleanProperty(AnalyticsTracker2.eventDeleteHistoryGame, AnalyticsTracker2.gameIdKey, gameId, AnalyticsTracker2.resultKey, false);
                        view.hideRefresh();
                        // Connection refusals and unresolvable hosts are reported as network
                        // errors; every other failure gets the generic failed message.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.showGameCount(R.string.s_network_error, false);
                        } else {
                            view.showGameCount(R.string.s_failed, false);
                        }
                    }

                    @Override
                    public void onNext(Object responseBody) {
                        // Runs for each emitted response, before onCompleted, and deletes the
                        // game's stored data through the view's Realm instance.
                        RealmManager.getInstance().deleteGameData(view.getRealm(), gameId);
                    }
                }));
    }
}
