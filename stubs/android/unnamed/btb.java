/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: btb is m4m's video effect - the segment
 * of the video it applies to (a() / a(btm)) and its rotation angle. There is no GL on the JVM, so
 * an effect is configuration only.
 */
package unnamed;

public abstract class btb {
    public final int angle;
    public final bse.EglUtil eglUtil;
    private btm segment = new btm(0, 0);

    protected btb(int angle, bse.EglUtil eglUtil) {
        this.angle = angle;
        this.eglUtil = eglUtil;
    }

    public btm a() {
        return segment;
    }

    public void a(btm segment) {
        this.segment = segment;
    }
}
