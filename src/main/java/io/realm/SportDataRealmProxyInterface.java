/*
 * Declares Realm accessor pairs for one sport-data record identified by id. It ties an address,
 * gameId, side, playerId and happenedAt time to a byte type and to two linked objects, a
 * StepSample and a StrikeSample.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.StepSample;
import com.ixbetia.eaglesoccer.database.entity.local.StrikeSample;

public interface SportDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public int realmGet$side();
    public void realmSet$side(int value);
    public byte realmGet$type();
    public void realmSet$type(byte value);
    public long realmGet$happenedAt();
    public void realmSet$happenedAt(long value);
    /**
     * stepData and strikeData are single-object links to other Realm models; as object references
     * either may be null.
     */
    public StepSample realmGet$stepData();
    public void realmSet$stepData(StepSample value);
    public StrikeSample realmGet$strikeData();
    public void realmSet$strikeData(StrikeSample value);
    public String realmGet$playerId();
    public void realmSet$playerId(String value);
}
