/*
 * Serializable holder of heatmap data: a two-halves flag, a list of base values, integer grids for
 * the whole game and for each half, and rows of editing values. There is no logic beyond getters
 * and setters. Each getter returns the very list that was set, and each setter stores the caller's
 * list itself.
 */
package com.ixbetia.eaglesoccer.feature.base.data.viewmodel;

import java.io.Serializable;
import java.util.List;

public class Heatmap implements Serializable {

    private boolean hasTwoHalves;
    /**
     * A flat list of doubles, unlike the grids below.
     */
    private List<Double> base;
    /**
     * A list of rows, each row a list of integers; nothing here checks that the rows have equal
     * length.
     */
    private List<List<Integer>> fullMap;
    private List<List<Integer>> firstHalfMap;
    private List<List<Integer>> secondHalfMap;
    /**
     * Rows of doubles; the same shape is used by HeatmapViewModel's editing field.
     */
    private List<List<Double>> editing;

    public boolean isHasTwoHalves() {
        return hasTwoHalves;
    }

    public void setHasTwoHalves(boolean hasTwoHalves) {
        this.hasTwoHalves = hasTwoHalves;
    }

    public List<Double> getBase() {
        return this.base;
    }

    public void setBase(List<Double> base) {
        this.base = base;
    }

    public List<List<Integer>> getFullMap() {
        return this.fullMap;
    }

    public void setFullMap(List<List<Integer>> fullMap) {
        this.fullMap = fullMap;
    }

    public List<List<Integer>> getFirstHalfMap() {
        return this.firstHalfMap;
    }

    public void setFirstHalfMap(List<List<Integer>> firstHalfMap) {
        this.firstHalfMap = firstHalfMap;
    }

    public List<List<Integer>> getSecondHalfMap() {
        return this.secondHalfMap;
    }

    public void setSecondHalfMap(List<List<Integer>> secondHalfMap) {
        this.secondHalfMap = secondHalfMap;
    }

    public List<List<Double>> getEditing() {
        return this.editing;
    }

    public void setEditing(List<List<Double>> editing) {
        this.editing = editing;
    }
}
