/*
 * Timeline entry for a player change, holding a name and number for a left and a right player.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline;

public class TimeLineChangePlayerItem extends TimeLineBaseItem {

    public String leftName;
    public String leftNumber;

    public String rightNumber;
    public String rightName;

    public TimeLineChangePlayerItem(int itemType) {
        super(itemType);
    }
}
