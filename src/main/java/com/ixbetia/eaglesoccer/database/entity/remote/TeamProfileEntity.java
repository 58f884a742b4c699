/*
 * Holds a team profile from the server or one rebuilt locally. Result is created up front and
 * filled with setTeam and setTeamStats. Players' stats come only from deserialization, since they
 * have no setter.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.Team;

import java.io.Serializable;
import java.util.List;

/**
 * The server's team profile: the team, its stats and its players' stats, under "result".
 */
public class TeamProfileEntity implements Serializable {

  /**
   * Starts non-null, so a locally built entity can be filled through getResult().
   */
  private Result result = new Result();

  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    private Team team;
    /**
     * The team's totals reuse the player stat shape.
     */
    private PlayerStatEntity teamStats;
    /**
     * Null when the server sends none, and in profiles rebuilt from local data.
     */
    private List<PlayerReport> playersStats;

    /**
     * Null until set or sent.
     */
    public Team getTeam() {
      return team;
    }

    public void setTeam(Team team) {
      this.team = team;
    }

    public PlayerStatEntity getTeamStats() {
      return teamStats;
    }

    public void setTeamStats(PlayerStatEntity teamStats) {
      this.teamStats = teamStats;
    }

    public List<PlayerReport> getPlayersStats() {
      return playersStats;
    }
  }
}
