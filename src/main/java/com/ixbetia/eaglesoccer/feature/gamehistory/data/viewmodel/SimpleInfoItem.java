/*
 * History entry carrying just a title string alongside type and timestamp.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel;

public class SimpleInfoItem extends GameHistoryItem {

    public String title;

    public SimpleInfoItem(int type) {
        super(type);
    }

}
