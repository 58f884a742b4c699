/*
 * Part of the stand-in for the AMap 3D map SDK (not in the SDK's API): the Web-Mercator math the
 * stand-in camera and projection use. Positions are fractions of the world (0..1 on each axis,
 * y growing southwards); at zoom z the world is 256 * 2^z pixels wide.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

final class Mercator {
    static final double TILE_SIZE = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private Mercator() {
    }

    static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2.0, zoom);
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double siny = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static LatLng toLatLng(double x, double y) {
        return new LatLng(latitude(y), longitude(x));
    }
}
