/*
 * Stores one kick event: the key, address, player and game it belongs to, when it happened, and
 * its strike type, foot angle, speed and acceleration. Accessors forward to the realmGet$ and
 * realmSet$ pair, which a managed Realm proxy overrides, and compareTo puts kicks in time order.
 * No field is marked as primary key, so Realm keeps duplicates of any value.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.KickInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class KickInfo extends RealmObject implements KickInfoRealmProxyInterface, Comparable<KickInfo> {

    /**
     * A plain field: Realm does not enforce uniqueness here, so two kicks may share a key and a
     * lookup by it may return several rows.
     */
    private String key;

    private String address;

    private String playerId;

    private String gameId;

    /**
     * The only field compareTo reads; kicks with equal happenedAt compare as 0 and keep their
     * relative order under a stable sort such as Collections.sort.
     */
    private long happenedAt;

    private int strikeType;

    private int footAngle;

    private float speed;

    private float acceleration;

    public KickInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getPlayerId() {
        return realmGet$playerId();
    }

    public void setPlayerId(String playerId) {
        realmSet$playerId(playerId);
    }

    public String getGameId() {
        return realmGet$gameId();
    }

    public void setGameId(String gameId) {
        realmSet$gameId(gameId);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public long getHappenedAt() {
        return realmGet$happenedAt();
    }

    public void setHappenedAt(long happenedAt) {
        realmSet$happenedAt(happenedAt);
    }

    public int getStrikeType() {
        return realmGet$strikeType();
    }

    public void setStrikeType(int strikeType) {
        realmSet$strikeType(strikeType);
    }

    public int getFootAngle() {
        return realmGet$footAngle();
    }

    public void setFootAngle(int footAngle) {
        realmSet$footAngle(footAngle);
    }

    public float getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(float speed) {
        realmSet$speed(speed);
    }

    public float getAcceleration() {
        return realmGet$acceleration();
    }

    public void setAcceleration(float acceleration) {
        realmSet$acceleration(acceleration);
    }

    /**
     * Sorts kicks in ascending order of happenedAt.
     */
    @Override
    public int compareTo(KickInfo info) {
        // Uses comparisons rather than returning a subtraction, since the difference of two longs
        // cast to int could overflow and flip sign. Example: happenedAt 100 against 250 returns
        // -1, so the 100 kick sorts first.
        if (getHappenedAt() < info.getHappenedAt()) {
            return -1;
        } else if (getHappenedAt() > info.getHappenedAt()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Getter half of the proxy interface: on an unmanaged kick these read the plain fields; a
     * managed proxy reads the database instead.
     */
    @Override
    public float realmGet$acceleration() {
        return acceleration;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public int realmGet$footAngle() {
        return footAngle;
    }

    @Override
    public String realmGet$gameId() {
        return gameId;
    }

    @Override
    public long realmGet$happenedAt() {
        return happenedAt;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$playerId() {
        return playerId;
    }

    @Override
    public float realmGet$speed() {
        return speed;
    }

    @Override
    public int realmGet$strikeType() {
        return strikeType;
    }

    /**
     * Setter half; on an unmanaged kick these write only the field, with no range check on angle,
     * speed or acceleration.
     */
    @Override
    public void realmSet$acceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$footAngle(int footAngle) {
        this.footAngle = footAngle;
    }

    @Override
    public void realmSet$gameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void realmSet$happenedAt(long happenedAt) {
        this.happenedAt = happenedAt;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$playerId(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public void realmSet$speed(float speed) {
        this.speed = speed;
    }

    @Override
    public void realmSet$strikeType(int strikeType) {
        this.strikeType = strikeType;
    }
}
