/*
 * Reads DisplayMetrics from a Context's resources for the screen width and for dp to pixel
 * conversion. dp2px and toPx only forward to dpToPx.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels and reads the screen size, for any Context.
 */
public class DimenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * Rounds to the nearest pixel, as DisplayUtils.dpToPx does.
     */
    public static int dpToPx(Context context, float dp) {
        // 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which casts to 5 pixels.
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    /**
     * Same result as dpToPx for every input.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
