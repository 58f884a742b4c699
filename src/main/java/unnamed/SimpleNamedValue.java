package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 */
public class SimpleNamedValue extends NamedValue {
    public SimpleNamedValue(String key) {
        super(key);
    }
}
