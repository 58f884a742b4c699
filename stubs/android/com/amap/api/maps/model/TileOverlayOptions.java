/*
 * Stand-in for AMap's com.amap.api.maps.model.TileOverlayOptions (the AMap 3D map SDK needs its
 * native renderer): keeps the tile provider a tile overlay is made from.
 */
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        this.tileProvider = provider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
