/*
 * Stand-in for AMap's com.amap.api.maps.model.TileProvider (the AMap 3D map SDK needs its native
 * renderer): what a tile overlay takes its tiles from. Nothing is drawn on the JVM, so no tile is
 * ever asked for.
 */
package com.amap.api.maps.model;

public interface TileProvider {
}
