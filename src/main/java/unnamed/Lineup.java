package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.List;

/**
 * Lineup contains grid and players.
 */

public class Lineup {
    //All players.
    public List<Player> players;

    //Lineup grid presentation which contains players by position.
    public Player[][] grid;

    /**
     * Stores both references as given. The constructor does not check that grid and players agree.
     */
    public Lineup(List<Player> players, Player[][] grid) {
        this.players = players;
        this.grid = grid;
    }
}
