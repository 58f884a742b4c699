/*
 * Carries a substitution's result to EventBus subscribers; the fields are public and set once in
 * the constructor.
 */
package unnamed;

import java.util.List;

/**
 * Posted on the EventBus when a substitution is done: the players now on the field, who came in
 * and who went out.
 */
public class PlayerEvent {
    /**
     * The ids of the players on the field after the substitution; the list is held as given.
     */
    public List<String> gamePlayerIds;
    /**
     * The bench player who comes in.
     */
    public String substitutePlayerId;
    /**
     * The player who leaves the field.
     */
    public String leftPlayerId;

    public PlayerEvent(List<String> gamePlayerIds, String substitutePlayerId, String leftPlayerId) {
        this.gamePlayerIds = gamePlayerIds;
        this.substitutePlayerId = substitutePlayerId;
        this.leftPlayerId = leftPlayerId;
    }
}
