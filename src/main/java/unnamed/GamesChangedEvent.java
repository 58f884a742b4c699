package unnamed;

/**
 * Posted on the EventBus when the games changed, so the home screen reloads its recommended games.
 */
public class GamesChangedEvent {
}
