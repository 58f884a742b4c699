/*
 * Integer rectangle with a cached centre point, used for inclusive point-containment tests and
 * strict overlap tests.
 */
package unnamed;

import com.autonavi.amap.mapcore.IPoint;

/**
 * 边界类
 */

public class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int centerX;
    public int centerY;

    /**
     * Arguments run left, right, top, bottom, which differs from the left, top, right, bottom
     * order of the fields.
     */
    public Bounds(int l, int r, int t, int b) {
        setBounds(l, r, t, b);
    }


    public void setBounds(int l, int r, int t, int b) {
        left = l;
        top = t;
        right = r;
        bottom = b;
        // Integer division truncates, so l=0 and r=5 give centerX 2.
        centerX = (l + r) / 2;
        centerY = (t + b) / 2;
    }

    public boolean contains(int x, int y) {
        // Edges are inclusive, so a point lying exactly on right or bottom counts as inside.
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public boolean contains(IPoint p) {
        return p != null && contains(p.x, p.y);
    }

    public boolean intersects(int l, int r, int t, int b) {
        // Comparisons are strict: two rectangles that only share an edge, such as right=10 against
        // l=10, do not intersect.
        return l < right && left < r && t < bottom && top < b;
    }

    public boolean intersects(Bounds b) {
        return b != null && intersects(b.left, b.right, b.top, b.bottom);
    }

}
