/*
 * Declares Realm accessor pairs for a step summary tied to a playerId and happenedAt time. It
 * holds a float durationSec, int step counts for walk, fastWalk, jog, run and sprint with a total,
 * float distances for walk, run and sprint with a total, and the maxSprintSpeed and totalSprints.
 */
package io.realm;

public interface StepSampleRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$playerId();
    public void realmSet$playerId(String value);
    public long realmGet$happenedAt();
    public void realmSet$happenedAt(long value);
    public float realmGet$durationSec();
    public void realmSet$durationSec(float value);
    /**
     * Each count is its own int, so nothing here keeps totalSteps equal to the sum of the per-pace
     * counts; code that needs that must maintain it.
     */
    public int realmGet$totalSteps();
    public void realmSet$totalSteps(int value);
    public int realmGet$walkSteps();
    public void realmSet$walkSteps(int value);
    public int realmGet$jogSteps();
    public void realmSet$jogSteps(int value);
    public int realmGet$runSteps();
    public void realmSet$runSteps(int value);
    public int realmGet$sprintSteps();
    public void realmSet$sprintSteps(int value);
    /**
     * Distances have no jog or fastWalk entry, so step counts and distances do not map one to one.
     */
    public float realmGet$totalDistance();
    public void realmSet$totalDistance(float value);
    public float realmGet$walkDistance();
    public void realmSet$walkDistance(float value);
    public float realmGet$runDistance();
    public void realmSet$runDistance(float value);
    public float realmGet$sprintDistance();
    public void realmSet$sprintDistance(float value);
    public float realmGet$maxSprintSpeed();
    public void realmSet$maxSprintSpeed(float value);
    public int realmGet$fastWalkSteps();
    public void realmSet$fastWalkSteps(int value);
    public int realmGet$totalSprints();
    public void realmSet$totalSprints(int value);
}
