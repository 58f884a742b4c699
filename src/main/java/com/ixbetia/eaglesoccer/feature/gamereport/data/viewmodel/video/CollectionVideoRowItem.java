/*
 * Report video row holding a list of collection items, which starts empty rather than null.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

import java.util.ArrayList;
import java.util.List;

public class CollectionVideoRowItem extends GameReportVideoItem {


    public List<CollectionBaseItem> collections = new ArrayList<>();

    public CollectionVideoRowItem(int itemType) {
        super(itemType);
    }


}
