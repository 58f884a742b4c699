/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: one clip of a collection, in the order given, with its caption: the event name, the time
 * it happened, the score of both sides then, whether the caption is shown, and the names of the
 * tagged players.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class CollectionSubVideoInfo {
    final String videoPath;
    final String eventName;
    final String eventTime;
    final String hostScore;
    final String guestScore;
    final boolean showCaption;
    final ArrayList<String> playerNames;

    public CollectionSubVideoInfo(String videoPath, String eventName, String eventTime, String hostScore, String guestScore, boolean showCaption, ArrayList<String> playerNames) {
        this.videoPath = videoPath;
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.showCaption = showCaption;
        this.playerNames = playerNames;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public boolean isShowCaption() {
        return showCaption;
    }

    public ArrayList<String> getPlayerNames() {
        return playerNames;
    }

    @Override
    public String toString() {
        return "CollectionSubVideoInfo{" + "videoPath=" + videoPath + ", " + "eventName=" + eventName + ", " + "eventTime=" + eventTime + ", " + "hostScore=" + hostScore + ", " + "guestScore=" + guestScore + ", " + "showCaption=" + showCaption + ", " + "playerNames=" + playerNames + "}";
    }
}
