/*
 * A NearByItem card built with only a view type, whose data stays null unless it is set.
 */
package com.ixbetia.eaglesoccer.feature.game.data.viewmodel;

public class EmptyDataItem extends NearByItem {

    public EmptyDataItem(int viewType) {
        super(viewType);
    }
}
