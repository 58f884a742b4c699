/* Stand-in for the Java side of the app maker's native tracking library (zpplatform-native, which
 * can't be had): the steps of one sensor over one time window (made by SoccerTrackingDataProcessor)
 * or of one report segment (made by SoccerReportGenerator). Plain Java record. Distances are in
 * metres, speeds in km/h, the duration in seconds. */
package com.ixbetia.platform;

public final class SoccerStepSample {
    final long happenedAt;
    final float durationSec;
    final float totalDistance;
    final float walkDistance;
    final float runDistance;
    final float sprintDistance;
    final int totalSprints;
    final float maxSprintSpeed;
    final int totalSteps;
    final int walkSteps;
    final int fastWalkSteps;
    final int jogSteps;
    final int runSteps;
    final int sprintSteps;

    public SoccerStepSample(long happenedAt, float durationSec, float totalDistance,
            float walkDistance, float runDistance, float sprintDistance, int totalSprints,
            float maxSprintSpeed, int totalSteps, int walkSteps, int fastWalkSteps, int jogSteps,
            int runSteps, int sprintSteps) {
        this.happenedAt = happenedAt;
        this.durationSec = durationSec;
        this.totalDistance = totalDistance;
        this.walkDistance = walkDistance;
        this.runDistance = runDistance;
        this.sprintDistance = sprintDistance;
        this.totalSprints = totalSprints;
        this.maxSprintSpeed = maxSprintSpeed;
        this.totalSteps = totalSteps;
        this.walkSteps = walkSteps;
        this.fastWalkSteps = fastWalkSteps;
        this.jogSteps = jogSteps;
        this.runSteps = runSteps;
        this.sprintSteps = sprintSteps;
    }

    public long getHappenedAt() {
        return happenedAt;
    }

    public float getDurationSec() {
        return durationSec;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public float getRunDistance() {
        return runDistance;
    }

    public float getSprintDistance() {
        return sprintDistance;
    }

    public int getTotalSprints() {
        return totalSprints;
    }

    public float getMaxSprintSpeed() {
        return maxSprintSpeed;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public int getFastWalkSteps() {
        return fastWalkSteps;
    }

    public int getJogSteps() {
        return jogSteps;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public int getSprintSteps() {
        return sprintSteps;
    }

    @Override
    public String toString() {
        return "SoccerStepSample{happenedAt=" + happenedAt + ", durationSec=" + durationSec
                + ", totalDistance=" + totalDistance + ", walkDistance=" + walkDistance
                + ", runDistance=" + runDistance + ", sprintDistance=" + sprintDistance
                + ", totalSprints=" + totalSprints + ", maxSprintSpeed=" + maxSprintSpeed
                + ", totalSteps=" + totalSteps + ", walkSteps=" + walkSteps
                + ", fastWalkSteps=" + fastWalkSteps + ", jogSteps=" + jogSteps
                + ", runSteps=" + runSteps + ", sprintSteps=" + sprintSteps + "}";
    }
}
