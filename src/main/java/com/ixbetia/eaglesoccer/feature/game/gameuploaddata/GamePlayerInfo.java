/*
 * Realm record that links one game id to the ids of all the players associated with that game. It
 * has no primary key, so Realm allows several records with the same game id, and a lookup by
 * gameId may return more than one.
 */
package com.ixbetia.eaglesoccer.feature.game.gameuploaddata;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

public class GamePlayerInfo extends RealmObject {
    private String gameId;                                          //上传数据的游戏ID
    private RealmList<RealmString> gamePlayerids;                               //将游戏关联的所有的好友ID
    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public RealmList<RealmString> getGamePlayerids() {
        return gamePlayerids;
    }

    public void setGamePlayerids(RealmList<RealmString> gamePlayerids) {
        this.gamePlayerids = gamePlayerids;
    }
}
