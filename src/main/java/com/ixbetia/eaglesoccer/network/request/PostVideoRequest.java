/*
 * Built through setters only and then serialized as the request body. Every field is a boxed type
 * or a reference, so each one is either set or absent.
 */
package com.ixbetia.eaglesoccer.network.request;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

import io.realm.RealmList;

import java.io.Serializable;

/**
 * Body of postSoccerVideo: registers an uploaded video file (fileId) with its game. Unset
 * optional fields stay null and out of the JSON.
 */
public class PostVideoRequest implements Serializable {

    private String gameId;
    private String teamId;
    private String fileId;
    private String title;
    private Integer width;
    private Integer height;
    /**
     * Duration in milliseconds, as VideoUtil.getVideoDuration gives it.
     */
    private Integer length;
    /**
     * A Long, so an unset time is left out rather than sent as 0.
     */
    private Long clientCreatedTime;
    /**
     * Game time at which the video was taken.
     */
    private Long playingTime;
    private Boolean isCollection;
    private Integer collectionType;
    /**
     * Plain strings as passed in; nothing here fills them from the phone.
     */
    private String device;
    private String deviceId;
    /**
     * Declared as RealmList of RealmString so the Gson adapter registered in RetrofitManager
     * writes it as a JSON array of strings.
     */
    private RealmList<RealmString> taggedUserIds;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setClientCreatedTime(long clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
    }

    public void setPlayingTime(long playingTime) {
        this.playingTime = playingTime;
    }

    /**
     * The primitive setters box their argument, so once one is called even 0 or false is sent.
     * setIsCollection(false) writes "isCollection": false, while never calling it leaves the key
     * out.
     */
    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The list is stored as passed, not copied, so later changes to it show up in the body.
     */
    public void setTaggedUserIds(RealmList<RealmString> taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }
}
