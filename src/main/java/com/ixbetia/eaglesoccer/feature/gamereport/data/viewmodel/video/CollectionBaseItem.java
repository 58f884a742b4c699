/*
 * Base item for the video-collection page, holding one collected video's owner, team scores and
 * names, timestamps and local media paths. Status starts at 4 and both team scores start at 0
 * until they are filled in.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

//这个是这个页面所有item的基类
public class CollectionBaseItem extends BaseCardItem {

    public long timeStamp; //用户的视频收藏的时间戳
    public String mediaId;
    public String title;
    public String authorId;
    public String playerName;
    public String ourTeamName;
    public int status = 4;
    public int ourTeamScore = 0;
    public int theirTeamScore = 0;
    public int theirTeamPreset = 0;
    public String ourTeamPreset;
    public String theirTeamName;
    public long updatedAt;
    public long clientCreatedTime;
    public String ourTeamAvatar;
    public String playerAvatarUrl;
    public String userId;

    public String videoPath;
    public String audioPath;
    public String thumbnailPath;


    public CollectionBaseItem(int itemType) {
        super(itemType);
        // Assigns the type again after the base constructor has received it, so the field holds
        // the constructor argument.
        this.itemType = itemType;
    }
}
