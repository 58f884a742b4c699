/*
 * Holds one player's statistics as a Realm record that Gson can also fill from JSON or write back
 * to it. It keeps counts (wins, draws, losses, goals, kicks, sprints, cards, shots, concedes),
 * float distances, speeds and averages, plus a nested best-single object. Each public getter and
 * setter goes through a matching realmGet$/realmSet$ pair rather than the field itself. The fields
 * stay as plain Java state unless a Realm proxy subclass overrides those pairs. So any new field
 * needs both its public accessor and its realmGet$/realmSet$ pair to behave the same in both
 * cases.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.PlayerStatEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Implements BaseReport alongside the Realm proxy interface, so code typed as a report can hold a
 * stats record. Serializable lets the object pass through Java serialization, which then also
 * walks into the BestSingle it references.
 */
public class PlayerStatEntity extends RealmObject implements BaseReport, PlayerStatEntityRealmProxyInterface,
        Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("teamId")
    @Expose
    private String teamId;

    private long mostKicks;

    private float longestDistance;

    private long mostSprints;

    /**
     * Object reference rather than a number; it is null until the JSON carries a bestSingle entry
     * or setBestSingle is called.
     */
    @SerializedName("bestSingle")
    @Expose
    private BestSingle bestSingle;

    @SerializedName("concedes")
    @Expose
    private long concedes;

    /**
     * Averages, distances and speeds are float while counts and activeTime are long. averageKicks
     * also has a second setter that takes a long.
     */
    @SerializedName("averageKicks")
    @Expose
    private float averageKicks;

    @SerializedName("shots")
    @Expose
    private long shots;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("won")
    @Expose
    private long won;

    @SerializedName("draw")
    @Expose
    private long draw;

    @SerializedName("lost")
    @Expose
    private long lost;

    @SerializedName("goals")
    @Expose
    private long goals;

    @SerializedName("kicks")
    @Expose
    private long kicks;

    @SerializedName("sprints")
    @Expose
    private long sprints;

    @SerializedName("walkDistance")
    @Expose
    private float walkDistance;

    @SerializedName("jogDistance")
    @Expose
    private float jogDistance;

    @SerializedName("sprintDistance")
    @Expose
    private float sprintDistance;

    @SerializedName("yellowCards")
    @Expose
    private long yellowCards;

    @SerializedName("redCards")
    @Expose
    private long redCards;

    @SerializedName("gamesCount")
    @Expose
    private long gamesCount;

    /**
     * Stored as received; nothing in this class derives it from the walk, jog and sprint
     * distances.
     */
    @SerializedName("totalDistance")
    @Expose
    private float totalDistance;

    @SerializedName("activeTime")
    @Expose
    private long activeTime;

    @SerializedName("maxSpeed")
    @Expose
    private float maxSpeed;

    @SerializedName("maxKickSpeed")
    @Expose
    private float maxKickSpeed;

    @SerializedName("averageDistance")
    @Expose
    private float averageDistance;

    @SerializedName("averageSprints")
    @Expose
    private float averageSprints;

    /**
     * A plain new PlayerStatEntity() is not a RealmObjectProxy, so the check fails and the object
     * stays unmanaged with ordinary fields. Only an instance of a proxy subclass takes the
     * injection branch.
     */
    public PlayerStatEntity() {
        // managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calls realmGet$id instead of reading id directly, so a proxy subclass that overrides
     * realmGet$id changes what this getter returns. The same pattern holds for every getter and
     * setter down to setAverageSprints.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTeamId() {
        return realmGet$teamId();
    }

    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    public long getMostKicks() {
        return realmGet$mostKicks();
    }

    public void setMostKicks(long mostKicks) {
        realmSet$mostKicks(mostKicks);
    }

    public float getLongestDistance() {
        return realmGet$longestDistance();
    }

    public void setLongestDistance(float longestDistance) {
        realmSet$longestDistance(longestDistance);
    }

    public long getMostSprints() {
        return realmGet$mostSprints();
    }

    public void setMostSprints(long mostSprints) {
        realmSet$mostSprints(mostSprints);
    }

    @Override
    public BestSingle getBestSingle() {
        return realmGet$bestSingle();
    }

    @Override
    public void setBestSingle(BestSingle bestSingle) {
        realmSet$bestSingle(bestSingle);
    }

    public long getConcedes() {
        return realmGet$concedes();
    }

    public void setConcedes(long concedes) {
        realmSet$concedes(concedes);
    }

    /**
     * One of two setAverageKicks overloads. Java picks this one for float arguments such as 2.5f,
     * while int or long arguments such as 3 go to the long overload further down because long is
     * the more specific match.
     */
    public void setAverageKicks(float averageKicks) {
        realmSet$averageKicks(averageKicks);
    }

    public long getShots() {
        return realmGet$shots();
    }

    public void setShots(long shots) {
        realmSet$shots(shots);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public long getWon() {
        return realmGet$won();
    }

    public void setWon(long won) {
        realmSet$won(won);
    }

    public long getDraw() {
        return realmGet$draw();
    }

    public void setDraw(long draw) {
        realmSet$draw(draw);
    }

    public long getLost() {
        return realmGet$lost();
    }

    public void setLost(long lost) {
        realmSet$lost(lost);
    }

    public long getGoals() {
        return realmGet$goals();
    }

    public void setGoals(long goals) {
        realmSet$goals(goals);
    }

    public long getKicks() {
        return realmGet$kicks();
    }

    public void setKicks(long kicks) {
        realmSet$kicks(kicks);
    }

    public long getSprints() {
        return realmGet$sprints();
    }

    public void setSprints(long sprints) {
        realmSet$sprints(sprints);
    }

    public float getWalkDistance() {
        return realmGet$walkDistance();
    }

    public void setWalkDistance(float walkDistance) {
        realmSet$walkDistance(walkDistance);
    }

    public float getJogDistance() {
        return realmGet$jogDistance();
    }

    public void setJogDistance(float jogDistance) {
        realmSet$jogDistance(jogDistance);
    }

    public float getSprintDistance() {
        return realmGet$sprintDistance();
    }

    public void setSprintDistance(float sprintDistance) {
        realmSet$sprintDistance(sprintDistance);
    }

    public long getYellowCards() {
        return realmGet$yellowCards();
    }

    public void setYellowCards(long yellowCards) {
        realmSet$yellowCards(yellowCards);
    }

    public long getRedCards() {
        return realmGet$redCards();
    }

    public void setRedCards(long redCards) {
        realmSet$redCards(redCards);
    }

    public long getGamesCount() {
        return realmGet$gamesCount();
    }

    public void setGamesCount(long gamesCount) {
        realmSet$gamesCount(gamesCount);
    }

    public float getTotalDistance() {
        return realmGet$totalDistance();
    }

    public void setTotalDistance(float totalDistance) {
        realmSet$totalDistance(totalDistance);
    }

    public long getActiveTime() {
        return realmGet$activeTime();
    }

    public void setActiveTime(long activeTime) {
        realmSet$activeTime(activeTime);
    }

    public float getMaxSpeed() {
        return realmGet$maxSpeed();
    }

    public void setMaxSpeed(float maxSpeed) {
        realmSet$maxSpeed(maxSpeed);
    }

    public float getMaxKickSpeed() {
        return realmGet$maxKickSpeed();
    }

    public void setMaxKickSpeed(float maxKickSpeed) {
        realmSet$maxKickSpeed(maxKickSpeed);
    }

    public float getAverageDistance() {
        return realmGet$averageDistance();
    }

    public void setAverageDistance(float averageDistance) {
        realmSet$averageDistance(averageDistance);
    }

    /**
     * The single getter for averageKicks serves both setter overloads, since both end in the same
     * float field.
     */
    public float getAverageKicks() {
        return realmGet$averageKicks();
    }

    /**
     * Long overload: the argument widens to float before storing, so 7L is kept as 7.0f. Above
     * 2^24 a float cannot hold every whole number, so 16777217L is stored as 16777216f.
     */
    public void setAverageKicks(long averageKicks) {
        realmSet$averageKicks(averageKicks);
    }

    public float getAverageSprints() {
        return realmGet$averageSprints();
    }

    public void setAverageSprints(float averageSprints) {
        realmSet$averageSprints(averageSprints);
    }

    /**
     * Field-level accessors declared by PlayerStatEntityRealmProxyInterface. On an unmanaged
     * object they return the Java fields as they stand, which is what the public getters above end
     * up returning.
     */
    @Override
    public long realmGet$activeTime() {
        return activeTime;
    }

    @Override
    public float realmGet$averageDistance() {
        return averageDistance;
    }

    @Override
    public float realmGet$averageKicks() {
        return averageKicks;
    }

    @Override
    public float realmGet$averageSprints() {
        return averageSprints;
    }

    /**
     * Returns the held reference itself, so a caller that changes the returned BestSingle changes
     * the one this entity holds.
     */
    @Override
    public BestSingle realmGet$bestSingle() {
        return bestSingle;
    }

    @Override
    public long realmGet$concedes() {
        return concedes;
    }

    @Override
    public long realmGet$draw() {
        return draw;
    }

    @Override
    public long realmGet$gamesCount() {
        return gamesCount;
    }

    @Override
    public long realmGet$goals() {
        return goals;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public float realmGet$jogDistance() {
        return jogDistance;
    }

    @Override
    public long realmGet$kicks() {
        return kicks;
    }

    @Override
    public float realmGet$longestDistance() {
        return longestDistance;
    }

    @Override
    public long realmGet$lost() {
        return lost;
    }

    @Override
    public float realmGet$maxKickSpeed() {
        return maxKickSpeed;
    }

    @Override
    public float realmGet$maxSpeed() {
        return maxSpeed;
    }

    @Override
    public long realmGet$mostKicks() {
        return mostKicks;
    }

    @Override
    public long realmGet$mostSprints() {
        return mostSprints;
    }

    @Override
    public long realmGet$redCards() {
        return redCards;
    }

    @Override
    public long realmGet$shots() {
        return shots;
    }

    @Override
    public float realmGet$sprintDistance() {
        return sprintDistance;
    }

    @Override
    public long realmGet$sprints() {
        return sprints;
    }

    @Override
    public String realmGet$teamId() {
        return teamId;
    }

    @Override
    public float realmGet$totalDistance() {
        return totalDistance;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public float realmGet$walkDistance() {
        return walkDistance;
    }

    @Override
    public long realmGet$won() {
        return won;
    }

    @Override
    public long realmGet$yellowCards() {
        return yellowCards;
    }

    /**
     * Setters assign without checks, so negative counts, NaN or infinite floats and null strings
     * are stored exactly as given.
     */
    @Override
    public void realmSet$activeTime(long activeTime) {
        this.activeTime = activeTime;
    }

    @Override
    public void realmSet$averageDistance(float averageDistance) {
        this.averageDistance = averageDistance;
    }

    @Override
    public void realmSet$averageKicks(float averageKicks) {
        this.averageKicks = averageKicks;
    }

    @Override
    public void realmSet$averageSprints(float averageSprints) {
        this.averageSprints = averageSprints;
    }

    /**
     * Stores the reference passed in; a later change to that object shows through this entity, and
     * null clears the link.
     */
    @Override
    public void realmSet$bestSingle(BestSingle bestSingle) {
        this.bestSingle = bestSingle;
    }

    @Override
    public void realmSet$concedes(long concedes) {
        this.concedes = concedes;
    }

    @Override
    public void realmSet$draw(long draw) {
        this.draw = draw;
    }

    @Override
    public void realmSet$gamesCount(long gamesCount) {
        this.gamesCount = gamesCount;
    }

    @Override
    public void realmSet$goals(long goals) {
        this.goals = goals;
    }

    /**
     * No format or null check on the key, so two records may share an id or hold none; nothing in
     * this class enforces uniqueness.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$jogDistance(float jogDistance) {
        this.jogDistance = jogDistance;
    }

    @Override
    public void realmSet$kicks(long kicks) {
        this.kicks = kicks;
    }

    @Override
    public void realmSet$longestDistance(float longestDistance) {
        this.longestDistance = longestDistance;
    }

    @Override
    public void realmSet$lost(long lost) {
        this.lost = lost;
    }

    @Override
    public void realmSet$maxKickSpeed(float maxKickSpeed) {
        this.maxKickSpeed = maxKickSpeed;
    }

    @Override
    public void realmSet$maxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void realmSet$mostKicks(long mostKicks) {
        this.mostKicks = mostKicks;
    }

    @Override
    public void realmSet$mostSprints(long mostSprints) {
        this.mostSprints = mostSprints;
    }

    @Override
    public void realmSet$redCards(long redCards) {
        this.redCards = redCards;
    }

    @Override
    public void realmSet$shots(long shots) {
        this.shots = shots;
    }

    @Override
    public void realmSet$sprintDistance(float sprintDistance) {
        this.sprintDistance = sprintDistance;
    }

    @Override
    public void realmSet$sprints(long sprints) {
        this.sprints = sprints;
    }

    @Override
    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void realmSet$totalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$walkDistance(float walkDistance) {
        this.walkDistance = walkDistance;
    }

    @Override
    public void realmSet$won(long won) {
        this.won = won;
    }

    @Override
    public void realmSet$yellowCards(long yellowCards) {
        this.yellowCards = yellowCards;
    }
}
