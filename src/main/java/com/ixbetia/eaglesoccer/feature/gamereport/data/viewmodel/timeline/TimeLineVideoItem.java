/*
 * Timeline entry for a video clip: its keys, video and thumbnail URLs, and a tag comment.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline;

public class TimeLineVideoItem extends TimeLineBaseItem {
    public String videoPrimaryKey;
    public String videoId;
    public String videoUrl;
    public String thumbnailUrl;
    public String tagComment;



    public TimeLineVideoItem(int itemType) {
        super(itemType);
    }
}
