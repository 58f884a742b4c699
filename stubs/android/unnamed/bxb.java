/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bxb is a blur video effect with its blur
 * radius, kept as configuration.
 */
package unnamed;

import android.content.Context;

public class bxb extends btb {
    public final Context context;
    public final int radius;

    public bxb(int angle, Context context, bse.EglUtil eglUtil, int radius) {
        super(angle, eglUtil);
        this.context = context;
        this.radius = radius;
    }
}
