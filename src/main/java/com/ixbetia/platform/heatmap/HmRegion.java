/*
 * Immutable holder of four HmPoint corners, stored in the order given with no check on their
 * layout or for null; each getter returns the stored reference.
 */
package com.ixbetia.platform.heatmap;

public final class HmRegion {
    final HmPoint leftTop;
    final HmPoint rightTop;
    final HmPoint leftBottom;
    final HmPoint rightBottom;

    public HmRegion(HmPoint leftTop,
            HmPoint rightTop,
            HmPoint leftBottom,
            HmPoint rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    public HmPoint getLeftTop() {
        return leftTop;
    }

    public HmPoint getRightTop() {
        return rightTop;
    }

    public HmPoint getLeftBottom() { 
        return leftBottom;
    }

    public HmPoint getRightBottom() {
        return rightBottom;
    }
}
