package unnamed;

/**
 * Asks once about the team game's live broadcast: the message, then Cancel or Continue. Continue runs the listener.
 */
public class BroadcastTipDialog extends BroadcastDialog {
}
