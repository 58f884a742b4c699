/*
 * Stores one sport event in Realm, tagged with time, player, game, sensor side and source
 * Bluetooth address. It links to a kick sample, a step sample or both. Callers read the links
 * through getStrikeData and getStepData; nothing here ties type to which link is filled.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SportData extends RealmObject {

    /**
     * Each constant equals a field name (side, gameId, playerId) for string-based Realm queries,
     * so renaming a field means updating its constant too.
     */
    public interface ColumnName {
        String SIDE = "side";
        String GAMEID = "gameId";
        String PLAYERID = "playerId";
    }

    /**
     * No constructor is declared, so Java supplies the public no-argument constructor that Realm
     * needs to create instances.
     */
    @PrimaryKey
    private String id;

    private long happenedAt; // 发生时间
    private String playerId;
    private int side;//传感器挂载部位
    private String gameId;
    private String address; // 来源传感器蓝牙地址
    /**
     * strikeData and stepData are links to other Realm objects and may be null. Both setters
     * accept any value, so either, both or neither can be set.
     */
    private StrikeSample strikeData; // 踢球数据
    private StepSample stepData; // 跑步数据
    /**
     * As a byte, type holds values from -128 to 127; no check limits it to known action types.
     */
    private byte type; //支持的动作类型

    public long getHappenedAt() {
        return happenedAt;
    }

    public void setHappenedAt(long happenedAt) {
        this.happenedAt = happenedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public StepSample getStepData() {
        return stepData;
    }

    public void setStepData(StepSample stepData) {
        this.stepData = stepData;
    }

    public StrikeSample getStrikeData() {
        return strikeData;
    }

    public void setStrikeData(StrikeSample strikeData) {
        this.strikeData = strikeData;
    }
}
