/*
 * Sets a TextView's enabled flag and swaps its text colour between two static resources, leaving
 * the background untouched; a null view is ignored.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.ixbetia.commonui.R;

public class EnabledTextStyle {
    private static int enabledTextColorRes = R.color.green_blue;
    private static int disabledTextColorRes = R.color.white_30_alpha;

    public static void enable(Context context, TextView textView) {
        if (textView == null)  return;

        textView.setEnabled(true);
        textView.setTextColor(context.getResources().getColor(enabledTextColorRes));
    }

    /**
     * Only the colour changes; unlike EnabledBackgroundStyle, the background keeps whatever the
     * layout gave it.
     */
    public static void disable(Context context, TextView textView) {
        if (textView == null) return;

        textView.setEnabled(false);
        textView.setTextColor(context.getResources().getColor(disabledTextColorRes));
    }

}
