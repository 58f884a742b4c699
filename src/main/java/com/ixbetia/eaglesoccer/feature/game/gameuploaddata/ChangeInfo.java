/*
 * Holds the data part of one timeline event: the players swapped in a substitution, the tagged
 * players, the score on each side when the event happened, a related event and video references.
 * Realm stores it as the content of a TimeLineEvent, and it is also Serializable. Every field is
 * an object type, so any piece an event lacks can stay null.
 */
package com.ixbetia.eaglesoccer.feature.game.gameuploaddata;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 提交上传到服务器的数据的属性的对象
 */

public class ChangeInfo extends RealmObject implements Serializable {
    private String substituteUserId;                             //换人的时候替补好友的ID
    /**
     * Each id is wrapped in a RealmString so that the ids can be held in a RealmList.
     */
    private RealmList<RealmString> taggedUserIds;               //时间线的好友ID
    private String leftUserId;                                   //换人的时候被换下的好友ID
    /**
     * Scores are kept as text rather than numbers, so any arithmetic on them needs parsing first.
     */
    private String scoreOurs;                                    //事件发生的时候的比分部分
    private String scoreTheirs;                                  //事件发生的时候的对方比分
    /**
     * Integer rather than int, so an event with no related event can leave this null instead of
     * holding a zero that could pass for a real id.
     */
    private Integer taggedEventId;                               //相关事件
    private String scoreSection;
    private String videoId;
    private String videoUrl;
    private String thumbUrl;


    public String getSubstituteUserId() {
        return substituteUserId;
    }

    public void setSubstituteUserId(String substituteUserId) {
        this.substituteUserId = substituteUserId;
    }

    public String getLeftUserId() {
        return leftUserId;
    }

    public void setLeftUserId(String leftUserId) {
        this.leftUserId = leftUserId;
    }

    public String getScoreOurs() {
        return scoreOurs;
    }

    public void setScoreOurs(String scoreOurs) {
        this.scoreOurs = scoreOurs;
    }

    public String getScoreTheirs() {
        return scoreTheirs;
    }

    public void setScoreTheirs(String scoreTheirs) {
        this.scoreTheirs = scoreTheirs;
    }

    public Integer getTaggedEventId() {
        return taggedEventId;
    }

    public void setTaggedEventId(Integer taggedEventId) {
        this.taggedEventId = taggedEventId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getScoreSection() {
        return scoreSection;
    }

    public void setScoreSection(String scoreSection) {
        this.scoreSection = scoreSection;
    }

    public RealmList<RealmString> getTaggedUserIds() {
        return taggedUserIds;
    }

    public void setTaggedUserIds(RealmList<RealmString> taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
