/*
 * Collects sensor state for upload. The outer fields hold the app version, phone model and OS, an
 * Integer trigger and a creation time, plus one Content entry per sensor. Each Content nests a
 * SensorInfo with the sensor's codes, MAC address and side, a lastAdvInfo string, and a
 * RegisterMap that splits register values into Identity and Others groups. SerializedName
 * annotations fix the JSON keys that Gson uses for the nested fields; unannotated fields keep
 * their Java names. The nested types are static and Serializable, so the whole tree serializes
 * along with the outer object.
 */
package com.ixbetia.eaglesoccer.network.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SensorRamInfoRequest implements Serializable {

    private String appVersion;
    private String phoneModel;
    private String phoneOs;
    private Integer trigger;
    /**
     * Starts as an empty list, so entries can be added through getContents without setting a list
     * first.
     */
    private List<Content> contents = new ArrayList<>();


    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public Integer getTrigger() {
        return trigger;
    }

    public void setTrigger(Integer trigger) {
        this.trigger = trigger;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this request;
     * setContents replaces the list and can put null in its place.
     */
    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }


    /**
     * Backed by a primitive long declared below, so an unset creation time reads as 0 rather than
     * null, unlike the Integer trigger.
     */
    public long getClientCreatedTime() {
        return clientCreatedTime;
    }

    public void setClientCreatedTime(long clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
    }

    private long clientCreatedTime;

    public String getPhoneOs() {
        return phoneOs;
    }

    public void setPhoneOs(String phoneOs) {
        this.phoneOs = phoneOs;
    }

    /**
     * One entry for a sensor. Its three annotated fields map to the keys sensor_info,
     * Last_Adv_Info and register_map, while result and sensorId keep their own names.
     */
    public static class Content implements Serializable {

        @SerializedName("sensor_info")
        private SensorInfo sensorInfo;

        @SerializedName("Last_Adv_Info")
        private String lastAdvInfo;

        @SerializedName("register_map")
        private RegisterMap registerMap;
        /**
         * A primitive boolean, so it is false until it is set.
         */
        private boolean result;
        private String sensorId;

        /**
         * getResult and isResult below both return this same field; Gson reads the field directly
         * and uses neither method.
         */
        public boolean getResult() {
            return result;
        }

        public void setResult(boolean results) {
            this.result = results;
        }

        public String getSensorId() {
            return sensorId;
        }

        public void setSensorId(String sensorId) {
            this.sensorId = sensorId;
        }

        public boolean isResult() {
            return result;
        }

        public String getLastAdvInfo() {
            return lastAdvInfo;
        }

        public void setLastAdvInfo(String lastAdvInfo) {
            this.lastAdvInfo = lastAdvInfo;
        }

        public RegisterMap getRegisterMap() {
            return registerMap;
        }

        public void setRegisterMap(RegisterMap registerMap) {
            this.registerMap = registerMap;
        }

        public SensorInfo getSensorInfo() {
            return sensorInfo;
        }

        public void setSensorInfo(SensorInfo sensorInfo) {
            this.sensorInfo = sensorInfo;
        }
    }

    /**
     * Describes one sensor: its QR code, its box's QR code, its MAC address and an int side. None
     * of these fields is annotated, so the JSON keys match the Java names. side reads as 0 when
     * unset.
     */
    public static class SensorInfo implements Serializable {
        private String sensorQRCode;
        private String boxQRCode;
        private String macAddress;
        private int side;

        public String getSensorQRCode() {
            return sensorQRCode;
        }

        public void setSensorQRCode(String sensorQRCode) {
            this.sensorQRCode = sensorQRCode;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public String getBoxQRCode() {
            return boxQRCode;
        }

        public void setBoxQRCode(String boxQRCode) {
            this.boxQRCode = boxQRCode;
        }
    }

    /**
     * Groups register values under the JSON keys Identity and Others; either group is null until
     * it is set or read from JSON.
     */
    public static class RegisterMap implements Serializable {

        @SerializedName("Identity")
        private Identity identity;

        @SerializedName("Others")
        private Others others;

        public Others getOthers() {
            return others;
        }

        public void setOthers(Others others) {
            this.others = others;
        }

        public Identity getIdentity() {
            return identity;
        }

        public void setIdentity(Identity identity) {
            this.identity = identity;
        }
    }


    /**
     * Keeps each register value as a String under its upper-case register name, so no numeric
     * parsing happens here; any conversion is left to the code that reads these values.
     */
    public static class Others implements Serializable {

        @SerializedName("ACTIVE_MS_COUNTER")
        private String activeMsCounter;

        @SerializedName("ACTIVE_TIME")
        private String activeTime;

        @SerializedName("BATTERY_CHARGE")
        private String batteryCharge;

        @SerializedName("ERROR_NUMBER")
        private String errorNumber;

        @SerializedName("FLASH_RD_POINTER")
        private String flashRdPointer;

        @SerializedName("FLASH_WR_POINTER")
        private String flashWrPointer;

        @SerializedName("LAST_ACTIVE_TIME")
        private String lastActiveTime;

        @SerializedName("SENSOR_STATE")
        private String sensorState;

        @SerializedName("SPORT_TYPE")
        private String sportType;

        @SerializedName("SWING_COUNT")
        private String swingCount;

        @SerializedName("SWING_DETECT_TOTAL")
        private String swingDetectTotal; // SwingDetectTotal

        /**
         * The only list in this group. It starts empty, but setMemsFactor can replace it with any
         * list, including null.
         */
        @SerializedName("MEMS_FACTOR")
        private List<String> memsFactor = new ArrayList<>();


        public String getErrorNumber() {
            return errorNumber;
        }

        public void setErrorNumber(String errorNumber) {
            this.errorNumber = errorNumber;
        }

        public List<String> getMemsFactor() {
            return memsFactor;
        }

        public void setMemsFactor(List<String> memsFactor) {
            this.memsFactor = memsFactor;
        }

        public String getSwingCount() {
            return swingCount;
        }

        public void setSwingCount(String swingCount) {
            this.swingCount = swingCount;
        }

        public String getFlashWrPointer() {
            return flashWrPointer;
        }

        public void setFlashWrPointer(String flashWrPointer) {
            this.flashWrPointer = flashWrPointer;
        }

        public String getSportType() {
            return sportType;
        }

        public void setSportType(String sportType) {
            this.sportType = sportType;
        }

        public String getBatteryCharge() {
            return batteryCharge;
        }

        public void setBatteryCharge(String batteryCharge) {
            this.batteryCharge = batteryCharge;
        }

        public String getFlashRdPointer() {
            return flashRdPointer;
        }

        public void setFlashRdPointer(String flashRdPointer) {
            this.flashRdPointer = flashRdPointer;
        }

        public String getSensorState() {
            return sensorState;
        }

        public void setSensorState(String sensorState) {
            this.sensorState = sensorState;
        }

        public String getActiveMsCounter() {
            return activeMsCounter;
        }

        public void setActiveMsCounter(String activeMsCounter) {
            this.activeMsCounter = activeMsCounter;
        }

        public String getLastActiveTime() {
            return lastActiveTime;
        }

        public void setLastActiveTime(String lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public String getSwingDetectTotal() {
            return swingDetectTotal;
        }

        public void setSwingDetectTotal(String swingDetectTotal) {
            this.swingDetectTotal = swingDetectTotal;
        }
    }

    /**
     * Identity registers: a MAC list and the software and hardware version strings, stored under
     * the keys VERSION_SW and VERSION_HW.
     */
    public static class Identity implements Serializable {
        /**
         * Held as a list of strings that starts empty, unlike the single macAddress string in
         * SensorInfo.
         */
        @SerializedName("MAC")
        private List<String> mac = new ArrayList<>();

        @SerializedName("VERSION_SW")
        private String versionSW;

        @SerializedName("VERSION_HW")
        private String versionHW;

        public List<String> getMac() {
            return mac;
        }

        public void setMac(List<String> mac) {
            this.mac = mac;
        }

        public String getVersionSW() {
            return versionSW;
        }

        public void setVersionSW(String versionWS) {
            this.versionSW = versionWS;
        }

        public String getVersionHW() {
            return versionHW;
        }

        public void setVersionHW(String versionHW) {
            this.versionHW = versionHW;
        }
    }
}
