/*
 * Holds a team's aggregated match statistics as one Realm object with no primary key. It includes
 * kick counts per foot, distances split by movement type, three time-series lists, action
 * counters, top speeds, cards, possession, dribbles, defenses, saves and a BestSingle link. The
 * class only stores and returns values, and nothing in it computes totals or checks them against
 * their parts. toString exists for logging.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import com.ixbetia.eaglesoccer.database.entity.remote.BestSingle;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TeamReport extends RealmObject {


    /**
     * The left and right kick counts are kept apart from the kicks total. Nothing here makes left
     * plus right equal kicks.
     */
    private long leftKicks;

    private long rightKicks;

    // distance.

    private float totalDistance;

    /**
     * Walk, run and sprint distances are each set on their own. totalDistance is not recomputed
     * from them, so the three need not add up to it.
     */
    private float walkDistance;

    private float runDistance;

    private float sprintDistance;

    /**
     * The three time-series lists hold wrapper elements, not bare numbers. On a new unmanaged
     * report they stay null until a setter gives them a list.
     */
    private RealmList<RealmFloat> distanceWithTime;

    private RealmList<RealmLong> kicksWithTime;

    private RealmList<RealmLong> sprintsWithTime;

    // action

    private long goals;

    /**
     * The action counters are longs and start at 0. Setters accept any value, including negatives.
     */
    private long shots;

    private long kicks;

    private long sprints;

    /**
     * Both speed peaks are floats that start at 0 and are stored exactly as set.
     */
    private float maxSpeed;

    private float maxKickSpeed;

    private long redCards;

    private long yellowCards;

    // other

    private long ballPossession;

    /**
     * Dribbles and defenses are plain counters, and saves is declared next to them.
     */
    private long dribbles;

    private long defenses;
    private long saves;

    /**
     * Realm stores this reference as a link to a separate object, not as copied fields, so changes
     * to that object show through this report.
     */
    private BestSingle bestSingle;


    /**
     * Realm builds instances through this no-argument constructor. Every counter and distance
     * starts at 0, and every list and link starts as null.
     */
    public TeamReport() {
    }




    @Override
    public String toString() {
        // The output includes every field except leftKicks and rightKicks. The RealmList fields
        // print through their own toString, and bestSingle is printed before saves.
        return "TeamReport{" +
            ", totalDistance=" + totalDistance +
            ", walkDistance=" + walkDistance +
            ", runDistance=" + runDistance +
            ", sprintDistance=" + sprintDistance +
            ", distanceWithTime=" + distanceWithTime +
            ", kicksWithTime=" + kicksWithTime +
            ", sprintsWithTime=" + sprintsWithTime +
            ", goals=" + goals +
            ", shots=" + shots +
            ", kicks=" + kicks +
            ", sprints=" + sprints +
            ", maxSpeed=" + maxSpeed +
            ", maxKickSpeed=" + maxKickSpeed +
            ", redCards=" + redCards +
            ", yellowCards=" + yellowCards +
            ", ballPossession=" + ballPossession +
            ", dribbles=" + dribbles +
            ", defenses=" + defenses +
            ", bestSingle=" + bestSingle +
            ", saves=" + saves +
            '}';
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



    public BestSingle getBestSingle() {
        return bestSingle;
    }

    public void setBestSingle(BestSingle bestSingle) {
        this.bestSingle = bestSingle;
    }

    public long getDribbles() {
        return dribbles;
    }

    public void setDribbles(long dribbles) {
        this.dribbles = dribbles;
    }

    public long getDefenses() {
        return defenses;
    }

    public void setDefenses(long defenses) {
        this.defenses = defenses;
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

    public RealmList<RealmFloat> getDistanceWithTime() {
        return distanceWithTime;
    }

    public RealmList<RealmLong> getKicksWithTime() {
        return kicksWithTime;
    }

    public RealmList<RealmLong> getSprintsWithTime() {
        return sprintsWithTime;
    }

    public long getGoals() {
        return goals;
    }

    public long getShots() {
        return shots;
    }

    public long getKicks() {
        return kicks;
    }

    public long getSprints() {
        return sprints;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public float getMaxKickSpeed() {
        return maxKickSpeed;
    }

    public long getRedCards() {
        return redCards;
    }

    public long getYellowCards() {
        return yellowCards;
    }

    public long getBallPossession() {
        return ballPossession;
    }

    /**
     * None of the setters validate their input, so NaN, negative or inconsistent distances are
     * stored unchanged.
     */
    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setWalkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    public void setRunDistance(float runDistance) {
        this.runDistance = runDistance;
    }

    public void setSprintDistance(float sprintDistance) {
        this.sprintDistance = sprintDistance;
    }

    public void setDistanceWithTime(RealmList<RealmFloat> distanceWithTime) {
        this.distanceWithTime = distanceWithTime;
    }

    public void setKicksWithTime(RealmList<RealmLong> kicksWithTime) {
        this.kicksWithTime = kicksWithTime;
    }

    public void setSprintsWithTime(RealmList<RealmLong> sprintsWithTime) {
        this.sprintsWithTime = sprintsWithTime;
    }

    public void setGoals(long goals) {
        this.goals = goals;
    }

    public void setShots(long shots) {
        this.shots = shots;
    }

    public void setKicks(long kicks) {
        this.kicks = kicks;
    }

    public void setSprints(long sprints) {
        this.sprints = sprints;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxKickSpeed(float maxKickSpeed) {
        this.maxKickSpeed = maxKickSpeed;
    }

    public void setRedCards(long redCards) {
        this.redCards = redCards;
    }

    public void setYellowCards(long yellowCards) {
        this.yellowCards = yellowCards;
    }

    public void setBallPossession(long ballPossession) {
        this.ballPossession = ballPossession;
    }

    public long getSaves() {
        return saves;
    }

    public void setSaves(long saves) {
        this.saves = saves;
    }
}
