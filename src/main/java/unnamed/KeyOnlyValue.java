package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 */
public class KeyOnlyValue extends NamedValue {
    public KeyOnlyValue(String key) {
        super(key);
    }
}
