package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 * <p>
 * The connect-retries-exceeded event: posted by BleControllerManager.onError after the last
 * retry; a workflow fails the address on it.
 */
public class KeyOnlyValue extends NamedValue {
    public KeyOnlyValue(String key) {
        super(key);
    }
}
