/*
 * Placeholder history entry carrying only its card type and timestamp.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel;

public class NoGameHistoryItem extends GameHistoryItem{

    public NoGameHistoryItem(int type) {
        super(type);
    }
}
