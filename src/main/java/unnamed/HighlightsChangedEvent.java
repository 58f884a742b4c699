package unnamed;

/**
 * Posted on the EventBus when the highlights of a collection changed, so the make button is
 * updated.
 */
public class HighlightsChangedEvent {
}
