/*
 * Declares Realm accessor pairs for a game id and a completion flag, which is a boxed Boolean and
 * so may be null.
 */
package io.realm;

public interface CollectionStatusRealmRealmProxyInterface {
    //    [gameId,collectionIsComplete]
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public Boolean realmGet$collectionIsComplete();
    public void realmSet$collectionIsComplete(Boolean value);
}
