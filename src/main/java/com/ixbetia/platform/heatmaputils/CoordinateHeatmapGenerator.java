/*
 * Subclass of BaseHeatmapGenerator that adds no state or behavior.
 */
package com.ixbetia.platform.heatmaputils;

public class CoordinateHeatmapGenerator extends BaseHeatmapGenerator {
    public CoordinateHeatmapGenerator() {
        super();
    }
}
