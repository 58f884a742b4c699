/*
 * Empty class with a public no-argument constructor and no state.
 */
package com.ixbetia.platform.heatmaputils;

public class BaseHeatmapGenerator {
    public BaseHeatmapGenerator() {
    }
}
