/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a point of a heatmap, in pixels of the heatmap's Resolution (x to the right, y down).
 * Nothing in the app builds one; HeatmapGenerator takes a list of them.
 */
package com.ixbetia.platform.kantai;

public final class HeatmapPoint {
    final float x;
    final float y;

    public HeatmapPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "HeatmapPoint{" + "x=" + x + ", " + "y=" + y + "}";
    }
}
