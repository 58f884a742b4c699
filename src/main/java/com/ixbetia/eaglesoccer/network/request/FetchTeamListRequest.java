/*
 * Carries the id of the user whose team list is fetched, set once in the constructor.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class FetchTeamListRequest implements Serializable {

    // User Id
    public String userId;

    public FetchTeamListRequest(String userId) {
        this.userId = userId;
    }

}
