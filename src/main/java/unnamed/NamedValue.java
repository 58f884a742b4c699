/*
 * Abstract base giving each event payload a public, mutable string key; the subclasses here add
 * one value field or none.
 */
package unnamed;

public abstract class NamedValue {
    public String key;

    public NamedValue(String key) {
        this.key = key;
    }
}
