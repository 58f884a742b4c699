/*
 * Builds one string with two click targets, split at the first occurrence of split; if split is
 * absent, cs2 alone covers the text.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;

public class SpanUtils {
    public static SpannableString buildClickableText(ClickableSpan cs1, ClickableSpan cs2, String text, String split) {
        SpannableString ss = new SpannableString(text);
        int start = text.indexOf(split);
        int pos = 0;
        // cs1 spans the text before split, and cs2 starts at split itself and ends before the last
        // character.
        if (start != -1) {
            ss.setSpan(cs1, 0, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            pos = start;
        }
        ss.setSpan(cs2, pos, ss.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
