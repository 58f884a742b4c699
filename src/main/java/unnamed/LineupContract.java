package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.List;

/**
 * Contract for the lineup screen. getLineUpSlots returns a grid of starting players in which empty
 * slots are null.
 */
public interface LineupContract {
    interface Presenter extends BasePresenter {
        void loadMembers();
        Player[][] getLineUpSlots();
    }

    interface View2 extends PresenterView<Presenter> {
        void showGame(Game game);
        void showPlayers(List<Player> players);
        void showLineup(Player[][] lineup);
        Game getGame();
        List<Player> getPlayers();
        void refreshLineup();
    }
}
