/*
 * Collection item for a team's collected video, adding no fields.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

/**
 * 这个收藏VideoItem 是球队的收藏
 */

public class CollectionTeamItem extends CollectionBaseItem {



    public CollectionTeamItem(int itemType) {
        super(itemType);
    }
}
