/*
 * Declares Realm accessor pairs for a player's membership in a team: id, playerId and teamId
 * strings, int number, position and role, and one linked UserSensor.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;

public interface TeamUserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$playerId();
    public void realmSet$playerId(String value);
    public int realmGet$number();
    public void realmSet$number(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * userSensor is a single object reference and can be null when no sensor link is stored.
     */
    public UserSensor realmGet$userSensor();
    public void realmSet$userSensor(UserSensor value);
    public int realmGet$role();
    public void realmSet$role(int value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
}
