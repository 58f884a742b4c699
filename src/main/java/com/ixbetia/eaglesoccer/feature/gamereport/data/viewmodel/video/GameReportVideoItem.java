/*
 * Base type for report video rows, adding nothing to the card type.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public class GameReportVideoItem extends BaseCardItem {



    public GameReportVideoItem(int itemType) {
        super(itemType);
    }

}
