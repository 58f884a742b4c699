/*
 * Report video row holding highlight clips in a list that starts empty rather than null.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

import java.util.ArrayList;
import java.util.List;

public class HighlightVideoRowItem extends GameReportVideoItem {


    public List<HighlightVideoItem> videos = new ArrayList<>();



    public HighlightVideoRowItem(int itemType) {
        super(itemType);
    }


}
