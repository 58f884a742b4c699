/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a player's figures in a game collection (already formatted text) and the minutes of his
 * goals.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerPlayerGameData {
    final String shots;
    final String distanceRun;
    final String kicks;
    final String sprints;
    final String goals;
    final String goalRatio;
    final String walkDistance;
    final String runDistance;
    final String sprintDistance;
    final String distanceCovered;
    final String maxSpeed;
    final String maxKickSpeed;
    final String timeUsed;
    final ArrayList<Integer> goalTimeList;

    public SoccerPlayerGameData(String shots, String distanceRun, String kicks, String sprints, String goals, String goalRatio, String walkDistance, String runDistance, String sprintDistance, String distanceCovered, String maxSpeed, String maxKickSpeed, String timeUsed, ArrayList<Integer> goalTimeList) {
        this.shots = shots;
        this.distanceRun = distanceRun;
        this.kicks = kicks;
        this.sprints = sprints;
        this.goals = goals;
        this.goalRatio = goalRatio;
        this.walkDistance = walkDistance;
        this.runDistance = runDistance;
        this.sprintDistance = sprintDistance;
        this.distanceCovered = distanceCovered;
        this.maxSpeed = maxSpeed;
        this.maxKickSpeed = maxKickSpeed;
        this.timeUsed = timeUsed;
        this.goalTimeList = goalTimeList;
    }

    public String getShots() {
        return shots;
    }

    public String getDistanceRun() {
        return distanceRun;
    }

    public String getKicks() {
        return kicks;
    }

    public String getSprints() {
        return sprints;
    }

    public String getGoals() {
        return goals;
    }

    public String getGoalRatio() {
        return goalRatio;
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

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getMaxKickSpeed() {
        return maxKickSpeed;
    }

    public String getTimeUsed() {
        return timeUsed;
    }

    public ArrayList<Integer> getGoalTimeList() {
        return goalTimeList;
    }

    @Override
    public String toString() {
        return "SoccerPlayerGameData{" + "shots=" + shots + ", " + "distanceRun=" + distanceRun + ", " + "kicks=" + kicks + ", " + "sprints=" + sprints + ", " + "goals=" + goals + ", " + "goalRatio=" + goalRatio + ", " + "walkDistance=" + walkDistance + ", " + "runDistance=" + runDistance + ", " + "sprintDistance=" + sprintDistance + ", " + "distanceCovered=" + distanceCovered + ", " + "maxSpeed=" + maxSpeed + ", " + "maxKickSpeed=" + maxKickSpeed + ", " + "timeUsed=" + timeUsed + ", " + "goalTimeList=" + goalTimeList + "}";
    }
}
