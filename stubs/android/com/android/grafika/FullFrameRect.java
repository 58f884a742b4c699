/* Stand-in for grafika's FullFrameRect (Google's sample code, not served): draws a texture over the
 * whole viewport. GL can't run on the JVM, so it hands out texture ids from a counter, remembers
 * the last texture drawn and holds its program until released. */
package com.android.grafika;

import java.util.concurrent.atomic.AtomicInteger;

public class FullFrameRect {

    private static final AtomicInteger NEXT_TEXTURE_ID = new AtomicInteger(1);

    private Texture2dProgram program;
    private int lastTextureDrawn;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    public int createTextureObject() {
        return NEXT_TEXTURE_ID.getAndIncrement();
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        lastTextureDrawn = textureId;
    }

    /** doEglCleanup: whether the GL program would be deleted too; here the program is dropped. */
    public void release(boolean doEglCleanup) {
        program = null;
    }
}
