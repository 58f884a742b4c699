/*
 * Declares the player-selection pair: the presenter loads, toggles, checks and saves selected
 * player ids, and the view shows ids and positions, exposes sync addresses and can close itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface PlayerSelectionContract {

    interface Presenter extends BasePresenter {

        void loadPlayers();

        List<String> getPlayerIds(String teamId);

        void togglePlayer(String playerId);

        boolean isPlayerSelected(String playerId);

        void savePlayers(String gameId, ArrayList<String> playerIds);
    }

    interface View2 extends PresenterView<Presenter> {

        void showPlayerIds(ArrayList<String> playerIds);

        void showPlayerPosition(String playerId, int position);

        List<String> getSyncAddresses();

        void finishView();

        void showSaveResult(boolean result);
    }
}
