/*
 * Declares Realm accessor pairs for one change record. It holds a list of tagged user ids, the
 * leaving and substitute user ids, a score section with both scores, a tagged event id, and a
 * video id with video and thumbnail URLs.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

public interface ChangeInfoRealmProxyInterface {
    //    [taggedUserIds,leftUserId,substituteUserId,scoreSection,scoreOurs,scoreTheirs,videoId,taggedEventId,videoUrl,thumbUrl]
    public RealmList<RealmString> realmGet$taggedUserIds();
    public void realmSet$taggedUserIds(RealmList<RealmString> value);
    public String realmGet$leftUserId();
    public void realmSet$leftUserId(String value);
    public String realmGet$substituteUserId();
    public void realmSet$substituteUserId(String value);
    public String realmGet$scoreSection();
    public void realmSet$scoreSection(String value);
    /**
     * Both scores are stored as strings, not numbers, so callers must parse them before doing any
     * arithmetic.
     */
    public String realmGet$scoreOurs();
    public void realmSet$scoreOurs(String value);
    public String realmGet$scoreTheirs();
    public void realmSet$scoreTheirs(String value);
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
    /**
     * This field is a boxed Integer, unlike the other non-string values in these interfaces, so a
     * tagged event id can be stored as null.
     */
    public Integer realmGet$taggedEventId();
    public void realmSet$taggedEventId(Integer value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
}
