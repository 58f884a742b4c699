/*
 * Contract for the team edit screen: the presenter creates, edits, deletes and reads a team, while
 * the view supplies the team name, avatar choices and id and reports progress, messages, range
 * labels and the outcome of each operation.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Team;

public interface TeamEditContract {
    interface Presenter extends BasePresenter {
        void createTeam();

        void editTeam();

        void deleteTeam();

        Team getTeam2();
    }

    interface View2 extends PresenterView<Presenter> {

        void showMessage(int resId, boolean isSuccess);

        void showRange(String range, int start, int end);

        void showNameError(int error);

        String getTeamName();

        String getAvatarPath();

        String getPresetAvatar();

        String getTeamId();

        void showProgress();

        void hideProgress();

        void onTeamCreated();

        void onTeamUpdated();


        void onTeamDeleted();

    }
}
