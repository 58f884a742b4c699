/*
 * Stores one named pair of sensors in Realm under its pair id, with the pair's Sensor rows held in
 * a list.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A paired set of sensors (left and right foot) under one pair id.
 */
public class UserSensor extends RealmObject {

    /**
     * Realm primary key: saving another pair with the same id replaces this one.
     */
    @PrimaryKey
    private String pairId;
    private String name;
    /**
     * Null until set.
     */
    private RealmList<Sensor> sensors;

    public String getPairId() {
        return pairId;
    }

    public String getName() {
        return name;
    }

    public RealmList<Sensor> getSensors() {
        return sensors;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSensors(RealmList<Sensor> sensors) {
        this.sensors = sensors;
    }
}
