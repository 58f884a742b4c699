/*
 * Records which image serves as a game's thumbnail: the game id, the image path and a code saying
 * where the image came from. Accessors forward to the realmGet$ and realmSet$ pair that a managed
 * Realm proxy overrides, and a three-argument constructor fills all fields for an object built
 * outside Realm.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.GameThumbRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class GameThumb extends RealmObject implements GameThumbRealmProxyInterface {

    public interface PropertyName extends Serializable {
        String GAME_ID = "gameId";
    }

    /**
     * Values for thumbFrom; setThumbFrom and the constructor accept any int, so codes other than
     * these two are stored as given.
     */
    public static final int FROM_FIRST_HIGHLIGHT = 1;
    public static final int FROM_COLLECTION = 2;

    /**
     * Primary key: one thumbnail record per gameId.
     */
    @PrimaryKey
    private String gameId;
    private String thumbPath;
    private int thumbFrom;

    public GameThumb() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Realm needs the no-argument constructor to build its own objects; this one is for unmanaged
     * instances. It injects the context first, as the no-argument one does, then writes through
     * realmSet$ so a proxy subclass would route the values through its overrides.
     */
    public GameThumb(String gameId, String thumbPath, int thumbFrom) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$gameId(gameId);
        realmSet$thumbFrom(thumbFrom);
        realmSet$thumbPath(thumbPath);
    }

    public String getGameId() {
        return realmGet$gameId();
    }

    public void setGameId(String gameId) {
        realmSet$gameId(gameId);
    }

    public String getThumbPath() {
        return realmGet$thumbPath();
    }

    public void setThumbPath(String thumbPath) {
        realmSet$thumbPath(thumbPath);
    }

    public int getThumbFrom() {
        return realmGet$thumbFrom();
    }

    public void setThumbFrom(int thumbFrom) {
        realmSet$thumbFrom(thumbFrom);
    }

    @Override
    public String realmGet$gameId() {
        return gameId;
    }

    @Override
    public int realmGet$thumbFrom() {
        return thumbFrom;
    }

    @Override
    public String realmGet$thumbPath() {
        return thumbPath;
    }

    @Override
    public void realmSet$gameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void realmSet$thumbFrom(int thumbFrom) {
        this.thumbFrom = thumbFrom;
    }

    @Override
    public void realmSet$thumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
