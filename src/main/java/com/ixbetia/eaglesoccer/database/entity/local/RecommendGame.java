/*
 * Stores recommended-game data in Realm as one raw JSON string per key; callers parse the JSON.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 推荐比赛的缓存 JSON
 */

public class RecommendGame extends RealmObject {
    /**
     * Because key is the primary key, two rows with the same key cannot be stored side by side.
     */
    @PrimaryKey
    private String key;
    private String recommendJson;

    public RecommendGame() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRecommendJson() {
        return recommendJson;
    }

    public void setRecommendJson(String recommendJson) {
        this.recommendJson = recommendJson;
    }
}
