/*
 * Declares the tagging screen's presenter, which finds the players present at a moment of a game
 * and loads the game, and the view that shows a submitted tag and ends tagging.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.ArrayList;
import java.util.List;

public interface TagContract {
    interface TagPresenter extends BasePresenter {
        List<Player> getPlayers(String gameId, long time);
        Game getGame(String gameId);
    }

    interface TagView extends PresenterView<TagPresenter> {
        void showSubmitResult();
        void showTaggedEvent(Integer taggedEventId);
        void showTaggedIds(ArrayList<String> taggedPlayerIds);
        void finishTagging();
    }
}
