/*
 * Declares Realm accessor pairs for one video record. It carries two identifiers, primaryKey and
 * id, along with media URLs and a fileId, size and length, author, game and team ids, and comment
 * and like counters. It also holds timestamps, collection flags and tagging data.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

public interface VideoRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    /**
     * primaryKey and id are separate strings, so the stored key need not equal the id.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Three thumbnail URLs, thumbUrl, lthumbUrl and sharethumbUrl, are kept as independent
     * strings.
     */
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public String realmGet$lthumbUrl();
    public void realmSet$lthumbUrl(String value);
    public String realmGet$sharethumbUrl();
    public void realmSet$sharethumbUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public long realmGet$playingTime();
    public void realmSet$playingTime(long value);
    public String realmGet$authorId();
    public void realmSet$authorId(String value);
    public int realmGet$commentsCount();
    public void realmSet$commentsCount(int value);
    public int realmGet$likesCount();
    public void realmSet$likesCount(int value);
    public long realmGet$clientCreatedTime();
    public void realmSet$clientCreatedTime(long value);
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
    public int realmGet$sport();
    public void realmSet$sport(int value);
    /**
     * taggedUserIds is declared over RealmString, so each user id sits in its own wrapper object
     * inside the list.
     */
    public RealmList<RealmString> realmGet$taggedUserIds();
    public void realmSet$taggedUserIds(RealmList<RealmString> value);
    public boolean realmGet$isCollection();
    public void realmSet$isCollection(boolean value);
    public int realmGet$collectionType();
    public void realmSet$collectionType(int value);
    /**
     * length is a float while playingTime is a long, so the two durations use different numeric
     * types.
     */
    public float realmGet$length();
    public void realmSet$length(float value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public boolean realmGet$isTagUpload();
    public void realmSet$isTagUpload(boolean value);
    /**
     * taggedEventId is a boxed Integer, unlike the other int fields, so it can hold null where the
     * primitive ints cannot.
     */
    public Integer realmGet$taggedEventId();
    public void realmSet$taggedEventId(Integer value);
    public String realmGet$taggedAudio();
    public void realmSet$taggedAudio(String value);
    public String realmGet$gameId();
    public void realmSet$gameId(String value);
    /**
     * createdAt and updatedAt are longs kept apart from clientCreatedTime, so a record carries
     * three independent timestamps.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
}
