package unnamed;

/**
 * Posted on the EventBus to close the team game screen.
 */
public class TeamGameCloseEvent {
}
