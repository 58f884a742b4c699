/*
 * Pairs a user id with a team id, both set by the constructor but left as public mutable fields.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class UserVideosRequest implements Serializable{
    public UserVideosRequest(String userId, String teamId) {
        this.userId = userId;
        this.teamId = teamId;
    }

    public String userId;
    public String teamId;
}
