/*
 * Pairs the team profile screen's presenter and view. The presenter loads the team profile and
 * member cards from cache or server, lists players and leaves a team. The view shows the profile
 * and cards, toggles a loading indicator and navigates back.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.PlayerCardItem;

import java.util.List;

public interface TeamProfileContract {
    interface TeamProfileView extends PresenterView<TeamProfilePresenter> {
        void showTeamProfile(TeamProfileEntity profile);

        void showCardItems(List<BaseCardItem> cards);

        void goBack();

        void showLoading();

        void hideLoading();
    }

    interface TeamProfilePresenter extends BasePresenter {

        /**
         * In TeamProfilePresenterImpl, loadTeamList and loadTeamProfile read the local Realm cache;
         * requestTeamList and refreshTeamProfile call the server.
         */
        void loadTeamList(String teamId, int cardsType, String targetId);

        /**
         * Takes the same arguments as loadTeamList. The team id is passed on as the user id of the
         * team-list fetch.
         */
        void requestTeamList(String teamId, int cardsType, String targetId);

        void loadTeamProfile(String teamId);

        void refreshTeamProfile(String teamId);

        List<BaseCardItem> getTeamItems();

        /**
         * TeamProfilePresenterImpl builds these from the members of the last profile that had a
         * team.
         */
        List<PlayerCardItem> getPlayerCardItems();

        void quitTeam(String teamId);
    }
}
