/*
 * Passes a leaderboard request, with its stat type, report JSON, players and team id, unchanged to
 * ActivityNavigator.openLeaderBoard.
 */
package unnamed;

import android.content.Context;

import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.List;

/**
 * Opens the leaderboard of one stat for a team's players.
 */
public class RankingDetailLauncher {

    /**
     * @param rankType    the leaderboard type, as LeaderBoardFragment numbers them
     * @param reportsJson the players' reports as JSON
     */
    public static void launch(Context context, int rankType, String reportsJson, List<Player> players, String teamId) {
        // Nothing is checked here; every argument goes on as given.
        ActivityNavigator.openLeaderBoard(context, rankType, reportsJson, players, teamId);
    }
}
