/*
 * Declares Realm accessor pairs for a sync-status record: primaryKey, gameId, address and an int
 * status, which as a primitive cannot be null.
 */
package io.realm;

public interface SensorSyncedStatusRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
}
