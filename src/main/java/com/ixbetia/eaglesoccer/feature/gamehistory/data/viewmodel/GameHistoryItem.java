/*
 * Base card for game-history list entries, adding a timestamp to the card type.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public abstract class GameHistoryItem extends BaseCardItem {
    public long timestamp;

    public GameHistoryItem(int type) {
        super(type);
    }
}
