/*
 * Stand-in for AMap's com.amap.api.maps.model.MultiPointOverlayOptions (the AMap 3D map SDK needs
 * its native renderer): the options a multi-point overlay is made from. The callers set none.
 */
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
}
