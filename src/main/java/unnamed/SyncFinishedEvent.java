package unnamed;

/**
 * Posted on the EventBus when a sensor sync is over, also when a failed one is given up.
 */
public class SyncFinishedEvent {
}
