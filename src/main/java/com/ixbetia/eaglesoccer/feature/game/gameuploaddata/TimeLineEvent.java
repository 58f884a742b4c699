/*
 * Realm record for one event on a game's timeline, keyed by a unique string. It holds the event's
 * timestamp, numeric type, playing time, upload flag and a ChangeInfo payload. Events sort by time
 * in ascending order through compareTo, so a sorted list replays the timeline in order.
 */
package com.ixbetia.eaglesoccer.feature.game.gameuploaddata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class TimeLineEvent extends RealmObject implements Serializable, Comparable<TimeLineEvent> {
    private String gameId;          //事件所属游戏的ID
    @PrimaryKey
    private String primaryKey;      //该时间线的主键
    private long time;
    private int type;
    private boolean isPosted;       //是否成功上传到了服务器
    private ChangeInfo content;     //事件数据部分
    private long playingTime;       //事件的时间部分

    /**
     * Realm needs a public no-argument constructor to create instances of this class.
     */
    public TimeLineEvent () {

    }


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChangeInfo getContent() {
        return content;
    }

    public void setContent(ChangeInfo content) {
        this.content = content;
    }

    public long getPlayingTime() {
        return playingTime;
    }

    public void setPlayingTime(long playingTime) {
        this.playingTime = playingTime;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public boolean isPosted() {
        return isPosted;
    }

    public void setIsPosted(boolean isPosted) {
        this.isPosted = isPosted;
    }



    @Override
    public int compareTo(TimeLineEvent other) {
        // Compares with < and > rather than subtracting, because the difference of two longs can
        // overflow an int. For example, time 100 against 250 gives -1, and equal times give 0 even
        // when the events differ.
        if (time < other.getTime()) {
            return -1;
        } else if (time > other.getTime()) {
            return 1;
        } else {
            return 0;
        }
    }
}
