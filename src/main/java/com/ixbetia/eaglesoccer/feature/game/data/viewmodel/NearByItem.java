/*
 * Card item that pairs a BaseCardItem view type with one RecommendGame. The view type is fixed at
 * construction, and the game is attached afterwards through setData, so getData returns null until
 * then.
 */
package com.ixbetia.eaglesoccer.feature.game.data.viewmodel;

import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public class NearByItem extends BaseCardItem {

    private RecommendGame data;

    public NearByItem(int viewType) {
        super(viewType);
    }

    public void setData(RecommendGame data) {
        this.data = data;
    }

    public RecommendGame getData() {
        return data;
    }
}
