package unnamed;

/**
 * Posted on the EventBus after a game was deleted, so game lists reload.
 */
public class GameDeletedEvent {
}
