/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a team's figures in a game collection (already formatted text), its scorers and
 * highlighted players.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerTeamGameData {
    final String shots;
    final String goalRatio;
    final String ballPossession;
    final String distanceRun;
    final String kicks;
    final String walkDistance;
    final String runDistance;
    final String sprintDistance;
    final String distanceCovered;
    final String saves;
    final String sprints;
    final String fouls;
    final String redCards;
    final ArrayList<SoccerGoalInfo> goalScorers;
    final ArrayList<HighlightPlayer> topPlayers;

    public SoccerTeamGameData(String shots, String goalRatio, String ballPossession, String distanceRun, String kicks, String walkDistance, String runDistance, String sprintDistance, String distanceCovered, String saves, String sprints, String fouls, String redCards, ArrayList<SoccerGoalInfo> goalScorers, ArrayList<HighlightPlayer> topPlayers) {
        this.shots = shots;
        this.goalRatio = goalRatio;
        this.ballPossession = ballPossession;
        this.distanceRun = distanceRun;
        this.kicks = kicks;
        this.walkDistance = walkDistance;
        this.runDistance = runDistance;
        this.sprintDistance = sprintDistance;
        this.distanceCovered = distanceCovered;
        this.saves = saves;
        this.sprints = sprints;
        this.fouls = fouls;
        this.redCards = redCards;
        this.goalScorers = goalScorers;
        this.topPlayers = topPlayers;
    }

    public String getShots() {
        return shots;
    }

    public String getGoalRatio() {
        return goalRatio;
    }

    public String getBallPossession() {
        return ballPossession;
    }

    public String getDistanceRun() {
        return distanceRun;
    }

    public String getKicks() {
        return kicks;
    }

    public String getWalkDistance() {
        return walkDistance;
    }

    public String getRunDistance() {
        return runDistance;
    }

    public String getSprintDistance() {
        return sprintDistance;
    }

    public String getDistanceCovered() {
        return distanceCovered;
    }

    public String getSaves() {
        return saves;
    }

    public String getSprints() {
        return sprints;
    }

    public String getFouls() {
        return fouls;
    }

    public String getRedCards() {
        return redCards;
    }

    public ArrayList<SoccerGoalInfo> getGoalScorers() {
        return goalScorers;
    }

    public ArrayList<HighlightPlayer> getTopPlayers() {
        return topPlayers;
    }

    @Override
    public String toString() {
        return "SoccerTeamGameData{" + "shots=" + shots + ", " + "goalRatio=" + goalRatio + ", " + "ballPossession=" + ballPossession + ", " + "distanceRun=" + distanceRun + ", " + "kicks=" + kicks + ", " + "walkDistance=" + walkDistance + ", " + "runDistance=" + runDistance + ", " + "sprintDistance=" + sprintDistance + ", " + "distanceCovered=" + distanceCovered + ", " + "saves=" + saves + ", " + "sprints=" + sprints + ", " + "fouls=" + fouls + ", " + "redCards=" + redCards + ", " + "goalScorers=" + goalScorers + ", " + "topPlayers=" + topPlayers + "}";
    }
}
