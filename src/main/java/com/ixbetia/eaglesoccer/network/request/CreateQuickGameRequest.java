/*
 * Carries the team name, opponent, location and position for creating a quick game, with a getter
 * and setter for each.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class CreateQuickGameRequest implements Serializable {

    private String location;
    private int position;
    private String quickGameTeamName;
    private String opponent;

    /**
     * The parameter order (team name, opponent, location, position) differs from the field order;
     * location and opponent are both strings, so swapped arguments would not be caught by the
     * compiler.
     */
    public CreateQuickGameRequest(String quickGameTeamName, String opponent, String location, int position) {
        this.location = location;
        this.position = position;
        this.opponent = opponent;
        this.quickGameTeamName = quickGameTeamName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getQuickGameTeamName() {
        return quickGameTeamName;
    }

    public void setQuickGameTeamName(String quickGameTeamName) {
        this.quickGameTeamName = quickGameTeamName;
    }

    public String getOpponent() {
        return opponent;
    }

    public void setOpponent(String opponent) {
        this.opponent = opponent;
    }
}
