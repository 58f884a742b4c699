package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The sensor-connected event: posted by BleControllerManager.onConnected; BaseWorkflow then
 * reads the RAM.
 */
public class BareNamedValue extends NamedValue {
    public BareNamedValue(String key) {
        super(key);
    }
}
