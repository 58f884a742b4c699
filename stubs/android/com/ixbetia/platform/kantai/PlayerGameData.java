/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: the figures shown for a highlighted player (already formatted text).
 */
package com.ixbetia.platform.kantai;

public final class PlayerGameData {
    final String maxSpeed;
    final String totalDistance;
    final String walkDistance;
    final String runDistance;
    final String sprintDistance;
    final String distanceCovered;
    final String kicks;
    final String sprints;

    public PlayerGameData(String maxSpeed, String totalDistance, String walkDistance, String runDistance, String sprintDistance, String distanceCovered, String kicks, String sprints) {
        this.maxSpeed = maxSpeed;
        this.totalDistance = totalDistance;
        this.walkDistance = walkDistance;
        this.runDistance = runDistance;
        this.sprintDistance = sprintDistance;
        this.distanceCovered = distanceCovered;
        this.kicks = kicks;
        this.sprints = sprints;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getTotalDistance() {
        return totalDistance;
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

    public String getKicks() {
        return kicks;
    }

    public String getSprints() {
        return sprints;
    }

    @Override
    public String toString() {
        return "PlayerGameData{" + "maxSpeed=" + maxSpeed + ", " + "totalDistance=" + totalDistance + ", " + "walkDistance=" + walkDistance + ", " + "runDistance=" + runDistance + ", " + "sprintDistance=" + sprintDistance + ", " + "distanceCovered=" + distanceCovered + ", " + "kicks=" + kicks + ", " + "sprints=" + sprints + "}";
    }
}
