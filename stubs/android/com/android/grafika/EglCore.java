/* Stand-in for grafika's EglCore (Google's sample code, not served): the EGL display and context.
 * EGL can't run on the JVM, so it holds the shared context and flags it was given and whether it
 * was released. */
package com.android.grafika;

import android.opengl.EGLContext;

public class EglCore {

    /** The surfaces will feed a video encoder. */
    public static final int FLAG_RECORDABLE = 0x01;

    private final EGLContext sharedContext;
    private final int flags;
    private boolean released;

    public EglCore(EGLContext sharedContext, int flags) {
        this.sharedContext = sharedContext;
        this.flags = flags;
    }

    public void release() {
        released = true;
    }
}
