/*
 * Stores one sensor's identity in Realm: its unique sensorId, the pairId it shares with its
 * partner, its QR codes, mount side and Bluetooth address. The string constants repeat the field
 * names, so queries can name fields without retyping them. sensorState carries runtime state that
 * is never persisted.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import com.ixbetia.eaglesoccer.utils.SensorState;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class SensorInfo extends RealmObject implements Serializable {

    /**
     * Each constant must match its field name exactly, because Realm resolves string field names
     * at query time. Renaming a field without updating its constant makes those queries fail at
     * run time.
     */
    public static final String SIDE = "side";
    public static final String SENSOR_ID = "sensorId";
    public static final String NAME = "name";
    public static final String PAIR_ID = "pairId";
    public static final String BOXQRCODE = "boxQRCode";
    public static final String SENSORQRCODE = "sensorQRCode";
    public static final String MACADDRESS = "macAddress";


    // 运行时状态，不存入数据库
    @Ignore
    public SensorState sensorState;
    public SensorInfo() {
    }
    /**
     * Only sensorId is unique; the two sensors of a pair share their pairId.
     */
    private String pairId;
    /**
     * Because sensorId is the primary key, a lookup by SENSOR_ID yields at most one row, while a
     * PAIR_ID lookup can return both sensors of a pair.
     */
    @PrimaryKey
    private String sensorId;
    private String name;
    private String boxQRCode;
    private String sensorQRCode;

    private int side;//传感器挂载部位
    private String macAddress;//部件的蓝牙地址

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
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
