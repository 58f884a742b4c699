/*
 * Pairs a view that shows a game and hears whether an update succeeded with a presenter that loads
 * a game by id or sends an update, each against a given Realm.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;

import io.realm.Realm;

public interface GameEditContract {

    interface View extends PresenterView<Presenter> {

        void showGame(Game game);

        void onUpdateSuccess();

        void onUpdateFailure();
    }

    interface Presenter<T> extends BasePresenter {

        void updateGame(UpdateSoccerGameRequest updateSoccerGameRequest,Realm realm);
        void loadGame(String gameID,Realm realm);
    }
}
