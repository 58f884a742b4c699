/*
 * Asks the nearby-game repository for recommended games around the view's location and shows them
 * as list items. showLoading starts the query on the io scheduler and receives on the main thread.
 * A result and a failure both end in handleNearbyGames, so the view gets a list in either case.
 * The composite subscription holds the running query so unSubscribe can cancel it.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGameResponseInfo.RecommendGameInfo;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.NearByItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NearbyGamePresenter implements NearbyGameContract.Presenter {

    private final NearbyGameContract.View2 view;
    private NearbyGameRepository nearbyQuery;
    private CompositeSubscription subscriptions;

    public NearbyGamePresenter(NearbyGameContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);

        nearbyQuery = NearbyGameRepository.getInstance(
                NearbyClientProvider.getInstance(), NearbyStoreProvider.getInstance());
    }

    @Override
    public void showLoading(boolean isProgressShowing) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        // Added to the container before the query is subscribed, so a later unSubscribe stops
        // delivery to the view.
        Subscriber<RecommendGameInfo> subscriber = createTestSubscriber();
        subscriptions.add(subscriber);

        // The location is read from the view at call time, once per query.
        Observable<RecommendGameInfo> observable
                = nearbyQuery.getRecommendGames(view.getLocation());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private Subscriber<RecommendGameInfo> createTestSubscriber() {
        return new Subscriber<RecommendGameInfo>() {
            @Override
            public void onCompleted() {
                // no -op
            }

            @Override
            public void onError(Throwable t) {
                // A failed query still gives the view a list, built by
                // processRecommendGames(null), instead of an error. The trace is printed
                // afterwards.
                handleNearbyGames(nearbyQuery.processRecommendGames(null));
                t.printStackTrace();
            }

            @Override
            public void onNext(RecommendGameInfo result) {
                handleResult(result);
            }

            public void handleResult(RecommendGameInfo info) {
                handleNearbyGames(info);
            }
        };
    }

    /**
     * Converts each recommended game into a NearByItem built with the same fixed argument and
     * carrying the game as data; an empty game list gives an empty item list, which is still sent
     * to the view.
     */
    private void handleNearbyGames(RecommendGameInfo info) {
        // info must not be null and must hold a list; on the error path it comes from
        // processRecommendGames(null).
        ArrayList<RecommendGame> nearbyGames = info.getNearbyGames();
        List<NearByItem> nearByItemList = new ArrayList<>();
        if (nearbyGames.size() > 0) {
            for (RecommendGame nearby : nearbyGames) {
                NearByItem item = new NearByItem(20);
                item.setData(nearby);
                nearByItemList.add(item);
            }
        }

        view.showNearbyGames(nearByItemList);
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
}
