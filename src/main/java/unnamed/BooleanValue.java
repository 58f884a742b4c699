/*
 * Event payload pairing a NamedValue key with one public, mutable boolean.
 */
package unnamed;

public class BooleanValue extends NamedValue {
    public boolean value;

    public BooleanValue(String key, boolean value) {
        super(key);
        this.value = value;
    }
}
