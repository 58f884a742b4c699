/*
 * Card model for one player row, pairing a local player record with a selection flag that starts
 * out false.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public class PlayerCardItem extends BaseCardItem {
    public Player player;
    public boolean isSelect = false;

    public PlayerCardItem(int type) {
        super(type);
    }
}
