package unnamed;

/**
 * Posted on the EventBus when the quick game tracking screen asks to edit the score.
 */
public class ScoreEditRequestEvent {
}
