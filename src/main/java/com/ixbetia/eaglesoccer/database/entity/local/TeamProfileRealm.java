/*
 * Maps a team id, which is the primary key, to one teamStats string. The realmGet$ and realmSet$
 * methods implement Realm's proxy interface for this class in place of ordinary getters and
 * setters. PropertyName gives the field names for queries.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.TeamProfileRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class TeamProfileRealm extends RealmObject implements TeamProfileRealmRealmProxyInterface {

    @PrimaryKey
    public String teamId;
    public String teamStats;

    public interface PropertyName {
        String TEAM_ID = "teamId";
        String TEAM_STATS = "teamStats";
    }

    public TeamProfileRealm() {
    }

    /**
     * Each accessor reads or writes the field directly. A managed proxy overrides them to go
     * through the database instead.
     */
    @Override
    public String realmGet$teamId() {
        return teamId;
    }

    @Override
    public void realmSet$teamId(String value) {
        teamId = value;
    }

    @Override
    public String realmGet$teamStats() {
        return teamStats;
    }

    @Override
    public void realmSet$teamStats(String value) {
        teamStats = value;
    }

}
