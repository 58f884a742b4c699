/*
 * Realm entity holding one player's match report: watch-derived figures (calories, heart rate,
 * distances, kicks, sprints, speeds, active time), match figures (goals, shots, cards, saves,
 * score strings) and a free-text comment. It has no primary key and is looked up by userId through
 * PropertyName.USER_ID. Time series are kept as RealmLists of wrapper objects rather than raw
 * numbers. All members are plain accessors; on a managed instance Realm requires setters to run
 * inside a write transaction.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class PlayerReport extends RealmObject implements Serializable {

    /**
     * Field name used in queries; must stay equal to the userId field.
     */
    public interface PropertyName {
        String USER_ID = "userId";
    }

    /**
     * Marks whether the watch-derived fields carry data; the getters below return their fields
     * whatever this flag says.
     */
    private boolean hasWatchData;

    private String comment;
    private float totalCalories;

    /**
     * Heart rate samples as RealmLong wrappers; on an instance made with the constructor this
     * stays null until setHeartRates is called.
     */
    private RealmList<RealmLong> heartRates;
    private long heartRateTime;
    private long heartRateAverage;
    private long heartRatePeak;

    /**
     * Heat map held as one string, which this class never parses.
     */
    private String heatMap;

    private long leftKicks;
    private long rightKicks;

    /**
     * A plain string id rather than a Realm link, so nothing here ties the report's lifetime to a
     * Player.
     */
    private String userId;
    /**
     * Total, walk, run and sprint distances are stored separately; nothing here keeps the total
     * equal to the sum of the parts.
     */
    private float totalDistance;
    private float walkDistance;
    private float runDistance;
    private float sprintDistance;

    /**
     * Distance series uses RealmFloat wrappers, while the kick and sprint series below use
     * RealmLong.
     */
    private RealmList<RealmFloat> distanceWithTime;

    private RealmList<RealmLong> kicksWithTime;
    private RealmList<RealmLong> sprintsWithTime;

    /**
     * Counters are long and start at 0 on a new instance.
     */
    private long goals;
    private long shots;
    private long kicks;
    private long sprints;
    /**
     * Speeds are floats and start at 0 on a new instance.
     */
    private float maxSpeed;
    private float maxKickSpeed;

    /**
     * Stored as raw long values with no range checks.
     */
    private long activeTime;
    private long preferredFoot;

    private long redCards;
    private long yellowCards;

    /**
     * Scores are strings, so they are never compared or summed as numbers here.
     */
    private String scoreOurs;
    private String scoreTheirs;

    private long saves;

    public PlayerReport() {
    }

    /**
     * The getter name puts "is" in front of the field name hasWatchData.
     */
    public boolean isHasWatchData() {
        return hasWatchData;
    }

    public void setHasWatchData(boolean hasWatchData) {
        this.hasWatchData = hasWatchData;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public float getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(float totalCalories) {
        this.totalCalories = totalCalories;
    }

    public RealmList<RealmLong> getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(RealmList<RealmLong> heartRates) {
        this.heartRates = heartRates;
    }

    public long getHeartRateTime() {
        return heartRateTime;
    }

    public void setHeartRateTime(long heartRateTime) {
        this.heartRateTime = heartRateTime;
    }

    public long getHeartRateAverage() {
        return heartRateAverage;
    }

    public void setHeartRateAverage(long heartRateAverage) {
        this.heartRateAverage = heartRateAverage;
    }

    public long getHeartRatePeak() {
        return heartRatePeak;
    }

    public void setHeartRatePeak(long heartRatePeak) {
        this.heartRatePeak = heartRatePeak;
    }

    public String getHeatMap() {
        return heatMap;
    }

    public void setHeatMap(String heatMap) {
        this.heatMap = heatMap;
    }

    public long getLeftKicks() {
        return leftKicks;
    }

    public void setLeftKicks(long leftKicks) {
        this.leftKicks = leftKicks;
    }

    public long getRightKicks() {
        return rightKicks;
    }

    public void setRightKicks(long rightKicks) {
        this.rightKicks = rightKicks;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public RealmList<RealmFloat> getDistanceWithTime() {
        return distanceWithTime;
    }

    public void setDistanceWithTime(RealmList<RealmFloat> distanceWithTime) {
        this.distanceWithTime = distanceWithTime;
    }

    public RealmList<RealmLong> getKicksWithTime() {
        return kicksWithTime;
    }

    public void setKicksWithTime(RealmList<RealmLong> kicksWithTime) {
        this.kicksWithTime = kicksWithTime;
    }

    public RealmList<RealmLong> getSprintsWithTime() {
        return sprintsWithTime;
    }

    public void setSprintsWithTime(RealmList<RealmLong> sprintsWithTime) {
        this.sprintsWithTime = sprintsWithTime;
    }

    public long getGoals() {
        return goals;
    }

    public void setGoals(long goals) {
        this.goals = goals;
    }

    public long getShots() {
        return shots;
    }

    public void setShots(long shots) {
        this.shots = shots;
    }

    public long getKicks() {
        return kicks;
    }

    public void setKicks(long kicks) {
        this.kicks = kicks;
    }

    public long getSprints() {
        return sprints;
    }

    public void setSprints(long sprints) {
        this.sprints = sprints;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMaxKickSpeed() {
        return maxKickSpeed;
    }

    public void setMaxKickSpeed(float maxKickSpeed) {
        this.maxKickSpeed = maxKickSpeed;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getPreferredFoot() {
        return preferredFoot;
    }

    public void setPreferredFoot(long preferredFoot) {
        this.preferredFoot = preferredFoot;
    }

    public long getRedCards() {
        return redCards;
    }

    public void setRedCards(long redCards) {
        this.redCards = redCards;
    }

    public long getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(long yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getScoreOurs() {
        return scoreOurs;
    }

    public void setScoreOurs(String scoreOurs) {
        this.scoreOurs = scoreOurs;
    }

    public String getScoreTheirs() {
        return scoreTheirs;
    }

    public void setScoreTheirs(String scoreTheirs) {
        this.scoreTheirs = scoreTheirs;
    }

    public long getSaves() {
        return saves;
    }

    public void setSaves(long saves) {
        this.saves = saves;
    }
}
