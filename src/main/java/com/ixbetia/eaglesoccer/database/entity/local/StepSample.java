/*
 * Stores one block of running data in Realm: how long it lasted, distances split into walk, run
 * and sprint bands, a sprint count, peak sprint speed, and step counts split into five gait bands.
 * Every field is a plain value with a getter and setter, so callers work out any totals or ratios.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StepSample extends RealmObject {

    /**
     * Because id is the primary key, a second sample with the same id cannot be stored beside the
     * first.
     */
    @PrimaryKey
    private String id; // 标识id
    /**
     * happenedAt is a long whose unit and epoch are not fixed in this class.
     */
    private long happenedAt; // 数据产生的时间
    private String playerId;
    /**
     * A durationSec of 0 makes any per-second rate divide by zero, which in float arithmetic gives
     * Infinity or NaN rather than an exception. For example, 1200 / 600 = 2 per second, but 1200 /
     * 0 = Infinity.
     */
    private float durationSec;  // 持续时间 秒
    /**
     * totalDistance is stored on its own rather than summed here from the walk, run and sprint
     * distances, so nothing keeps them equal. No distance carries a unit in this class.
     */
    private float totalDistance; // 总距离
    private float walkDistance; // 步行距离
    private float runDistance; // 跑步距离
    private float sprintDistance; // 冲刺距离
    /**
     * totalSprints counts sprints, while sprintSteps counts the steps taken while sprinting; the
     * two are separate values.
     */
    private int totalSprints; // 总冲刺数
    private float maxSprintSpeed; // 单次最大冲刺速度

    /**
     * totalSteps is not computed from the five band counts below, so a caller who sets the bands
     * must set the total as well. Steps have jog and fast-walk bands that the distances lack.
     */
    private int totalSteps; // 总步数
    private int walkSteps; // 步行步数
    private int fastWalkSteps; // 快走步数
    private int jogSteps; // 慢跑步数
    private int runSteps; // 跑步步数
    private int sprintSteps; // 冲刺步数

    public StepSample() {
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }


   // GET, SET
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getHappenedAt() {
        return happenedAt;
    }

    public void setHappenedAt(long happenedAt) {
        this.happenedAt = happenedAt;
    }

    public float getDurationSec() {
        return durationSec;
    }

    public void setDurationSec(float durationSec) {
        this.durationSec = durationSec;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    public float getRunDistance() {
        return runDistance;
    }

    public void setRunDistance(float runDistance) {
        this.runDistance = runDistance;
    }

    public float getSprintDistance() {
        return sprintDistance;
    }

    public void setSprintDistance(float sprintDistance) {
        this.sprintDistance = sprintDistance;
    }

    public int getTotalSprints() {
        return totalSprints;
    }

    public void setTotalSprints(int totalSprints) {
        this.totalSprints = totalSprints;
    }

    public float getMaxSprintSpeed() {
        return maxSprintSpeed;
    }

    public void setMaxSprintSpeed(float maxSprintSpeed) {
        this.maxSprintSpeed = maxSprintSpeed;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public int getFastWalkSteps() {
        return fastWalkSteps;
    }

    public void setFastWalkSteps(int fastWalkSteps) {
        this.fastWalkSteps = fastWalkSteps;
    }

    public int getJogSteps() {
        return jogSteps;
    }

    public void setJogSteps(int jogSteps) {
        this.jogSteps = jogSteps;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public void setRunSteps(int runSteps) {
        this.runSteps = runSteps;
    }

    public int getSprintSteps() {
        return sprintSteps;
    }

    public void setSprintSteps(int sprintSteps) {
        this.sprintSteps = sprintSteps;
    }
}
