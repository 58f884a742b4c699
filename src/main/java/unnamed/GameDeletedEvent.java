package unnamed;

/**
 * Posted on the EventBus after a game was deleted, so game lists reload and the game's view
 * (LineupPresenter) closes.
 */
public class GameDeletedEvent {
}
