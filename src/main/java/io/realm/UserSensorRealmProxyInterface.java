/*
 * Declares Realm accessor pairs for a sensor pairing: pairId, name, and a RealmList holding any
 * number of Sensor objects.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.Sensor;

public interface UserSensorRealmProxyInterface {
    public String realmGet$pairId();
    public void realmSet$pairId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Sensor> realmGet$sensors();
    public void realmSet$sensors(RealmList<Sensor> value);
}
