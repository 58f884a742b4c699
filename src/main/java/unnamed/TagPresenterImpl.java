/*
 * Presents the tagging screen. While subscribed it listens on the event bus for tag submissions
 * and updates the view. On request it works out which of a game's players were present at a given
 * time: getPlayers takes the ids PlayerTimeline gives for that time and matches them against a
 * detached copy of the game from the view's realm.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TagPresenterImpl implements TagContract.TagPresenter {
    private TagContract.TagView view;
    private CompositeSubscription subscriptions;


    public TagPresenterImpl(TagContract.TagView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Requires subscriptions to be non-null; subscribe() creates it before calling this.
     * finishTagging runs for every TagSubmitEvent, but the event, ids and result are shown only
     * when tagCount is non-null.
     */
    public void subscribeTagEvents() {
        Subscription subscribe = EventBus.getInstance()
                .getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof TagSubmitEvent) {
                            TagSubmitEvent tagSubmitEvent = (TagSubmitEvent) event;
                            if (tagSubmitEvent.tagCount != null) {
                                view.showTaggedEvent(tagSubmitEvent.taggedEventId);
                                view.showTaggedIds(tagSubmitEvent.taggedPlayerIds);
                                view.showSubmitResult();
                            }

                            view.finishTagging();
                        }
                    }
                });

        subscriptions.add(subscribe);
    }

    @Override
    public List<Player> getPlayers(String gameId, long time) {
        List<Player> playerList = new ArrayList<>();
        // Ids come from PlayerTimeline for this game at the given time. A null or empty result
        // gives an empty list.
        List<String> playerIds = new PlayerTimeline(gameId).getPlayersAt(time);

        AppLogger.logDebugIfVerbose("WBAgent", "getPlayers() playerIds: " + (playerIds != null ? playerIds.size() : "empty"));
        if (playerIds != null && playerIds.size() > 0) {

            Game game = (Game) RealmManager.getInstance().findFirst(view.getRealm(), Game.class, "id", gameId);
            // copyFromRealm detaches the game, so the returned players are unmanaged copies. It
            // requires the game to have been found.
            Game copiedGame = view.getRealm().copyFromRealm(game);
            if (copiedGame.getPlayers() != null) {
                // Ids without a matching player are skipped. The result is then sorted by Player's
                // own ordering, so the timeline's id order is not kept.
                for (String s : playerIds) {
                    for (Player p : copiedGame.getPlayers()) {
                        if (s.equals(p.getId())) {
                            playerList.add(p);
                            break;
                        }
                    }
                }
                Collections.sort(playerList);
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }

        return playerList;
    }

    @Override
    public Game getGame(String gameId) {
        // Unlike getPlayers, this returns the managed object from the view's realm rather than a
        // copy.
        return (Game) RealmManager.getInstance().findFirst(view.getRealm(), Game.class, "id", gameId);
    }

    @Override
    public void subscribe() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscribeTagEvents();
    }

    @Override
    public void unSubscribe() {
        // The null check lets unSubscribe run twice in a row; subscribe creates a new composite
        // afterwards.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

        subscriptions = null;
    }
}
