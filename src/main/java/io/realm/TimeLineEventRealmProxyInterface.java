/*
 * Declares Realm accessor pairs for a game timeline event: primaryKey, gameId, an int type, time
 * and playingTime as longs, a ChangeInfo content object and an isPosted flag.
 */
package io.realm;

import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.ChangeInfo;

public interface TimeLineEventRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public ChangeInfo realmGet$content();
    public void realmSet$content(ChangeInfo value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public long realmGet$playingTime();
    public void realmSet$playingTime(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * isPosted is a primitive boolean, so it cannot be null and reads as either true or false.
     */
    public boolean realmGet$isPosted();
    public void realmSet$isPosted(boolean value);
}
