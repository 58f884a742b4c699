/*
 * Maps a game id to one code string through plain accessors, queried by the field name held in
 * PropertyName.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * This is a RealmObject used for saving the publish code for quick game.
 */
public class QuickGamePublishCode extends RealmObject {

    public interface PropertyName {
        String GAME_ID = "gameId";
    }

    /**
     * As primary key, gameId allows at most one row per game.
     */
    @PrimaryKey
    private String gameId;
    private String gameCode;

    public QuickGamePublishCode() {
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }
}
