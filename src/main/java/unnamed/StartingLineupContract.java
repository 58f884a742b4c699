/*
 * Pairs a starting-lineup view, which supplies the game id and the two players of a swap, with a
 * presenter that splits and swaps players.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.List;

public interface StartingLineupContract {

    interface Presenter extends BasePresenter {

        List<Player> getBenchPlayers();

        List<Player> getLineupPlayers();

        void swapPlayers();
    }

    interface View2 extends PresenterView<Presenter> {

        void showStartingLineup(List<String> playerIds);

        String initTopBar();

        String getPlayerIn();

        String getGameId();
    }
}
