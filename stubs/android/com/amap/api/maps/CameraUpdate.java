/*
 * Stand-in for AMap's com.amap.api.maps.CameraUpdate (the AMap 3D map SDK needs its native
 * renderer): a camera change made by CameraUpdateFactory; AMap.moveCamera applies it to the map's
 * camera position, given the map view's size.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height, float minZoom, float maxZoom);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, int width, int height, float minZoom, float maxZoom) {
        return change.apply(current, width, height, minZoom, maxZoom);
    }
}
