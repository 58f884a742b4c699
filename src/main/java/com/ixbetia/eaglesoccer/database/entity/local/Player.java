/*
 * Realm entity for one player, stored by id, holding profile data (name, age, body size, avatar
 * paths, sub-user link) plus several unstored fields that live only on this instance. The
 * getXFromTeamUser methods look up the player's TeamUser for a given team through RealmManager and
 * prefer its number, position, role and sensor. When no TeamUser exists they fall back to the
 * local ignored fields. Players sort by creation time, and getDisplayName shortens the name for
 * display.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import unnamed.RealmManager;
import unnamed.AppLogger;

/**
 * Object to represent a player in DB
 */
public class Player extends RealmObject implements Serializable, Comparable<Player>  {

    /**
     * Field names for Realm queries; ID must stay equal to the id field below.
     */
    public interface PropertyName {
        String ID = "id";
    }
    /**
     * Primary key, so a Realm holds at most one Player per id.
     */
    @PrimaryKey
    private String id;
    /**
     * Sole sort key used by compareTo.
     */
    private long createdTime;

    private String name;
    private int age;
    @Ignore
    private int number;
    @Ignore
    private int position;
    /**
     * Starts at 1 on a new instance; since it is not stored, this is what getRoleFromTeamUser
     * returns without a TeamUser unless setRole was called.
     */
    @Ignore
    private int role = 1;

    private int gender;
    /**
     * Height and weight are stored as float but exposed only as int, through truncating getters
     * and int setters.
     */
    private float height;
    private float weight;
    private String avatar;
    @Ignore
    private UserSensor sensorInfo;
    @Ignore
    private boolean isSensorConnected;
    private boolean isSubuser;
    @Ignore
    private TeamUser mTeamUser;

    private String avatarLocalPath;
    private SubUser subuserInfo;
    private int soccerPosition;

    public Player() {
    }

    /**
     * Opens a Realm, looks up the TeamUser for this player's id in the given team, closes the
     * Realm and caches the result in mTeamUser, which the FromTeamUser getters then read; each
     * call repeats the query.
     */
    public TeamUser getTeamUser(String teamId) {
        Realm realm = RealmManager.getInstance().getRealm();
        mTeamUser = RealmManager.getInstance().getTeamUser(realm, teamId, getId());
        realm.close();
        return mTeamUser;
    }

    public int getNumberFromTeamUser(String teamId) {
        // Uses the TeamUser's value when one exists for teamId, else the local ignored field; the
        // next three getters follow the same pattern.
        return (getTeamUser(teamId) != null) ? mTeamUser.getNumber() : number;
    }

    public int getPositionFromTeamUser(String teamId) {
        return (getTeamUser(teamId) != null) ? mTeamUser.getPosition() : position;
    }

    public int getRoleFromTeamUser(String teamId) {
        return (getTeamUser(teamId) != null) ? mTeamUser.getRole() : role;
    }

    public UserSensor getSensorInfoFromTeamUser(String teamId) {
        return (getTeamUser(teamId) != null) ? mTeamUser.getUserSensor() : sensorInfo;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The cast drops the fraction: a stored 180.7 returns 180.
     */
    public int getHeight() {
        return (int) height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return (int) weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public UserSensor getSensorInfo() {
        return sensorInfo;
    }

    public void setSensorInfo(UserSensor sensorInfo) {
        this.sensorInfo = sensorInfo;
    }

    public boolean isSensorConnected() {
        return isSensorConnected;
    }

    public void setIsSensorConnected(boolean isSensorConnected) {
        this.isSensorConnected = isSensorConnected;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatarLocalPath() {
        return avatarLocalPath;
    }

    public void setAvatarLocalPath(String avatarLocalPath) {
        this.avatarLocalPath = avatarLocalPath;
    }

    public boolean isSubuser() {
        return isSubuser;
    }

    public void setIsSubuser(boolean isSubuser) {
        this.isSubuser = isSubuser;
    }

    public SubUser getSubuserInfo() {
        return subuserInfo;
    }

    public void setSubuserInfo(SubUser subuserInfo) {
        this.subuserInfo = subuserInfo;
    }

    public int getSoccerPosition() {
        return soccerPosition;
    }

    public void setSoccerPosition(int soccerPosition) {
        this.soccerPosition = soccerPosition;
    }

    /**
     * Orders by createdTime ascending; players with equal times compare as equal.
     */
    @Override
    public int compareTo(Player rhs) {
        if (getCreatedTime() > rhs.getCreatedTime()) {
            return 1;
        } else if (getCreatedTime() == rhs.getCreatedTime()) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Keeps the first word whole and reduces each later non-empty word to its uppercased first
     * letter, each after one space: "john ronald smith" gives "john R S".
     */
    public String getDisplayName() {
        String displayName = name;

        // Null or empty names are returned unchanged.
        if (TextUtils.isEmpty(displayName))
            return name;

        StringBuilder sb = new StringBuilder();

        // Splitting on single spaces gives empty tokens for repeated spaces: "ann  lee" gives
        // ["ann", "", "lee"], the check below skips the empty one, and the result is "ann L".
        String[] names = name.split(" ");
        String secondName;

        AppLogger.logDebug("Player", "getDisplayName name " + name);

        for (int i = 0; i < names.length; i ++) {
            if (i == 0) {
                sb.append(names[i]);
                continue;
            }

            if (TextUtils.isEmpty(names[i]))
                continue;

            secondName = names[i];
            AppLogger.logDebug("Player", "getDisplayName secondName " + secondName);
            // Tokens reaching here are non-empty, so taking the first character cannot fail.
            secondName = secondName.substring(0, 1);
            sb.append(" ");
            sb.append(secondName.toUpperCase());
        }

        displayName = sb.toString();

        return displayName;
    }
}
