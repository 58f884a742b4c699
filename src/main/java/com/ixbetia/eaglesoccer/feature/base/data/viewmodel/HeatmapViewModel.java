/*
 * Serializable view-side heatmap holder whose maps are lists of GPSPoint rather than Heatmap's
 * integer grids. It keeps the editing rows and a halves flag alongside them. No conversion happens
 * in this class; it only stores and returns list references.
 */
package com.ixbetia.eaglesoccer.feature.base.data.viewmodel;

import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.GPSPoint;

import java.io.Serializable;
import java.util.List;

public class HeatmapViewModel implements Serializable {
    /**
     * Points for the whole game; the two fields below hold the per-half splits.
     */
    private List<GPSPoint> fullMap;
    private List<GPSPoint> firstHalfMap;
    private List<GPSPoint> secondHalfMap;
    private List<List<Double>> editing;
    /**
     * Named hasHalves here but hasTwoHalves in Heatmap.
     */
    private boolean hasHalves;

    public List<GPSPoint> getFullMap() {
        return this.fullMap;
    }

    public void setFullMap(List<GPSPoint> fullMap) {
        this.fullMap = fullMap;
    }

    public List<GPSPoint> getFirstHalfMap() {
        return this.firstHalfMap;
    }

    public void setFirstHalfMap(List<GPSPoint> firstHalfMap) {
        this.firstHalfMap = firstHalfMap;
    }

    public List<GPSPoint> getSecondHalfMap() {
        return this.secondHalfMap;
    }

    public void setSecondHalfMap(List<GPSPoint> secondHalfMap) {
        this.secondHalfMap = secondHalfMap;
    }

    public List<List<Double>> getEditing() {
        return this.editing;
    }

    public void setEditing(List<List<Double>> editing) {
        this.editing = editing;
    }

    public boolean isHasHalves() {
        return hasHalves;
    }

    public void setHasHalves(boolean hasHalves) {
        this.hasHalves = hasHalves;
    }
}
