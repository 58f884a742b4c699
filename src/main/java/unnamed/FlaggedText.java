/*
 * Text value that also carries a flagged boolean. The boolean constructor stores null as the text.
 */
package unnamed;

public class FlaggedText extends TextValue{
    public boolean flagged;

    public FlaggedText(String text) {
        super(text);
    }

    public FlaggedText(boolean flagged) {
        super(null);
        this.flagged = flagged;
    }
}
