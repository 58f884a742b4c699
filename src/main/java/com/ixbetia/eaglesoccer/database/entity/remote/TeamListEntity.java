/*
 * Maps the team list reply into Team objects. Result is created up front, so a list can be put on
 * a locally built entity with getResult().setTeams(...).
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Team;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer listing the user's teams under "result".
 */
public class TeamListEntity implements Serializable {

  /**
   * Starts non-null, so a locally built entity can be filled through getResult().
   */
  private Result result = new Result();

  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    /**
     * Null until set or when the key is absent.
     */
    private List<Team> teams;

    public List<Team> getTeams() {
      return teams;
    }

    /**
     * Replaces the whole list; the list passed in is stored as it is, not copied.
     */
    public void setTeams(List<Team> teams) {
      this.teams = teams;
    }
  }
}
