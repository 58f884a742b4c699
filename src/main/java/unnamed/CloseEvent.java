package unnamed;

/**
 * Posted on the EventBus to close the practice creation screen.
 */
public class CloseEvent {
}
