/*
 * Timeline entry carrying a score string and the left and right team names.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline;

public class TimeLineChangeScoreItem extends TimeLineBaseItem {


    public String score;
    public String leftTeamName;
    public String rightTeamName;


    public TimeLineChangeScoreItem(int itemType) {
        super(itemType);
    }
}
