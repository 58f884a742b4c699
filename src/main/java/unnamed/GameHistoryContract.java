/*
 * Defines the contract between the game history screen and its presenter: the presenter loads
 * local, remote and summary games and deletes a game by id, and the view shows or appends the
 * resulting item lists and reports delete results.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;

import java.util.List;

public interface GameHistoryContract {

    interface GameHistoryPresenter extends BasePresenter {
        void loadLocalGames(User user);

        void deleteGame(String deleteGameId);

        void loadRemoteGames(User user);

        void loadSummaryGames();
    }

    interface GameHistoryView extends PresenterView<GameHistoryContract.GameHistoryPresenter> {
        void showGames(List<GameHistoryItem> cardItems);

        void initTopBar();

        void appendGames(List<GameHistoryItem> cardItems);

        void showMessage(String gameId);

        void hideRefresh();

        void showGameCount(int count, boolean isSuccess);
    }

}
