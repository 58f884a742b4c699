/*
 * Declares Realm accessor pairs for a game's thumbnail: the game id, an int source code and a path
 * string.
 */
package io.realm;

public interface GameThumbRealmProxyInterface {
    //    [gameId,thumbFrom,thumbPath]
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    public int realmGet$thumbFrom();
    public void realmSet$thumbFrom(int value);
    public String realmGet$thumbPath();
    public void realmSet$thumbPath(String value);
}
