/*
 * Describes one sensor as stored in Realm: its id, box and sensor QR codes, mount side and
 * Bluetooth address. The name is held only in memory. The class is also Serializable, so it can be
 * passed as a serialized object outside Realm.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class Sensor extends RealmObject implements Serializable{

    public Sensor() {
    }

    /**
     * Because id is the primary key, two sensors with the same id cannot be stored side by side.
     */
    @PrimaryKey
    private String id;
    // 不存入数据库
    @Ignore
    private String name;
    private String boxQRCode;
    private String sensorQRCode;

    /**
     * side is a plain int; nothing here maps it to a name or checks its range.
     */
    private int side;//传感器挂载部位
    private String macAddress;//部件的蓝牙地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBoxQRCode() {
        return boxQRCode;
    }

    public void setBoxQRCode(String boxQRCode) {
        this.boxQRCode = boxQRCode;
    }

    public String getSensorQRCode() {
        return sensorQRCode;
    }

    public void setSensorQRCode(String sensorQRCode) {
        this.sensorQRCode = sensorQRCode;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

}
