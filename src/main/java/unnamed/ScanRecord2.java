/*
 * Holds what is known about one sensor found by BleScanner: its name, MAC address, charge and
 * battery state, status and DFU flags, firmware version bytes and last advertisement text.
 * SensorStatusReporter reads lastAdvInfo from these records.
 */
package unnamed;

public class ScanRecord2 {
    private String sensorName;

    private String macAddress;

    private int chargeStatus;

    private int batteryLevel;
    private byte sensorStatus;

    private long matchTime;

    private byte dfuFlag;

    /**
     * Defaults to three zero bytes. The getter returns this array itself and the setter stores the
     * caller's array, so changes made on either side show up here.
     */
    private byte[] firmwareVersionBytes = new byte[3];

    private String lastAdvInfo;

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public byte getSensorStatus() {
        return sensorStatus;
    }

    public void setSensorStatus(byte sensorStatus) {
        this.sensorStatus = sensorStatus;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public byte getDfuFlag() {
        return dfuFlag;
    }

    public void setDfuFlag(byte dfuFlag) {
        this.dfuFlag = dfuFlag;
    }

    public byte[] getFirmwareVersionBytes() {
        return firmwareVersionBytes;
    }

    /**
     * Formats the version bytes through BleAdvUtils.bytesToHexSeparated with "." as the separator;
     * toString includes this value.
     */
    public String getFirmwareVersion() {
        return BleAdvUtils.bytesToHexSeparated(firmwareVersionBytes, ".", false);
    }

    public void setFirmwareVersionBytes(byte[] firmwareVersionBytes) {
        this.firmwareVersionBytes = firmwareVersionBytes;
    }

    public String getLastAdvInfo() {
        return lastAdvInfo;
    }

    public void setLastAdvInfo(String lastAdvInfo) {
        this.lastAdvInfo = lastAdvInfo;
    }

    /**
     * True only when dfuFlag equals BleConstants.STATE_DISCONNECTED and the name starts with "zs-"
     * in any letter case; a null name gives false. toLowerCase uses the default locale.
     */
    public boolean isZsSensor() {
        if (dfuFlag == BleConstants.STATE_DISCONNECTED && sensorName != null && sensorName.toLowerCase().startsWith("zs-")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * lastAdvInfo is left out of this text.
     */
    @Override
    public String toString() {
        return "ZeppScanRecord{" +
                "sensorName='" + sensorName + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", chargeStatus=" + chargeStatus +
                ", batteryLevel=" + batteryLevel +
                ", sensorStatus=" + sensorStatus +
                ", matchTime=" + matchTime +
                ", dfuFlag=" + dfuFlag +
                ", firmwareVersion=" + getFirmwareVersion() +
                '}';
    }
}
