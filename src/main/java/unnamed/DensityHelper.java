/*
 * Reads the display density from a Context's resources and scales dp by it; the static dpToPx goes
 * through the one shared instance.
 */
package unnamed;

import android.content.Context;

/**
 * Display density of a Context, and dp to pixel conversion with it.
 */
public class DensityHelper {

    private static final DensityHelper instance = new DensityHelper();

    public static DensityHelper getInstance() {
        return instance;
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which the cast truncates to 26.
        return (int) (dp * instance.getDensity(context) + 0.5f);
    }
}
