/*
 * Declares Realm accessor pairs that tie one game id string to a list of player ids, with each id
 * held in a RealmString element.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

public interface GamePlayerInfoRealmProxyInterface {
    //    [gamePlayerids,gameId]
    public RealmList<RealmString> realmGet$gamePlayerids();
    public void realmSet$gamePlayerids(RealmList<RealmString> value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
}
