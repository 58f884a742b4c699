/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a scorer and the minutes of his goals.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerGoalInfo {
    final PlayerInfo scorer;
    final ArrayList<Integer> goalTimeList;

    public SoccerGoalInfo(PlayerInfo scorer, ArrayList<Integer> goalTimeList) {
        this.scorer = scorer;
        this.goalTimeList = goalTimeList;
    }

    public PlayerInfo getScorer() {
        return scorer;
    }

    public ArrayList<Integer> getGoalTimeList() {
        return goalTimeList;
    }

    @Override
    public String toString() {
        return "SoccerGoalInfo{" + "scorer=" + scorer + ", " + "goalTimeList=" + goalTimeList + "}";
    }
}
