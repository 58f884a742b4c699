package unnamed;

/**
 * Carries only the key; adds no state to NamedValue.
 */
public class MarkerValue extends NamedValue {
    public MarkerValue(String key) {
        super(key);
    }
}
