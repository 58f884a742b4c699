/*
 * Stand-in for AMap's com.autonavi.amap.mapcore.interfaces.IMultiPointOverlay (the AMap 3D map SDK
 * needs its native renderer): what a multi-point overlay offers its manager - draw, tap hit-test
 * and destroy.
 */
package com.autonavi.amap.mapcore.interfaces;

import com.amap.api.maps.model.MultiPointItem;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapConfig;

public interface IMultiPointOverlay {
    void draw(MapConfig config, float[] regionParams, float[] vPT);

    MultiPointItem onClick(IPoint point);

    void destroy(boolean removeFromManager);
}
