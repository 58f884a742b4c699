package com.ixbetia.platform.heatmap;

/**
 * Generate state listener.
 */
public abstract class HmGeneratorListener {
    /**
     * Heat map generated notification.
     * @param width Heat map image width
     * @param height heat map image height
     * @param rgbaData raw rgba data.
     * @param succeed true if heatmap is generated successfully
     */
    public abstract void onHeatmapDone(int width, int height, byte[] rgbaData, boolean succeed);
}
