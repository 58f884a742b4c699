/*
 * Declares Realm accessor pairs for a strike summary: id, playerId, happenedAt, durationSec,
 * maxKickSpeed, totalStrikes and a list of KickInfo objects.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.KickInfo;

public interface StrikeSampleRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$playerId();
    public void realmSet$playerId(String value);
    public long realmGet$happenedAt();
    public void realmSet$happenedAt(long value);
    public float realmGet$durationSec();
    public void realmSet$durationSec(float value);
    public float realmGet$maxKickSpeed();
    public void realmSet$maxKickSpeed(float value);
    /**
     * kickInfos is a RealmList, so one strike sample links to any number of KickInfo objects, and
     * totalStrikes is stored apart from that list's size.
     */
    public RealmList<KickInfo> realmGet$kickInfos();
    public void realmSet$kickInfos(RealmList<KickInfo> value);
    public int realmGet$totalStrikes();
    public void realmSet$totalStrikes(int value);
}
