/*
 * Pairs a game id with a heat map for updating that game's report; both are set through setters
 * after default construction.
 */
package com.ixbetia.eaglesoccer.network.request;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;

import java.io.Serializable;

public class UpdateSoccerGameReportHeatMapRequest implements Serializable {

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    private String gameId;
    private Heatmap heatMap;

    public Heatmap getHeatMap() {
        return heatMap;
    }

    public void setHeatMap(Heatmap heatMap) {
        this.heatMap = heatMap;
    }

}
