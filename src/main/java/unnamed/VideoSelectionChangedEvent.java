package unnamed;

/**
 * Posted on the EventBus when a game video is selected or unselected.
 */
public class VideoSelectionChangedEvent {
}
