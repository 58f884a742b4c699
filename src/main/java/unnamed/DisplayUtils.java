/*
 * Reads screen metrics from the application context: screen width, dp-to-pixel conversion and the
 * system status bar height.
 */
package unnamed;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

public class DisplayUtils {
    public static int getScreenWidth() {
        return ZeppApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp) {
        float scale = ZeppApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = ZeppApplication.getAppContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, so the height falls back to
        // 0.
        if (resourceId > 0)
            result = ZeppApplication.getAppContext()
                    .getResources().getDimensionPixelSize(resourceId);
        return result;
    }
}
