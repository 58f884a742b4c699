/*
 * Carries the id of the team whose profile is fetched, set once in the constructor.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class FetchTeamProfileRequest implements Serializable {

    // Team ID
    public String teamId;

    public FetchTeamProfileRequest(String teamId) {
        this.teamId = teamId;
    }

}
