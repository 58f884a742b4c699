/*
 * Declares the team game screen's presenter, which loads games and can force an API request, and
 * the view that supplies location and shows team games and whether the user has a team.
 */
package unnamed;

import android.location.Location;

import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.TeamGameItem;

import java.util.ArrayList;

public interface TeamGameContract {
    interface TeamGamePresenterContract extends BasePresenter {
        void loadGames(boolean requestFromAPI);
        void initLocation();
        void init();
    }

    interface TeamGameView extends PresenterView<TeamGamePresenterContract> {
        Location getLocation();
        void showTeamGames(ArrayList<TeamGameItem> teamGameItems);
        void showHasTeam(Boolean hasTeam);
    }
}
