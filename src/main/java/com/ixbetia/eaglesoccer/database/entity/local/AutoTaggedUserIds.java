/*
 * Realm record listing the user ids automatically tagged for one game at one playing time, stored
 * as a RealmList of RealmString and keyed by a string primary key.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 自动标记用户 Id
 */
public class AutoTaggedUserIds extends RealmObject {
    @PrimaryKey
    private String key;

    private String gameId;
    private long playingTime;
    private RealmList<RealmString> taggedUserIds;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public AutoTaggedUserIds() {
        super();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public long getPlayingTime() {
        return playingTime;
    }

    public void setPlayingTime(long playingTime) {
        this.playingTime = playingTime;
    }

    public RealmList<RealmString> getTaggedUserIds() {
        return taggedUserIds;
    }

    public void setTaggedUserIds(RealmList<RealmString> taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }

    /**
     * Field-name strings for Realm queries; they must match the field names exactly, so renaming a
     * field means updating these.
     */
    public interface Properties {
        String KEY = "key";
        String GAME_ID = "gameId";
        String playingTime = "playingTime";
    }
}
