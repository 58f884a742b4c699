/*
 * Base timeline entry holding an event time and an integer event code.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public class TimeLineBaseItem extends BaseCardItem {

    public long time;
    public int event;   // 记录历史事件


    public TimeLineBaseItem(int itemType) {
        super(itemType);
    }
}
