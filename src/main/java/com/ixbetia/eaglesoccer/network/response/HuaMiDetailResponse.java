/*
 * Holds the per-sample series of one watch game as raw strings. Only getters are exposed, so
 * splitting and converting the values is left to the reader.
 */
package com.ixbetia.eaglesoccer.network.response;

import java.io.Serializable;

/**
 * The open API's samples of one game recorded on the watch. Each value is a ";"-separated list
 * that ReportDataParser reads.
 */
public class HuaMiDetailResponse implements Serializable {

    /**
     * Heart rate and distance are raw ";"-separated series that stay as text until they are
     * parsed.
     */
    private String heartRate;
    private String distance;
    /**
     * Points as "a,b" pairs separated by ";", each pair the change from the previous point in
     * units of 1e-8 degree.
     */
    private String latitudeLongitude;
    /**
     * Seconds between samples, separated by ";".
     */
    private String samplingTime;

    public String getHeartRate() {
        return heartRate;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitudeLongitude() {
        return latitudeLongitude;
    }

    public String getSamplingTime() {
        return samplingTime;
    }
}
