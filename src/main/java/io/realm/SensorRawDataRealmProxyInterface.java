/*
 * Declares Realm accessor pairs for one raw sensor record: key, address, raw and algorithm data
 * strings, a long happenedTime, a stepOrStrike byte and the gameId.
 */
package io.realm;

public interface SensorRawDataRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$rawData();
    public void realmSet$rawData(String value);
    public long realmGet$happenedTime();
    public void realmSet$happenedTime(long value);
    /**
     * stepOrStrike is a primitive byte, so it holds -128 to 127 and has no null state.
     */
    public byte realmGet$stepOrStrike();
    public void realmSet$stepOrStrike(byte value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public String realmGet$algoData();
    public void realmSet$algoData(String value);
}
