/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy ImageZoomHelper
 * uses: converts density-independent pixels to pixels with the system display density.
 */
package unnamed;

import android.content.res.Resources;

public class UnitConverter {
    public static float convert(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
