/*
 * Fetches the screen's game from the API, saves it to Realm and shows it. It builds a 4 by 5 grid
 * of starting players by matching the game's lineup ids against the view's players. While
 * subscribed it listens on the event bus: Lineup events redraw the lineup and the player list, and
 * GameDeletedEvent refreshes the lineup.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;

import io.realm.RealmList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LineupPresenter implements LineupContract.Presenter {
    private LineupContract.View2 view;
    private CompositeSubscription subscriptions;

    public LineupPresenter(LineupContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        subscribeToEvents();
    }

    @Override
    public void unSubscribe() {
        // Expects subscribe to have run since the last unSubscribe, because it dereferences
        // subscriptions without a null check.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    @Override
    public void loadMembers() {
        ApiClient.getInstance().fetchGame(view.getGame().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getGameSubscriber());
    }

    private Subscriber getGameSubscriber() {
        return new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                handleGameResponse((GameResponseInfo) o);
            }

            public void handleGameResponse(GameResponseInfo response) {
                // The fetched game is saved to the view's realm before it is shown.
                RealmManager.getInstance().save(view.getRealm(), response.getResult().getGame());
                view.showGame(response.getResult().getGame());
            }
        };
    }

    @Override
    public Player[][] getLineUpSlots() {
        int rows = 4;
        int columns = 5;
        Player[][] startingPlayer = new Player[rows][columns];
        RealmList<RealmString> startingLineup = this.view.getGame().getStartingLineup();

        for (int i = 0; i < startingLineup.size(); i++) {
            // Lineup index i fills row i / 5 and column i % 5, so index 7 lands in row 1, column
            // 2. The grid has only 20 slots, so an index of 20 or more would address a fifth row
            // that does not exist.
            int row = i / columns;
            // Slots whose id is null or matches no player stay null.
            startingPlayer[row][i % columns] = null;

            for (Player p : view.getPlayers()) {
                RealmString realmString = startingLineup.get(i);
                if (realmString == null || realmString.realmGet$name() == null) {
                    continue;
                }

                if (p.getId().equals(realmString.realmGet$name())) {
                    startingPlayer[row][i % columns] = p;
                    break;
                }
            }
        }

        return startingPlayer;
    }

    private void subscribeToEvents() {
        // onBackpressureBuffer holds bus events when the main thread falls behind instead of
        // failing the subscription. Events are handled on the main thread.
        Subscription subscribe = EventBus.getInstance().getObservable()
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof Lineup) {
                            view.showLineup(((Lineup) event).grid);
                            view.showPlayers(((Lineup) event).players);
                        } else if (event instanceof GameDeletedEvent) {
                            view.refreshLineup();
                        }
                    }
                });

        // The composite is created lazily here, since the constructor does not create it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscribe);
    }
}
