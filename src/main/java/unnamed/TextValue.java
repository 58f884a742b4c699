/*
 * Base holder of one text string, extended by the short, long and flagged text types.
 */
package unnamed;

public class TextValue {
    public String text;

    public TextValue(String text) {
        this.text = text;
    }
}
