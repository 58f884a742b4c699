/*
 * Splits the current game's team into starting players and bench players and lets the view swap
 * one player into the lineup. Lineup ids come from the stored GamePlayerInfo for the game or, if
 * there is none, from the game's own starting lineup, which is then stored. The two player lists
 * are shared state that each getLineupPlayers call refills, so getBenchPlayers must follow it.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.GamePlayerInfo;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class StartingLineupPresenter implements StartingLineupContract.Presenter {

    private StartingLineupContract.View2 view;
    private ArrayList<Player> lineupPlayers;
    private ArrayList<Player> benchPlayers;

    public StartingLineupPresenter(StartingLineupContract.View2 view) {
        lineupPlayers = new ArrayList<>();
        benchPlayers = new ArrayList<>();
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
    }

    public Game loadGame() {
        return (Game) RealmManager.getInstance()
                .findFirst(view.getRealm(), Game.class, "id", view.getGameId());
    }

    @Override
    public List<Player> getLineupPlayers() {
        // Clearing first keeps players from piling up across calls; a player whose id is not in
        // the lineup lands on the bench.
        lineupPlayers.clear();
        benchPlayers.clear();
        Game game = loadGame();
        RealmList<Player> players = game.getTeam().getMembers();
        ArrayList<String> startingLineup = loadLineupIds();

        for (Player player : players) {

            if (startingLineup != null && startingLineup.contains(player.getId())) {
                lineupPlayers.add(player);
            } else {
                benchPlayers.add(player);
            }
        }

        return lineupPlayers;
    }

    @Override
    public List<Player> getBenchPlayers() {
        return benchPlayers;
    }

    private ArrayList<String> loadLineupIds() {
        RealmList<RealmString> gamePlayerIds = null;
        GamePlayerInfo gamePlayerInfo = (GamePlayerInfo) RealmManager.getInstance()
                .findFirst(view.getRealm(), GamePlayerInfo.class, "gameId", view.getGameId());
        if (gamePlayerInfo != null) {
            gamePlayerIds = gamePlayerInfo.getGamePlayerids();
        }

        // Without a stored lineup, fall back to the game's own starting lineup and store it
        if (gamePlayerIds == null || gamePlayerIds.size() <= 0) {
            Game game = loadGame();

            GameRoster.saveLineup(game.getId(), GameRoster.parseLineup(game.getStartingLineup()));
            gamePlayerIds = GameRoster.parseLineup(game.getStartingLineup());
        } else {
            gamePlayerIds = gamePlayerInfo.getGamePlayerids();
        }

        return (ArrayList<String>) RealmListConverter.toStringList(gamePlayerIds);
    }


    @Override
    public void swapPlayers() {
        String playerOut = view.initTopBar();
        String playerIn = view.getPlayerIn();
        // The insert position defaults to the front when the outgoing player is not in the lineup.
        int lineup = 0;
        ArrayList<String> startingLineup = loadLineupIds();
        // Example: lineup [a, b, c] with b out and d in gives index 1, then [a, c] after removal,
        // then [a, d, c]. With x out and x not in the lineup, d goes to the front: [d, a, b, c].
        if (startingLineup.contains(playerOut)) {
            lineup = startingLineup.indexOf(playerOut);
            startingLineup.remove(playerOut);

        }
        if (playerOut != null) {
            // An incoming player already in the lineup is not added again, so the list can shrink
            // by one.
            if (!startingLineup.contains(playerIn)) {
                startingLineup.add(lineup, playerIn);
            }
        }
        // The new order is stored before it is shown.
        GameRoster.saveLineup(view.getGameId(), RealmListConverter.toRealmStringList(startingLineup));

        view.showStartingLineup(startingLineup);
    }
}
