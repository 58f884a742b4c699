/*
 * Pairs a user id with a team id for fetching that user's profile; both are set in the
 * constructor.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class FetchUserProfileRequest implements Serializable {

    // User ID
    public String userId;

    // Team ID
    public String teamId;

    public FetchUserProfileRequest(String userId, String teamId) {
        this.userId = userId;
        this.teamId = teamId;
    }

}
