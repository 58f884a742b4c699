/*
 * Holds the two lists of RecommendGame records that are passed around together, nearby games and
 * team games, in one Serializable object. Each list stays null until its setter runs.
 */
package com.ixbetia.eaglesoccer.feature.game.data;

import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;

import java.io.Serializable;
import java.util.List;

public class HomeViewData implements Serializable {

    private List<RecommendGame> nearByGames;

    private List<RecommendGame> teamGames;

    public List<RecommendGame> getNearByGames() {
        return nearByGames;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes show through
     * here.
     */
    public void setNearByGames(List<RecommendGame> nearByGames) {
        this.nearByGames = nearByGames;
    }

    public List<RecommendGame> getTeamGames() {
        return teamGames;
    }

    public void setTeamGames(List<RecommendGame> teamGames) {
        this.teamGames = teamGames;
    }
}
