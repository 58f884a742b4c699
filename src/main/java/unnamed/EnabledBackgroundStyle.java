/*
 * Switches a TextView between two looks and sets its enabled flag to match. The enabled look uses
 * a drawable background with dark text, and the disabled look uses a flat gray background with
 * faded text. Both methods read the four static resource ids and return at once for a null view.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;

/**
 * 设置按钮使能状态时, 背景和文本颜色的样式
 */
public class EnabledBackgroundStyle {
    private static int enabledBackgroundRes = R.drawable.sp_yellow_rect_no_corner_selector;
    private static int enabledTextColorRes = R.color.common_dark_1;
    private static int disabledBackgroundColorRes = com.ixbetia.commonui.R.color.activating_gray;
    private static int disabledTextColorRes = com.ixbetia.commonui.R.color.black_30_alpha;

    public static void applyEnabledStyle(Context context, TextView textView) {
        if (textView == null) return;

        textView.setEnabled(true);
        textView.setTextColor(context.getResources().getColor(enabledTextColorRes));
        // The background is set from a drawable here but from a plain colour in
        // applyDisabledStyle, so each state is applied by a different call.
        textView.setBackground(context.getResources().getDrawable(enabledBackgroundRes));
    }

    public static void applyDisabledStyle(Context context, TextView textView) {
        if (textView == null) return;

        textView.setEnabled(false);
        textView.setTextColor(context.getResources().getColor(disabledTextColorRes));
        textView.setBackgroundColor(context.getResources().getColor(disabledBackgroundColorRes));
    }


}
