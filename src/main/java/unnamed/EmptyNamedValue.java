package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 */
public class EmptyNamedValue extends NamedValue {
    public EmptyNamedValue(String key) {
        super(key);
    }
}
