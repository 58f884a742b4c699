/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a team's figures in a practice collection (already formatted text) and its highlighted
 * players.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerTeamPracticeGameData {
    final String distanceRun;
    final String distanceCovered;
    final String kicks;
    final String sprints;
    final String defenses;
    final String saves;
    final ArrayList<HighlightPlayer> topPlayers;

    public SoccerTeamPracticeGameData(String distanceRun, String distanceCovered, String kicks, String sprints, String defenses, String saves, ArrayList<HighlightPlayer> topPlayers) {
        this.distanceRun = distanceRun;
        this.distanceCovered = distanceCovered;
        this.kicks = kicks;
        this.sprints = sprints;
        this.defenses = defenses;
        this.saves = saves;
        this.topPlayers = topPlayers;
    }

    public String getDistanceRun() {
        return distanceRun;
    }

    public String getDistanceCovered() {
        return distanceCovered;
    }

    public String getKicks() {
        return kicks;
    }

    public String getSprints() {
        return sprints;
    }

    public String getDefenses() {
        return defenses;
    }

    public String getSaves() {
        return saves;
    }

    public ArrayList<HighlightPlayer> getTopPlayers() {
        return topPlayers;
    }

    @Override
    public String toString() {
        return "SoccerTeamPracticeGameData{" + "distanceRun=" + distanceRun + ", " + "distanceCovered=" + distanceCovered + ", " + "kicks=" + kicks + ", " + "sprints=" + sprints + ", " + "defenses=" + defenses + ", " + "saves=" + saves + ", " + "topPlayers=" + topPlayers + "}";
    }
}
