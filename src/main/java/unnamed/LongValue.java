/*
 * Event payload pairing a NamedValue key with one public, mutable long.
 */
package unnamed;

public class LongValue extends NamedValue {
    public long value;

    public LongValue(String name, long value) {
        super(name);
        this.value = value;
    }
}
