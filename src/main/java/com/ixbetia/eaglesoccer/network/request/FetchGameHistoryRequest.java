/*
 * Asks for the game history older than a given start time, up to a limit.
 */
package com.ixbetia.eaglesoccer.network.request;

import com.ixbetia.eaglesoccer.R;

import java.io.Serializable;

import unnamed.PreferenceStore;

public class FetchGameHistoryRequest implements Serializable {

    private Long startTimeOlderThan;
    private Integer limit;
    private Boolean includeDemo = true;

    public FetchGameHistoryRequest(Long startTimeOlderThan, Integer limit) {
        this.startTimeOlderThan = startTimeOlderThan;
        this.limit = limit;
        // Replaces the field default of true with the stored preference; true is passed as the
        // fallback for that lookup.
        this.includeDemo = PreferenceStore.getBooleanByResId(R.string.pref_request_demo_game, true);
    }

}
