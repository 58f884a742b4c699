/*
 * Declares Realm get/set accessor pairs for a sensor's identifying fields: MAC address, sensor and
 * box QR codes, side, name, pairId and sensorId.
 */
package io.realm;

public interface SensorInfoRealmProxyInterface {
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    public String realmGet$sensorQRCode();
    public void realmSet$sensorQRCode(String value);
    public String realmGet$boxQRCode();
    public void realmSet$boxQRCode(String value);
    /**
     * side is a primitive int, so unlike the String fields it can never be null.
     */
    public int realmGet$side();
    public void realmSet$side(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pairId();
    public void realmSet$pairId(String value);
    public String realmGet$sensorId();
    public void realmSet$sensorId(String value);
}
