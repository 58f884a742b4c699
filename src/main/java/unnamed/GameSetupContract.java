/*
 * Defines the contract between a game setup screen and its presenter. The view reads back the
 * game's name, date, time, visibility and selected names, and displays team, players, lineup and
 * progress. The presenter reacts to date-time and name changes, confirm, cancel and save, and
 * supplies teams and the lineup grid.
 */
package unnamed;

import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;

import java.util.List;

public interface GameSetupContract {

    interface GameSetupView extends PresenterView<GameSetupPresenter> {
        void showProgress(int resid);

        void showMessage(int resId, boolean isError);

        void showTeam(Team team);

        void showPlayers(List<Player> players);

        /**
         * Takes the same two-dimensional grid shape that getLineup returns, with rows and columns
         * of players.
         */
        void showLineup(Player[][] players);

        Team getTeam();

        String getGameName();

        String getGameDate();

        String getGameTime();

        boolean isPublic();

        String[] getSelectedNames();

        Game getGame();

        void hideProgress();

        void showError();

        void finishView();

        void refreshView();

    }

    interface GameSetupPresenter extends BasePresenter {

        void onDateTimeSet(DatePicker datePicker, TimePicker timePicker);

        void onNameChanged(String name);

        void onConfirm();

        void onCancel();

        Player[][] getLineup();

        void onSave();

        List<Team> getTeams();

    }

}
