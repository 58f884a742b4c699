/*
 * Two calls around one video action; the second one gives the outcome.
 */
package unnamed;

/**
 * Hears a video action, such as a delete, begin (onAction) and end (onActionChanged).
 */
public interface VideoActionListener {

    void onAction();

    void onActionChanged(boolean success);
}
