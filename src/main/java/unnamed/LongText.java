/*
 * TextValue subtype with no extra state; only its type sets it apart.
 */
package unnamed;

public class LongText extends TextValue {
    public LongText(String text) {
        super(text);
    }
}
