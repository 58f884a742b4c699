package unnamed;

/**
 * Posted on the EventBus when the game report screen is left.
 */
public class GameReportExitEvent {
}
