package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 */
public class PlainNamedValue extends NamedValue {
    public PlainNamedValue(String key) {
        super(key);
    }
}
