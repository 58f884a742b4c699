/*
 * Presenter that fetches recommended nearby and team games for the view's location and hands them
 * to the view as HomeViewData. subscribe registers a bus listener and a 60-second refresh timer,
 * both of which call loadRecommendations(true), which clears the repository cache before fetching.
 * One CompositeSubscription holds the bus subscription, the timer and every fetch subscriber;
 * unSubscribe cancels them and clears the timer field so the next subscribe starts a fresh timer.
 * Fetches run on io and deliver on the main thread, and a failed fetch still shows whatever the
 * repository builds for a null result.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGameResponseInfo;
import com.ixbetia.eaglesoccer.feature.game.data.HomeViewData;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter implements HomeContract.Presenter {
    private CompositeSubscription subscriptions;
    private HomeContract.View2 view;
    private NearbyGameRepository repository;
    private Subscription refreshTimer;
    /**
     * 60 * 1000 = 60000 ms, so the first reload fires one minute after subscribe and then once a
     * minute.
     */
    private final int refreshIntervalMillis = 60 * 1000;

    public HomePresenter(HomeContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        repository = NearbyGameRepository.getInstance(NearbyClientProvider.getInstance(), NearbyStoreProvider.getInstance());
    }


    @Override
    public void subscribe() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscribeToEvents();
        startRefreshTimer();
    }

    private void startRefreshTimer() {
        // Guards against a second timer when subscribe runs twice without unSubscribe in between.
        if (refreshTimer != null) {
            return;
        }
        // onBackpressureDrop discards ticks that arrive before earlier ones are requested, rather
        // than buffering them.
        refreshTimer = Observable.interval(refreshIntervalMillis, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("GamePresenter", "onCompleted" + System.nanoTime());
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long timeInterval) {
                        onTimerTick(timeInterval);
                    }

                    public void onTimerTick(Long timeInterval) {
                        AppLogger.logDebug("GamePresenter", "timeInterval" + timeInterval);
                        loadRecommendations(true);
                    }
                });
        subscriptions.add(refreshTimer);
    }


    private void subscribeToEvents() {
        // No schedulers are set here, so the handler runs on whichever thread emits the event.
        Subscription subscription = EventBus.getInstance().getObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Both a games change and a location update force a remote reload.
                        if (event instanceof GamesChangedEvent) {
                            loadRecommendations(true);
                        } else if (event instanceof LocationHolder) {
                            loadRecommendations(true);
                        }
                    }
                });

        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }


    @Override
    public void unSubscribe() {
        subscriptions.unsubscribe();
        subscriptions = null;
        // Cleared so the guard in startRefreshTimer lets the next subscribe create a new timer.
        refreshTimer = null;
    }

    @Override
    public void loadRecommendations(boolean remote) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        if (remote) {
            // A remote load drops the cached result first; a false flag skips this step.
            repository.invalidateCache();
        }

        // Each load adds a new subscriber to the composite, so unSubscribe cancels any fetch still
        // running.
        Subscriber<RecommendGameResponseInfo.RecommendGameInfo> subscriber = createRecommendationSubscriber();
        subscriptions.add(subscriber);
        repository.getRecommendGames(view.getLocation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    private void showRecommendations(RecommendGameResponseInfo.RecommendGameInfo result) {
        HomeViewData homeViewData = new HomeViewData();
        ArrayList<RecommendGame> nearbyGames = result.getNearbyGames();
        // Empty lists are not set, leaving those HomeViewData fields at their initial values.
        if (nearbyGames.size() > 0) {
            homeViewData.setNearByGames(nearbyGames);
        }
        ArrayList<RecommendGame> teamGames = result.getTeamGames();
        if (teamGames.size() > 0) {
            homeViewData.setTeamGames(teamGames);
        }
        view.showHomeData(homeViewData);
    }

    private Subscriber<RecommendGameResponseInfo.RecommendGameInfo> createRecommendationSubscriber() {

        return new Subscriber<RecommendGameResponseInfo.RecommendGameInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error, the screen shows whatever processRecommendGames returns for a null
                // result instead of staying blank.
                showRecommendations(repository.processRecommendGames((RecommendGameResponseInfo.RecommendGameInfo) null));
                e.printStackTrace();
            }

            @Override
            public void onNext(RecommendGameResponseInfo.RecommendGameInfo result) {
                handleRecommendations(result);
            }

            public void handleRecommendations(RecommendGameResponseInfo.RecommendGameInfo result) {
                showRecommendations(result);
            }
        };
    }
}
