/*
 * Immutable pairing of an HmPoint with a float weight, each read back unchanged through its
 * getter.
 */
package com.ixbetia.platform.heatmap;

public final class HmWeightPoint {
    final HmPoint point;
    final float weight;

    public HmWeightPoint(HmPoint point,
            float weight) {
        this.point = point;
        this.weight = weight;
    }

    public HmPoint getPoint() {
        return point;
    }

    public float getWeight() { 
        return weight;
    }
}
