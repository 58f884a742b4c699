package unnamed;

/**
 * Posted on the EventBus when the lineup screen must draw its lineup again.
 */
public class LineupRefreshEvent {
}
