package unnamed;

/**
 * Posted on the EventBus when the score editor is opened from live tracking.
 */
public class ScoreEditEvent {
}
