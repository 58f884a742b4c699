/*
 * Generic tip-board card with no fields beyond the base card type.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

/**
 * 通用的提示信息显示卡片
 */

public class CommonTipBoardItem extends BaseCardItem {



    public CommonTipBoardItem(int itemType) {
        super(itemType);
    }
}
