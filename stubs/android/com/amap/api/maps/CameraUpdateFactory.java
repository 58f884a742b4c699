/*
 * Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory (the AMap 3D map SDK needs its native
 * renderer): makes camera changes. newLatLngBounds centres the box (in Web-Mercator space) and
 * takes the largest zoom at which it fits the map view less the padding on each side; an empty box
 * changes nothing, and a view not yet laid out keeps the zoom.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Only bounds fitting is offered here. The SDK's factory also builds zoom-in, zoom-out, zoom-to,
 * new-target and new-camera-position changes.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float minZoom, float maxZoom) {
                if (bounds == null || bounds.isEmpty()) {
                    return current;
                }
                double west = Mercator.x(bounds.southwest.longitude);
                double east = Mercator.x(bounds.northeast.longitude);
                double north = Mercator.y(bounds.northeast.latitude);
                double south = Mercator.y(bounds.southwest.latitude);
                float zoom = current.zoom;
                int usableWidth = width - 2 * padding;
                int usableHeight = height - 2 * padding;
                if (usableWidth > 0 && usableHeight > 0) {
                    double spanX = east - west;
                    double spanY = south - north;
                    double zoomX = spanX > 0 ? log2(usableWidth / (spanX * Mercator.TILE_SIZE)) : maxZoom;
                    double zoomY = spanY > 0 ? log2(usableHeight / (spanY * Mercator.TILE_SIZE)) : maxZoom;
                    zoom = (float) Math.max(minZoom, Math.min(maxZoom, Math.min(zoomX, zoomY)));
                }
                return new CameraPosition(Mercator.toLatLng((west + east) / 2, (north + south) / 2),
                        zoom, current.tilt, current.bearing);
            }
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
