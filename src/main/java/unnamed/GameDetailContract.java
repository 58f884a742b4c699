/*
 * Pairs a game-detail view with a presenter that loads a stored game and syncs it to the server.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;

public interface GameDetailContract {

    interface Presenter extends BasePresenter {

        void syncGame(String gameId);

        Game loadGame(String gameId);
    }

    interface View2 extends PresenterView<Presenter> {

    }
}
