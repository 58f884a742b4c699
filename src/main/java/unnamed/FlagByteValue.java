/*
 * Event payload pairing a NamedValue key with one public, mutable byte.
 */
package unnamed;

public class FlagByteValue extends NamedValue {
    public byte value;

    public FlagByteValue(String key, byte value) {
        super(key);
        this.value = value;
    }
}
