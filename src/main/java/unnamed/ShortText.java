/*
 * TextValue subtype with no extra state, told apart from other text values only by its type.
 */
package unnamed;

public class ShortText extends TextValue {
    public ShortText(String text) {
        super(text);
    }
}
