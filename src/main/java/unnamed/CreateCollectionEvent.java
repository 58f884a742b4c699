package unnamed;

/**
 * Posted on the EventBus to ask the game report screen to open collection making.
 */
public class CreateCollectionEvent {
}
