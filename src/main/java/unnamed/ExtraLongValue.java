/*
 * Event payload pairing a NamedValue key with one public, mutable long.
 */
package unnamed;

public class ExtraLongValue extends NamedValue {
    public long value;

    public ExtraLongValue(String key, long value) {
        super(key);
        this.value = value;
    }
}
