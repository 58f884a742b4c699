/*
 * Stand-in for AMap's com.autonavi.amap.mapcore.AbstractCameraUpdateMessage (the AMap 3D map SDK
 * needs its native renderer): one camera change, applied to a map state by runCameraUpdate. It
 * carries the wanted zoom (NaN: keep) and centre (null: keep) and the map's config.
 */
package com.autonavi.amap.mapcore;

import com.autonavi.ae.gmap.GLMapState;

public abstract class AbstractCameraUpdateMessage {
    public MapConfig mapConfig;
    public float zoom = Float.NaN;
    public IPoint geoPoint;

    public abstract void runCameraUpdate(GLMapState glMapState);

    public abstract void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage delegate);
}
