/*
 * Wraps a single result object holding an invitation URL string. Both the result and the URL stay
 * null until set, so callers must check each before reading.
 */
package com.ixbetia.eaglesoccer.network.response;

import java.io.Serializable;

public class SoccerInviteToTeamResponse implements Serializable {
    private SoccerInviteToTeamInfo result;

    public SoccerInviteToTeamInfo getResult() {
        return result;
    }

    public void setResult(SoccerInviteToTeamInfo result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created with plain new, without an enclosing response.
     */
    public static class SoccerInviteToTeamInfo implements Serializable {

        private String invitationUrl;

        public String getInvitationUrl() {
            return invitationUrl;
        }

        public void setInvitationUrl(String invitationUrl) {
            this.invitationUrl = invitationUrl;
        }
    }

}
