/*
 * Team game card whose title defaults to the localized quick-game string, read from the
 * application context at construction.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

public class QuickGameCardItem extends TeamGameCardItem {
    public String title = ZeppApplication.getAppContext().getString(R.string.s_quick_game);

    public QuickGameCardItem(int itemType, String gameId) {
        super(itemType, gameId);
    }

}
