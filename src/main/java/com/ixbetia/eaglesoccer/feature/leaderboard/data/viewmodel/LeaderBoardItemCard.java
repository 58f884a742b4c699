/*
 * View model for one leaderboard row: the card item type, the matched player (which may be null)
 * and the preformatted value text.
 */
package com.ixbetia.eaglesoccer.feature.leaderboard.data.viewmodel;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public class LeaderBoardItemCard extends BaseCardItem {
    public Player player;
    public String value;

    public LeaderBoardItemCard(int itemType) {
        super(itemType);

    }
}
