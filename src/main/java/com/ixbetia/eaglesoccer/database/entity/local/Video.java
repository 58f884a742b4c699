/*
 * Stores a video's local and server data in Realm, keyed by a string built from two of its own
 * fields. setClientCreatedTime and setGameId each rebuild primaryKey from both current values, so
 * once both have been called, in either order, the key is complete. getPrimaryKey does the same
 * joining when the field is still null. The other fields are plain values copied in and out
 * through their accessors.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A recorded or uploaded video, kept by its local primary key; the server fills id once it is posted.
 * The key is the video's creation time on the phone followed by its game id (1500 and "g1" give
 * "1500g1"): setting either part sets it, and a video read from the server's JSON, which has no key,
 * answers it from the two parts, which RealmManager.saveVideo and updateVideos store.
 */
public class Video extends RealmObject {

    /**
     * Can be set directly through setPrimaryKey, but a later call to setClientCreatedTime or
     * setGameId overwrites it with the joined value.
     */
    @PrimaryKey
    private String primaryKey;
    private String id;
    private String title;
    private String thumbUrl;
    private String lthumbUrl;
    private String sharethumbUrl;
    private String videoUrl;
    private long playingTime;
    private String authorId;
    private int commentsCount;
    private int likesCount;
    /**
     * Part of the local key, so setting it gives the video a different key.
     */
    private long clientCreatedTime;
    private int width;
    private int height;
    private int sport;
    /**
     * Each tagged user id is one RealmString, because the list holds Realm objects; null until
     * set.
     */
    private RealmList<RealmString> taggedUserIds;
    private boolean isCollection;
    private int collectionType;
    private float length;
    private String fileId;
    private boolean isTagUpload;
    /**
     * Boxed so that a video with no tagged event can hold null rather than 0.
     */
    private Integer taggedEventId;
    private String taggedAudio;
    private String gameId;
    /**
     * Times are longs here, unlike the string times kept in User.
     */
    private long createdAt;
    private long updatedAt;
    private String teamId;

    public String getAuthorId() {
        return authorId;
    }

    public long getClientCreatedTime() {
        return clientCreatedTime;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getFileId() {
        return fileId;
    }

    public String getGameId() {
        return gameId;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public float getLength() {
        return length;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public String getLthumbUrl() {
        return lthumbUrl;
    }

    public long getPlayingTime() {
        return playingTime;
    }

    public String getPrimaryKey() {
        // Joining a long and a String joins their text: time 2000 and game "a7" give "2000a7".
        // With gameId still null, the text "null" is appended, giving "2000null".
        return primaryKey != null ? primaryKey : clientCreatedTime + gameId;
    }

    public String getSharethumbUrl() {
        return sharethumbUrl;
    }

    public int getSport() {
        return sport;
    }

    public String getTaggedAudio() {
        return taggedAudio;
    }

    public Integer getTaggedEventId() {
        return taggedEventId;
    }

    public RealmList<RealmString> getTaggedUserIds() {
        return taggedUserIds;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setClientCreatedTime(long clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
        // Uses the current gameId; if gameId is set later, setGameId rebuilds the key again.
        this.primaryKey = clientCreatedTime + gameId;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
        // Uses the current clientCreatedTime, which is 0 until set, so calling this first gives a
        // key such as "0a7" until setClientCreatedTime rebuilds it.
        this.primaryKey = clientCreatedTime + gameId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setLthumbUrl(String lthumbUrl) {
        this.lthumbUrl = lthumbUrl;
    }

    public void setPlayingTime(long playingTime) {
        this.playingTime = playingTime;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setSharethumbUrl(String sharethumbUrl) {
        this.sharethumbUrl = sharethumbUrl;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public void setTaggedEventId(Integer taggedEventId) {
        this.taggedEventId = taggedEventId;
    }

    public void setTaggedUserIds(RealmList<RealmString> taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsTagUpload(boolean isTagUpload) {
        this.isTagUpload = isTagUpload;
    }
}
