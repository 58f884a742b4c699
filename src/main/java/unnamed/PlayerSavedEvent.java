package unnamed;

/**
 * Posted on the EventBus after a player was added or edited, so player lists reload.
 */
public class PlayerSavedEvent {
}
