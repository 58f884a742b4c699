/* Stand-in for grafika's WindowSurface (Google's sample code, not served), named as the code calls
 * it: an EGL surface on a window (a SurfaceTexture or a Surface). EGL can't run on the JVM, so it
 * holds what it was given, the last presentation time and how many frames were swapped; a swap on a
 * Surface posts the (empty) frame to it; release() releases a Surface it was told to own. */
package com.android.grafika;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class EglWindowSurface {

    private final EglCore eglCore;
    private final Object window;
    private final boolean releaseSurface;
    private long presentationTimeNs;
    private int framesSwapped;

    public EglWindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        this(eglCore, surfaceTexture, false);
    }

    public EglWindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this(eglCore, (Object) surface, releaseSurface);
    }

    private EglWindowSurface(EglCore eglCore, Object window, boolean releaseSurface) {
        if (eglCore == null) throw new IllegalArgumentException("no EglCore");
        this.eglCore = eglCore;
        this.window = window;
        this.releaseSurface = releaseSurface;
    }

    /** Makes this surface the one drawn to; nothing to do without GL. */
    public void makeCurrent() {
    }

    public void setPresentationTime(long nsecs) {
        presentationTimeNs = nsecs;
    }

    /** The frame drawn goes to the window: a Surface's consumer (an encoder) receives it. */
    public boolean swapBuffers() {
        framesSwapped++;
        if (window instanceof Surface && ((Surface) window).isValid()) {
            Surface surface = (Surface) window;
            surface.unlockCanvasAndPost(surface.lockCanvas(null));
        }
        return true;
    }

    public void release() {
        if (releaseSurface && window instanceof Surface) {
            ((Surface) window).release();
        }
    }
}
