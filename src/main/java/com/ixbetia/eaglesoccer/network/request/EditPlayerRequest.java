/*
 * Carries the two ids the request needs; both stay null until their setters are called, and there
 * are no getters.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

/**
 * Body of teamDeleteMember: the member and the team.
 */
public class EditPlayerRequest implements Serializable {

    private String teamId;
    private String userId;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
