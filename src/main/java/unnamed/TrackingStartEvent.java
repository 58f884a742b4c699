package unnamed;

/**
 * Posted on the EventBus when live tracking of a game starts.
 */
public class TrackingStartEvent {
}
