/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bse is m4m's Android media object
 * factory, made from a Context; g() gives its EGL helper, which GL effects are made with. There is
 * no GL on the JVM, so the helper only names the factory it belongs to.
 */
package unnamed;

import android.content.Context;

public class bse {
    /** The factory's EGL helper. */
    public static final class EglUtil {
        public final bse factory;

        EglUtil(bse factory) {
            this.factory = factory;
        }
    }

    public final Context context;
    private final EglUtil eglUtil = new EglUtil(this);

    public bse(Context context) {
        this.context = context;
    }

    public EglUtil g() {
        return eglUtil;
    }
}
