/*
 * Pairs a key with a boolean; the constructor always overwrites the false initializer.
 */
package unnamed;

public class DefaultBooleanValue extends NamedValue {
    public boolean value = false;
    public DefaultBooleanValue(String key, boolean value) {
        super(key);
        this.value = value;
    }
}
