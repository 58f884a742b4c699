/*
 * Pairs a key with an int; the constructor always overwrites the 0 initializer.
 */
package unnamed;

public class DefaultIntValue extends NamedValue {
    public int value = 0;
    public DefaultIntValue(String key, int value) {
        super(key);
        this.value = value;
    }
}
