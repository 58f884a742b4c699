/*
 * Declares Realm accessor pairs for a team: id, name, avatar and presetAvatar strings, the
 * creator's id and name, an int membersCount, createdAt and updatedAt longs, and a RealmList of
 * Player members.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.Player;

public interface TeamRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public String realmGet$creatorName();
    public void realmSet$creatorName(String value);
    public String realmGet$presetAvatar();
    public void realmSet$presetAvatar(String value);
    /**
     * membersCount is its own int, separate from the members list, so the two can differ if only
     * one of them is updated.
     */
    public int realmGet$membersCount();
    public void realmSet$membersCount(int value);
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public RealmList<Player> realmGet$members();
    public void realmSet$members(RealmList<Player> value);
}
