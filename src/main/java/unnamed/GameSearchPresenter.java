/*
 * Looks a game code up through the game repository and shows the outcome in a search view.
 * checkGameCode runs the search on the io scheduler and delivers each ItemState on the main
 * thread. There an enabled state becomes a result, and any other state becomes an empty state with
 * a progress value. The last label received is kept so the error path can report it to analytics.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GameSearchPresenter implements SearchContract.SearchPresenter {
    private final SearchContract.SearchView view;
    private GameRemoteRepository useCase;
    private CompositeSubscription subscriptions;

    /**
     * Set only from a received ItemState label, never from the checkGameCode argument, which
     * shadows it; an error before any result reports null.
     */
    private String gameId;

    public GameSearchPresenter(SearchContract.SearchView view) {
        this.view = view;
        this.view.setPresenter(this);

        useCase = GameRemoteRepository.getInstance(
                ApiClientProvider.getInstance(), LocalStoreProvider.getInstance());
    }

    @Override
    public void subscribe() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void checkGameCode(String gameId) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        Subscriber<ItemState> subscriber = createSubscriber();
        subscriptions.add(subscriber);

        Observable<ItemState> observable = useCase.search(gameId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private Subscriber<ItemState> createSubscriber() {
        return new Subscriber<ItemState>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t) {
                // A failed search shows the not-found string through showProgress, the same call
                // the disabled-result path makes with a count.
                view.showProgress(R.string.s_game_not_found);
                AnalyticsTracker2.trackQuickGameJoin(false, gameId);
            }

            @Override
            public void onNext(ItemState result) {
                handleResult(result);
            }

            public void handleResult(ItemState state) {
                boolean searchResult = state.isEnabled();
                gameId = state.getLabel();
                if (searchResult) {
                    view.showResults(gameId);
                } else {
                    view.showEmptyState();
                    view.showProgress(state.getCount());
                }
            }
        };
    }
}
