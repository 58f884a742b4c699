/*
 * Stand-in for AMap's com.amap.api.maps.Projection (the AMap 3D map SDK needs its native renderer):
 * turns a point on the map view (pixels from its top-left) into the latitude/longitude under it,
 * by Web-Mercator from the camera the map had when getProjection() was called (north up, no tilt).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Bearing and tilt are ignored here, unlike the SDK's Projection, which maps through the
     * rotated, tilted view.
     */
    public LatLng fromScreenLocation(Point point) {
        double world = Mercator.worldSize(camera.zoom);
        double x = Mercator.x(camera.target.longitude) + (point.x - width / 2.0) / world;
        double y = Mercator.y(camera.target.latitude) + (point.y - height / 2.0) / world;
        return Mercator.toLatLng(x, Math.max(0.0, Math.min(1.0, y)));
    }
}
