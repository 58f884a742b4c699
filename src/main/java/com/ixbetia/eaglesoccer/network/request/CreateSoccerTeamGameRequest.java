/*
 * Carries the team id, start time, duration, opponent, live flag, location and starting lineup for
 * creating a team game, all fixed in the constructor.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class CreateSoccerTeamGameRequest implements Serializable {

    private String teamId;
    private long startTime;
    private long durationTime;
    private String opponent;
    private boolean isLive;
    private String location;
    private String startingLineup[];

    public CreateSoccerTeamGameRequest(String teamId, long startTime, long durationTime,
                                       String opponent, boolean isLive, String location, String startingLineup[]) {
        this.teamId = teamId;
        this.startTime = startTime;
        this.durationTime = durationTime;
        this.opponent = opponent;
        this.isLive = isLive;
        this.location = location;
        // The array is stored as given, not copied, so later changes by the caller show up in this
        // request.
        this.startingLineup = startingLineup;
    }

}
