/*
 * Carries a scanned sensor code, pair id, name and int side for adding a sensor; all four fields
 * are fixed in the constructor and have no getters.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class AddSoccerSensorRequest implements Serializable {

    private String sensorQRCode;
    private String pairId;
    private String name;
    private int side;

    public AddSoccerSensorRequest(String sensorQRCode, String pairId, String name, int side) {
        this.sensorQRCode = sensorQRCode;
        this.pairId = pairId;
        this.name = name;
        this.side = side;
    }

}
