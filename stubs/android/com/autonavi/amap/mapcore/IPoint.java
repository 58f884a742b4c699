/*
 * Stand-in for AMap's com.autonavi.amap.mapcore.IPoint (the AMap 3D map SDK needs its native
 * renderer): an integer point of the map's world pixel plane.
 */
package com.autonavi.amap.mapcore;

public class IPoint {
    public int x;
    public int y;

    public IPoint() {
    }

    public IPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "IPoint(" + x + ", " + y + ")";
    }
}
