package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 */
public class BareNamedValue extends NamedValue {
    public BareNamedValue(String key) {
        super(key);
    }
}
