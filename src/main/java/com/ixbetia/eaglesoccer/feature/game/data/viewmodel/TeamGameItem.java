/*
 * Card item holding one RecommendGame plus a separately supplied time string. The class does no
 * formatting itself, so the shown text is whatever the caller set, or null before setTimeString
 * runs.
 */
package com.ixbetia.eaglesoccer.feature.game.data.viewmodel;

import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public class TeamGameItem extends BaseCardItem {

    private RecommendGame data;
    private String timeString;

    public TeamGameItem(int viewType) {
        super(viewType);
    }

    public void setData(RecommendGame data) {
        this.data = data;
    }

    public RecommendGame getData() {
        return data;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getTimeString() {
        return timeString;
    }
}
