/* Stand-in for the Java side of the app maker's native heat-map library (zplheatmap-native, which
 * can't be had): the size in pixels of the heat-map image to make. Plain Java record. */
package com.ixbetia.platform.heatmap;

public final class HmResolution {
    final int width;
    final int height;

    public HmResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "HmResolution{width=" + width + ", height=" + height + "}";
    }
}
