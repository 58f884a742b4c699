/*
 * Stand-in for AMap's com.amap.api.maps.model.MultiPointItem (the AMap 3D map SDK needs its native
 * renderer): one point of a multi-point overlay. getIPoint() gives its Web-Mercator world pixel
 * position at zoom 20 (256-pixel tiles), the integer plane the overlay's quad tree is built on.
 */
package com.amap.api.maps.model;

import com.autonavi.amap.mapcore.IPoint;

public class MultiPointItem {
    /** World width in pixels at zoom 20: 256 * 2^20. */
    public static final int WORLD_SIZE = 256 << 20;

    private final LatLng latLng;
    private final IPoint iPoint;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
        double siny = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double x = (latLng.longitude + 180.0) / 360.0;
        double y = 0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI);
        this.iPoint = new IPoint((int) Math.min(WORLD_SIZE - 1, Math.floor(x * WORLD_SIZE)),
                (int) Math.min(WORLD_SIZE - 1, Math.floor(y * WORLD_SIZE)));
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public IPoint getIPoint() {
        return iPoint;
    }
}
