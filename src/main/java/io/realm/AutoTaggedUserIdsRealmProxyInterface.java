/*
 * Declares the Realm accessor pairs for a stored record of tagged users: a key, a long playing
 * time, a game id, and a list of RealmString wrappers.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

public interface AutoTaggedUserIdsRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public long realmGet$playingTime();
    public void realmSet$playingTime(long value);
    public RealmList<RealmString> realmGet$taggedUserIds();
    public void realmSet$taggedUserIds(RealmList<RealmString> value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
}
