package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stats are kept as one string per teamId, not as separate fields.
 */
public class TeamProfileRealm extends RealmObject {

    @PrimaryKey
    public String teamId;
    public String teamStats;

    /**
     * Must match the field names above, or queries using these constants find nothing.
     */
    public interface PropertyName {
        String TEAM_ID = "teamId";
        String TEAM_STATS = "teamStats";
    }

    public TeamProfileRealm() {
    }



}
