/*
 * Carries one report of sensor errors: the setters fill the device fields, and callers append
 * ErrorLogContent entries to the list that getErrors() returns, since the list has no setter. Both
 * classes are Serializable, so any field type added here must be serializable too.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of postSoccerSensorError: the phone and app, and the error logs read from the sensors.
 */
public class SensorErrorLogRequest implements Serializable {

    private String appVersion;
    private String phoneModel;
    private String phoneOs;
    /**
     * The time the report was made on the client; the shown code fixes no unit, so the value is
     * passed on as given and is 0 until it is set.
     */
    private long clientCreatedTime;
    /**
     * Starts empty, so callers add to getErrors() directly.
     */
    private List<ErrorLogContent> errors = new ArrayList<>();

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneOs(String phoneOs) {
        this.phoneOs = phoneOs;
    }

    public void setClientCreatedTime(long clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
    }

    public List<ErrorLogContent> getErrors() {
        return errors;
    }

    public static class ErrorLogContent implements Serializable {

        private String sensorId;
        private String content;

        public void setSensorId(String sensorId) {
            this.sensorId = sensorId;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
