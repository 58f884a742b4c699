/*
 * Realm record holding one collection-complete flag per game, with gameId as the primary key so
 * each game has at most one row.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CollectionStatusRealm extends RealmObject{

    @PrimaryKey
    private String gameId;

    /**
     * Defaults to true when built with the no-argument constructor; being a Boolean it can also
     * hold null.
     */
    private Boolean collectionIsComplete = true;

    public CollectionStatusRealm(){
        super();
    }

    public CollectionStatusRealm(String gameId, Boolean collectionIsComplete){
        super();
        this.gameId = gameId;
        this.collectionIsComplete = collectionIsComplete;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public Boolean getCollectionIsComplete() {
        return collectionIsComplete;
    }

    public void setCollectionIsComplete(Boolean collectionIsComplete) {
        this.collectionIsComplete = collectionIsComplete;
    }

    /**
     * Field names for Realm queries; they must match the fields above.
     */
    public interface PropertyName{
        String GAME_ID = "gameId";
        String COLLECTION_IS_COMPLETE = "collectionIsComplete";

    }
}
