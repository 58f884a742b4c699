/* Stand-in for grafika's Texture2dProgram (Google's sample code, not served): the GL program that
 * draws a texture. OpenGL can't run on the JVM, so it only holds the kind of texture it was made
 * for. */
package com.android.grafika;

public class Texture2dProgram {

    /** The kind of texture drawn: TEXTURE_EXT is an external (camera) texture. */
    public enum ProgramType {
        TEXTURE_EXT
    }

    private final ProgramType programType;

    public Texture2dProgram(ProgramType programType) {
        this.programType = programType;
    }
}
