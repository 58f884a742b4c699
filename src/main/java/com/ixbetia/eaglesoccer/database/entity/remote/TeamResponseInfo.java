/*
 * Wraps a server response whose result pairs a Team with an int relationship. Both classes are
 * plain Serializable holders: result and team stay null, and relationship stays 0, until their
 * setters run.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Team;

import java.io.Serializable;

public class TeamResponseInfo implements Serializable {
  private TeamInfo result;

  public TeamInfo getResult() {
    return result;
  }

  public void setResult(TeamInfo result) {
    this.result = result;
  }

  public static class TeamInfo implements Serializable {
    private Team team;
    private int relationship;

    public Team getTeam() {
      return team;
    }

    public void setTeam(Team team) {
      this.team = team;
    }

    public int getRelationship() {
      return relationship;
    }

    public void setRelationship(int relationship) {
      this.relationship = relationship;
    }
  }
}
