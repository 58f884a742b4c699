/*
 * Realm entity caching a player's stats for a team, with the stats and user info each held as one
 * string; rows are queried by teamId and userId through PropertyName.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;

public class PlayerStatRealm extends RealmObject {
    public interface PropertyName {
        String TEAM_ID = "teamId";
        String USER_ID = "userId";
    }

    public String id;
    public String teamId;
    public String stats;

    public String userId;
    public String userinfo;

    public PlayerStatRealm() {
    }

    /**
     * Accessors read and write the public fields directly; id, teamId and userId have setters only
     * and are read as fields.
     */
    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }

    public String realmGet$stats() {
        return stats;
    }

    public void realmSet$stats(String stats) {
        this.stats = stats;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    public String realmGet$userinfo() {
        return userinfo;
    }

    public void realmSet$userinfo(String userinfo) {
        this.userinfo = userinfo;
    }
}
