/*
 * Reads a game from the view's Realm and offers it either as is or as an update request sent to
 * the server. syncGame copies the game's times and scores into a request property and fires the
 * request without handling the answer, while loadGame just returns the stored record.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;

import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

public class GameDetailPresenter implements GameDetailContract.Presenter {

    private GameDetailContract.View2 view;
    private CompositeSubscription subscriptions;


    public GameDetailPresenter(GameDetailContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public void subscribe() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        // Expects subscribe to have run since the last unSubscribe.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    @Override
    public void syncGame(String gameId) {
        Game game = (Game) RealmManager.getInstance().findFirst(view.getRealm(), Game.class, "id", gameId);
        UpdateSoccerGameRequest.Property property = new UpdateSoccerGameRequest.Property();

        // A zero timestamp is unset and is left out of the update
        if (game.getKickoffTime() != 0) {
            property.setKickoffTime(game.getKickoffTime());
        }

        if (game.getEndTime() != 0) {
            property.setEndTime(game.getEndTime());
        }

        if (game.getFirstHalfEndTime() != 0) {
            property.setFirstHalfEndTime(game.getFirstHalfEndTime());
        }

        if (game.getSecondHalfStartTime() != 0) {
            property.setSecondHalfStartTime(game.getSecondHalfStartTime());
        }
        // Scores always go out, as strings, even when zero; only the four time fields are skipped
        // while unset.
        property.setScoreOurs(String.valueOf(game.getScoreOurs()));
        property.setScoreTheirs(String.valueOf(game.getScoreTheirs()));
        property.setScoreSection(game.getScoreSection());

        UpdateSoccerGameRequest request = new UpdateSoccerGameRequest(gameId, property);
        // Nothing waits for the answer; subscribing sends the request.
        ApiClient.getInstance().updateSoccerGame(request)
                .subscribe(Actions.empty(), Actions.empty());
    }

    @Override
    public Game loadGame(String gameId) {
        // Returns the first match without any server call; syncGame does its own lookup.
        return (Game) RealmManager.getInstance()
                .findFirst(view.getRealm(), Game.class, "id", gameId);
    }
}
