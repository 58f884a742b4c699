/*
 * Declares Realm accessor pairs for a team's match statistics. Event tallies such as goals, kicks,
 * shots, saves, sprints and cards are longs, while distances and speeds are floats. Three
 * RealmLists hold time series, kicks and sprints as RealmLong and distance as RealmFloat, and
 * bestSingle links one BestSingle object.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;
import com.ixbetia.eaglesoccer.database.entity.remote.BestSingle;

public interface TeamReportRealmProxyInterface {
    public long realmGet$goals();
    public void realmSet$goals(long value);
    public long realmGet$kicks();
    public void realmSet$kicks(long value);
    public long realmGet$ballPossession();
    public void realmSet$ballPossession(long value);
    public long realmGet$shots();
    public void realmSet$shots(long value);
    public long realmGet$dribbles();
    public void realmSet$dribbles(long value);
    public long realmGet$redCards();
    public void realmSet$redCards(long value);
    public long realmGet$yellowCards();
    public void realmSet$yellowCards(long value);
    public float realmGet$runDistance();
    public void realmSet$runDistance(float value);
    public float realmGet$sprintDistance();
    public void realmSet$sprintDistance(float value);
    public float realmGet$maxKickSpeed();
    public void realmSet$maxKickSpeed(float value);
    /**
     * The time-series lists are declared over wrapper model types, so each element is a RealmLong
     * or RealmFloat object rather than a bare number.
     */
    public RealmList<RealmLong> realmGet$kicksWithTime();
    public void realmSet$kicksWithTime(RealmList<RealmLong> value);
    /**
     * bestSingle is a single object reference, so it may be null when no link is set.
     */
    public BestSingle realmGet$bestSingle();
    public void realmSet$bestSingle(BestSingle value);
    public long realmGet$saves();
    public void realmSet$saves(long value);
    public long realmGet$sprints();
    public void realmSet$sprints(long value);
    public float realmGet$maxSpeed();
    public void realmSet$maxSpeed(float value);
    public long realmGet$defenses();
    public void realmSet$defenses(long value);
    public float realmGet$totalDistance();
    public void realmSet$totalDistance(float value);
    public float realmGet$walkDistance();
    public void realmSet$walkDistance(float value);
    /**
     * leftKicks and rightKicks are separate longs next to kicks; nothing in this interface keeps
     * their sum equal to kicks.
     */
    public long realmGet$leftKicks();
    public void realmSet$leftKicks(long value);
    /**
     * distanceWithTime uses RealmFloat elements while the other two time series use RealmLong,
     * matching float distances against long counts.
     */
    public RealmList<RealmFloat> realmGet$distanceWithTime();
    public void realmSet$distanceWithTime(RealmList<RealmFloat> value);
    public long realmGet$rightKicks();
    public void realmSet$rightKicks(long value);
    public RealmList<RealmLong> realmGet$sprintsWithTime();
    public void realmSet$sprintsWithTime(RealmList<RealmLong> value);
}
