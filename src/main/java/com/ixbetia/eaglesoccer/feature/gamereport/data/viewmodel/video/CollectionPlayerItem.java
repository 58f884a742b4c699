/*
 * Collection item for a player's collected video, adding no fields.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

/**
 * 这个收藏VideoItem 是球员的收藏
 */

public class CollectionPlayerItem extends CollectionBaseItem {

    public CollectionPlayerItem(int itemType) {
        super(itemType);
    }
}
