/*
 * Names the game and the user whose report is fetched; both are public and set in the constructor.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class FetchGameReportRequest implements Serializable {

    // Game ID
    public String gameId;

    // User ID
    public String userId;

    // Constructor
    public FetchGameReportRequest(String gameId, String userId) {
        this.gameId = gameId;
        this.userId = userId;
    }

}
