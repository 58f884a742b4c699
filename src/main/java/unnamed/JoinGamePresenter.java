/*
 * Joins a game by code and records sensor addresses for a quick game. joinGame fetches the game
 * through ApiClient, rejects games the current user created or whose local copy has an end time,
 * and otherwise opens it and saves it to the view's Realm. createQuickGame stores the game id,
 * which the join analytics then report, and saves the view's sensor addresses under it. The join
 * request is not added to subscriptions, so unSubscribe does not cancel it; its callbacks check
 * whether the view's Realm is closed instead.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.QuickGameSensorInfo;

import io.realm.RealmList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JoinGamePresenter implements JoinGameContract.Presenter {
    private CompositeSubscription subscriptions;
    private JoinGameContract.View2 view;
    /**
     * Set by createQuickGame and reported with each join outcome.
     */
    private String gameId;

    public JoinGamePresenter(JoinGameContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public void joinGame(String code) {
        ApiClient.getInstance().getGame(code, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GameResponseInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An answer after the screen closed (its Realm with it) is dropped.
                        if (view.getRealm().isClosed()) {
                            return;
                        }
                        view.showError(R.string.s_game_not_found);
                        AnalyticsTracker2.trackQuickGameJoin(false, gameId);
                    }

                    @Override
                    public void onNext(GameResponseInfo gameRawInfo) {
                        if (view.getRealm().isClosed()) {
                            return;
                        }
                        handleResponse(gameRawInfo);
                    }

                    public void handleResponse(GameResponseInfo gameRawInfo) {
                        Game game = gameRawInfo.getResult().getGame();
                        // A game created by the signed-in user cannot be joined.
                        if (game.getCreatorId().equals(UserSession.getInstance().getUserId())) {
                            view.showError(R.string.s_join_self_game_error);
                        } else {
                            Game oldGame = RealmManager.getInstance().findFirst(view.getRealm(), Game.class, "id", game.getId());
                            // Joinable when no local copy exists or the local copy has endTime 0;
                            // a local copy with a nonzero end time shows s_had_join_this_game
                            // instead.
                            if (oldGame == null || oldGame.getEndTime() == 0) {
                                // The view is told to show the game before the fetched copy is
                                // saved to the view's Realm.
                                view.showGame(game.getId());
                                RealmManager.getInstance().save(view.getRealm(), gameRawInfo.getResult().getGame());
                                AnalyticsTracker2.trackQuickGameJoin(true, gameId);
                            } else {
                                view.showError(R.string.s_had_join_this_game);
                            }
                        }
                    }
                });
    }

    @Override
    public void createQuickGame(String gameId) {
        this.gameId = gameId;
        QuickGameSensorInfo sensorInfo = new QuickGameSensorInfo();
        RealmList<RealmString> sensorAddresses = new RealmList<>();

        sensorInfo.setGameId(this.gameId);
        // Each address is wrapped in its own RealmString for the Realm list; an empty address list
        // saves an info with no addresses.
        for (String address : view.getSensorAddresses()) {
            RealmString sensorAddress = new RealmString();
            sensorAddress.realmSet$name(address);
            sensorAddresses.add(sensorAddress);
        }
        sensorInfo.setSensorAddresses(sensorAddresses);

        RealmManager.getInstance().save(view.getRealm(), sensorInfo);
    }


    @Override
    public void subscribe() {
        // Only creates the composite; no bus events are observed here.
        if (subscriptions == null) subscriptions = new CompositeSubscription();
    }

    @Override
    public void unSubscribe() {
        subscriptions.unsubscribe();
        subscriptions = null;
    }
}
