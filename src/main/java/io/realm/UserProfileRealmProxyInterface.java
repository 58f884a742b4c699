/*
 * Declares Realm accessor pairs for a user profile keyed by userId: a RealmList of Video objects,
 * two RealmLists of Team and an int historyCount.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

public interface UserProfileRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public RealmList<Video> realmGet$videos();
    public void realmSet$videos(RealmList<Video> value);
    /**
     * followedTeams and memberedTeams are separate lists of the same Team type, so one team can
     * appear in both.
     */
    public RealmList<Team> realmGet$followedTeams();
    public void realmSet$followedTeams(RealmList<Team> value);
    public RealmList<Team> realmGet$memberedTeams();
    public void realmSet$memberedTeams(RealmList<Team> value);
    public int realmGet$historyCount();
    public void realmSet$historyCount(int value);
}
