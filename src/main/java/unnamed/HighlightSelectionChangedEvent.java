package unnamed;

/**
 * Posted on the EventBus when a highlight video is selected or unselected.
 */
public class HighlightSelectionChangedEvent {
}
