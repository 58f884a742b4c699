/*
 * Declares Realm accessor pairs for a single kick sample. It stores strike type and foot angle as
 * ints, speed and acceleration as floats, the happened-at time as a long, and game id, player id,
 * address and key as strings.
 */
package io.realm;

public interface KickInfoRealmProxyInterface {
    //    [strikeType,speed,acceleration,footAngle,gameId,playerId,happenedAt,address,key]
    public int realmGet$strikeType();
    public void realmSet$strikeType(int value);
    public float realmGet$speed();
    public void realmSet$speed(float value);
    public float realmGet$acceleration();
    public void realmSet$acceleration(float value);
    public int realmGet$footAngle();
    public void realmSet$footAngle(int value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public String realmGet$playerId();
    public void realmSet$playerId(String value);
    public long realmGet$happenedAt();
    public void realmSet$happenedAt(long value);
    public String realmGet$address();
    public void realmSet$address(String value);
    /**
     * The key is a separate string from gameId and playerId, and nothing in this interface
     * requires it to be unique.
     */
    public String realmGet$key();
    public void realmSet$key(String value);
}
