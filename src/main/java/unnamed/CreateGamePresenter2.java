/*
 * Sends a create-game request through the shared game repository and turns the answer into view
 * calls and analytics. createGame shows loading, registers a fresh subscriber in the composite
 * subscription and runs the request on the io scheduler, with results delivered on the Android
 * main thread. The subscriber's error path maps the failure type to a message resource, and its
 * success path hands the returned id on. unSubscribe cancels whatever is still running and drops
 * the container, which subscribe or the next createGame recreates.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Creates a game on the server. Success is posted on EventBus and counted in analytics.
 */
public class CreateGamePresenter2 implements CreateGameContract.Presenter {
    private final CreateGameContract.View2 view;
    private GameRemoteRepository useCase;
    /**
     * Null before subscribe and after unSubscribe; createGame creates it on demand, so a call made
     * in between still has a container to register in.
     */
    private CompositeSubscription subscriptions;

    public CreateGamePresenter2(CreateGameContract.View2 view) {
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
    public void createGame(String title, String teamId, String startTime, int gameType) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        Subscriber<String> subscriber = createSubscriber();
        // Registered before the request starts, so unSubscribe can cancel it while it is in flight
        // and stop the view callbacks.
        subscriptions.add(subscriber);
        view.showLoading();
        Observable<String> observable = useCase.createGame(title, teamId, startTime, gameType);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private Subscriber<String> createSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                // The top bar is reset and the failure is counted before any message is chosen, on
                // every error path.
                view.initTopBar();
                trackResult(false);
                // Every HttpException ends with s_failed, whether or not the body parses into
                // server error info; only connection and unknown-host failures get the network
                // message.
                if (t instanceof HttpException) {
                    ServerCodeError errorInfo = NetworkUtils.parseServerError((HttpException) t);
                    if (errorInfo != null) {
                        view.showError(R.string.s_failed);
                        return;
                    }
                } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
                    view.showError(R.string.s_network_error);
                    return;
                }
                view.showError(R.string.s_failed);
            }

            @Override
            public void onNext(String result) {
                handleSuccess(result);
            }

            public void handleSuccess(String gameId) {
                EventBus.getInstance().post(new LongText(gameId));
                trackResult(true);
            }

            // Any exception from building the JSON or tracking is printed and swallowed, so
            // analytics cannot turn a result into an error; the counter is bumped only on success.
            private void trackResult(boolean succeeded) {
                try {
                    JSONObject props = new JSONObject();
                    props.put("result", succeeded);
                    AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventCreateQuickGame, props);

                    if (succeeded)
                        AnalyticsTracker2.incrementUserCounter(AnalyticsTracker2.quickGamesKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
    }
}
