/*
 * Realm record that lists the sensor address strings belonging to one game, each wrapped as a
 * RealmString entry. It has no primary key, so nothing stops two records from sharing a gameId.
 */
package com.ixbetia.eaglesoccer.feature.game.gameuploaddata;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class QuickGameSensorInfo extends RealmObject implements Serializable {
    //所有的传感器的信息的字符串列表
    private RealmList<RealmString> sensorAddresses;
    private String gameId;                                            //传感器所属游戏的ID

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public RealmList<RealmString> getSensorAddresses() {
        return sensorAddresses;
    }

    public void setSensorAddresses(RealmList<RealmString> sensorAddresses) {
        this.sensorAddresses = sensorAddresses;
    }
}
