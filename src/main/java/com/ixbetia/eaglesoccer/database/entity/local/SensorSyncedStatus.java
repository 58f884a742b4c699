/*
 * Records in Realm the sync status of a sensor address within a game, stored under a primaryKey
 * supplied by the caller.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 记录已经同步过的传感器信息
 */
public class SensorSyncedStatus extends RealmObject {
    /**
     * These constants must match the gameId and status field names; a string-based query on those
     * fields stays valid only while the names match.
     */
    public interface PropertyName {
        String GAME_ID = "gameId";
        String STATUS = "status";
    }

    public SensorSyncedStatus() {
    }

    /**
     * The caller sets primaryKey; nothing here builds it from gameId or address.
     */
    @PrimaryKey
    private String primaryKey;

    private String gameId;

    private String address;

    /**
     * status is an int whose values are neither interpreted nor checked here.
     */
    private int status;//传感器同步状态

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
