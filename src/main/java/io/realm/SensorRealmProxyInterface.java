/*
 * Declares Realm accessor pairs for a sensor keyed by id, holding its MAC address, sensor and box
 * QR codes and an int side; compared with SensorInfoRealmProxyInterface it adds id and lacks name,
 * pairId and sensorId.
 */
package io.realm;

public interface SensorRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$macAddress();
    public void realmSet$macAddress(String value);
    public String realmGet$sensorQRCode();
    public void realmSet$sensorQRCode(String value);
    public String realmGet$boxQRCode();
    public void realmSet$boxQRCode(String value);
    public int realmGet$side();
    public void realmSet$side(int value);
}
