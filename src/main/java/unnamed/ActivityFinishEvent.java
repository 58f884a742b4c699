package unnamed;

/**
 * Posted on the EventBus when a game ends; the capture and tracking screens of that game close on
 * it.
 */
public class ActivityFinishEvent {
}
