/* Stand-in for the Java side of the app maker's native heat-map library (zplheatmap-native, which
 * can't be had): a point of the heat map, x = longitude and y = latitude for locations. Plain Java
 * record. */
package com.ixbetia.platform.heatmap;

public final class HmPoint {
    final double x;
    final double y;

    public HmPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return "HmPoint{x=" + x + ", y=" + y + "}";
    }
}
