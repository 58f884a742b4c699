package unnamed;

/**
 * Asks once about turning on a game's live broadcast: the message, then Cancel or Continue. Continue runs the listener.
 */
public class LiveConfirmDialog extends BroadcastDialog {
}
