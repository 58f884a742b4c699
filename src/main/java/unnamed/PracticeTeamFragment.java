/*
 * Adds two selectable rows to the create-practice screen. One opens team management for the game;
 * the other opens player selection, which is refused with a toast until a team is known.
 * setSelection takes a game id and the chosen player ids, looks up the game's team in Realm and
 * refreshes both rows. The rows are created in onViewCreated, so setSelection must come after it.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.feature.game.view.CreatePracticeFragment;

import java.util.ArrayList;

public class PracticeTeamFragment extends CreatePracticeFragment {

    private ShareContent teamItem;
    private ShareContent playersItem;
    private Team team;
    private ArrayList<String> playerIds;
    /**
     * Set only by setSelection; it stays null until then and is passed unchanged to both
     * navigation calls.
     */
    private String gameId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teamItem = new ShareContent(getString(R.string.s_select_team), null, null);
        teamItem.setCallback(new ShareContent.Callback() {
            @Override
            public void onChanged() {
                ActivityNavigator.openTeamManagerWithAction(getActivity(), 1, gameId);
            }
        });
        binding.setFirstItem(teamItem);

        playersItem = new ShareContent(getString(R.string.s_select_players), null, null);
        binding.setSecondItem(playersItem);
        playersItem.setCallback(new ShareContent.Callback() {
            @Override
            public void onChanged() {
                // The team comes only from setSelection, so players cannot be picked until a team
                // has been found for the game.
                if (team == null) {
                    ToastUtils.showPlainToast(getActivity(), R.string.s_select_team);
                } else {
                    ActivityNavigator.openSelectPlayers(getActivity(), gameId, playerIds);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rebinds both rows after changing their texts so the binding shows the new values. With three
     * player ids, the second row shows s_total_xx formatted with "(3)"; a null list clears it.
     */
    private void initTopBar() {
        String avatarUrl = team == null ? null : team.getPresetAvatar();
        String teamName = team == null ? null : team.getName();
        teamItem.setTexts(teamName, avatarUrl);

        binding.setFirstItem(teamItem);
        String playerIdsText = playerIds != null ? getString(R.string.s_total_xx, "(" + String.valueOf(playerIds.size()) + ")") : null;
        playersItem.setTexts(playerIdsText, null);

        binding.setSecondItem(playersItem);
    }

    public void setSelection(String gameId, ArrayList<String> playerIds) {
        // An empty id is ignored, so the earlier team, players and row texts stay as they were.
        if (TextUtils.isEmpty(gameId)) return;
        this.gameId = gameId;
        if (!TextUtils.isEmpty(this.gameId)) {
            this.team = RealmManager.getInstance().findTeam(realm, this.gameId);
        }
        this.playerIds = playerIds;
        initTopBar();

    }
}
