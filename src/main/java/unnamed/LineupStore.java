package unnamed;

/**
 * The same lineup storage as GameRoster, under the name the game presenter uses.
 */
public class LineupStore extends GameRoster {
}
