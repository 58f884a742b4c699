package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.PlayerCardItem;

import java.util.List;

/**
 * View/presenter contract for the team profile screen.
 */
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
         * In TeamProfilePresenterImpl, load methods read the local Realm cache and refresh methods
         * call the server.
         */
        void loadMemberCards(String teamId, int cardsType, String targetId);

        void refreshMemberCards(String teamId, int cardsType, String targetId);

        void loadTeamProfile(String teamId);

        void refreshTeamProfile(String teamId);

        List<BaseCardItem> getCardItems();

        List<PlayerCardItem> getPlayerCardItems();

        /**
         * On success the local team row is removed and the view goes back.
         */
        void deleteTeam(String teamId);
    }
}
