/*
 * Stand-in for AMap's com.amap.api.maps.model.Gradient (the AMap 3D map SDK needs its native
 * renderer): the colours of a heat map and the rising fractions (0..1) at which each starts.
 */
package com.amap.api.maps.model;

public final class Gradient {
    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        if (colors == null || startPoints == null) {
            throw new IllegalArgumentException("colors and startPoints must not be null");
        }
        if (colors.length != startPoints.length) {
            throw new IllegalArgumentException("colors and startPoints should be same length");
        }
        if (colors.length == 0) {
            throw new IllegalArgumentException("No colors have been defined");
        }
        for (int i = 0; i < startPoints.length; i++) {
            if (startPoints[i] < 0f || startPoints[i] > 1f || (i > 0 && startPoints[i] <= startPoints[i - 1])) {
                throw new IllegalArgumentException("startPoints should be in increasing order, within 0..1");
            }
        }
        this.colors = colors.clone();
        this.startPoints = startPoints.clone();
    }

    public int[] getColors() {
        return colors.clone();
    }

    public float[] getStartPoints() {
        return startPoints.clone();
    }
}
