package unnamed;

/**
 * Posted on the EventBus when the user asks to make a new collection from the game videos.
 */
public class MakeNewCollectionEvent {
}
