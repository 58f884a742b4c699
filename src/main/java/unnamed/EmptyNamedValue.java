package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The sensor-disconnected event: posted by BleControllerManager.onDisconnected; BaseWorkflow
 * fails an address that is not finished yet.
 */
public class EmptyNamedValue extends NamedValue {
    public EmptyNamedValue(String key) {
        super(key);
    }
}
