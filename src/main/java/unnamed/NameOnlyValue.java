package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 */
public class NameOnlyValue extends NamedValue {
    public NameOnlyValue(String key) {
        super(key);
    }
}
