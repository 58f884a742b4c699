/*
 * Stand-in for AMap's com.amap.api.maps.model.TileOverlay (the AMap 3D map SDK needs its native
 * renderer): a tile layer added to an AMap. It draws nothing; remove() takes it off the map it was
 * added to.
 */
package com.amap.api.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> owner;
    private final TileOverlayOptions options;

    /** Made by AMap.addTileOverlay; owner is the map's list of overlays. */
    public TileOverlay(List<TileOverlay> owner, TileOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() {
        synchronized (owner) {
            owner.remove(this);
        }
    }

    public TileOverlayOptions getOptions() {
        return options;
    }
}
