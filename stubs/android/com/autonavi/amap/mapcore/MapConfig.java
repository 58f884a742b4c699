/*
 * Stand-in for AMap's com.autonavi.amap.mapcore.MapConfig (the AMap 3D map SDK needs its native
 * renderer): the settings a map's draw and camera passes read - here the zoom range the camera may
 * take.
 */
package com.autonavi.amap.mapcore;

public class MapConfig {
    public float minZoomLevel = 3f;
    public float maxZoomLevel = 20f;
}
