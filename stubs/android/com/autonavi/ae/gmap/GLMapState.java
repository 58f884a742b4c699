/*
 * Stand-in for AMap's com.autonavi.ae.gmap.GLMapState (the AMap 3D map SDK needs its native
 * renderer): the map engine's view state - zoom, centre on the world pixel plane, camera tilt and
 * rotation - kept as set.
 */
package com.autonavi.ae.gmap;

public class GLMapState {
    private float mapZoomer;
    private int geoCenterX;
    private int geoCenterY;
    private float cameraDegree;
    private float mapAngle;

    public void setMapZoomer(float zoom) {
        this.mapZoomer = zoom;
    }

    public float getMapZoomer() {
        return mapZoomer;
    }

    public void setMapGeoCenter(int x, int y) {
        this.geoCenterX = x;
        this.geoCenterY = y;
    }

    public int getMapGeoCenterX() {
        return geoCenterX;
    }

    public int getMapGeoCenterY() {
        return geoCenterY;
    }

    public void setCameraDegree(float degree) {
        this.cameraDegree = degree;
    }

    public float getCameraDegree() {
        return cameraDegree;
    }

    public void setMapAngle(float angle) {
        this.mapAngle = angle;
    }

    public float getMapAngle() {
        return mapAngle;
    }
}
