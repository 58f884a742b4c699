/*
 * One highlight clip: its title, local video, audio and thumbnail paths, timestamp, id, tagged
 * event and tagged users, plus UI state. The boolean UI flags default to false, and taggedEventId
 * and taggedUserIds stay null until they are set.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

import java.util.List;

public class HighlightVideoItem extends BaseCardItem {

    public String title;
    public String videoPath;
    public String audioPath;
    public String videoThumbnailPath;
    public long timeStamp;

    //-----ui相关
    public boolean isPlaying;     //是否被点击播放
    public boolean isSelect;        //是否被选择

    public long playingTime;
    public String id;
    public Integer taggedEventId;
    public List<String> taggedUserIds;

    //----------ui相关
    public boolean isShowingSelect;
    public boolean isShowingPlaying;


    public HighlightVideoItem(int itemType) {
        super(itemType);
    }
}
