/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy ImageZoomHelper
 * uses: an immutable float point.
 */
package unnamed;

public final class PointF2 {
    public final float x;
    public final float y;

    private PointF2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PointF2 of(float x, float y) {
        return new PointF2(x, y);
    }
}
