/*
 * Event payload pairing a NamedValue key with one public, mutable int.
 */
package unnamed;

public class IntValue extends NamedValue {
    public int value;
    public IntValue(String key, int value) {
        super(key);
        this.value = value;
    }
}
