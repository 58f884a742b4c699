package unnamed;

/**
 * Posted on the EventBus after a game was created or changed, so game lists reload.
 */
public class GameListChangedEvent {
}
