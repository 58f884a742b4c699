/*
 * Game-state timeline entry reusing the score entry's fields unchanged.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline;

public class TimeLineGameStateItem extends TimeLineChangeScoreItem {

    public TimeLineGameStateItem(int itemType) {
        super(itemType);
    }
}
