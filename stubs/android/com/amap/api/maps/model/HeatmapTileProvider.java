/*
 * Stand-in for AMap's com.amap.api.maps.model.HeatmapTileProvider (the AMap 3D map SDK needs its
 * native renderer): a tile provider that keeps the heat points, gradient and transparency it was
 * built with. Nothing is rendered on the JVM.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;
    private final Gradient gradient;
    private final double transparency;

    private HeatmapTileProvider(Builder builder) {
        this.data = Collections.unmodifiableList(new ArrayList<LatLng>(builder.data));
        this.gradient = builder.gradient;
        this.transparency = builder.transparency;
    }

    public List<LatLng> getData() {
        return data;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public double getTransparency() {
        return transparency;
    }

    /**
     * This builder lacks the radius and weightedData setters that the SDK's
     * HeatmapTileProvider.Builder offers.
     */
    public static class Builder {
        private final List<LatLng> data = new ArrayList<LatLng>();
        private Gradient gradient;
        private double transparency = 0.6;

        public Builder data(Collection<LatLng> points) {
            data.clear();
            if (points != null) {
                data.addAll(points);
            }
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder transparency(double transparency) {
            this.transparency = Math.max(0.0, Math.min(1.0, transparency));
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
