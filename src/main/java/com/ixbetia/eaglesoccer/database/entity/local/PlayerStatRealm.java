package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;

/**
 * No primary key is declared, so Realm does not enforce unique ids.
 */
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
}
