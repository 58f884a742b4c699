/*
 * Carries a game report from the server, or one assembled locally through the setters. It holds
 * the Game, its TeamReport, a RealmList of PlayerReport, a plain list of timeline events and the
 * videos. Only the inner videos object is created up front; the other parts stay null until set or
 * sent.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.List;

/**
 * The server's game report: the game, team and player reports, timeline and videos, under
 * "result".
 */
public class GameReportEntity implements Serializable {

  /**
   * Null until set or when the key is absent.
   */
  private Result result;

  public Result getResult() {
    return result;
  }

  /**
   * On a locally built entity, getResult() returns null until this is called.
   */
  public void setResult(Result result) {
    this.result = result;
  }

  public static class Result implements Serializable {
    private Game game;
    private TeamReport teamReport;
    private RealmList<PlayerReport> playersReport;
    /**
     * A plain List of TimeLineEvent, unlike the RealmList used for player reports.
     */
    private List<TimeLineEvent> timeline;
    /**
     * Starts empty, so a report built from local data still has (empty) video lists.
     */
    private VideosEntity videos = new VideosEntity();

    public Game getGame() {
      return game;
    }

    public void setGame(Game game) {
      this.game = game;
    }

    public TeamReport getTeamReport() {
      return teamReport;
    }

    public void setTeamReport(TeamReport teamReport) {
      this.teamReport = teamReport;
    }

    public RealmList<PlayerReport> getPlayersReport() {
      return playersReport;
    }

    public void setPlayersReport(RealmList<PlayerReport> playersReport) {
      this.playersReport = playersReport;
    }

    public List<TimeLineEvent> getTimeline() {
      return timeline;
    }

    public void setTimeline(List<TimeLineEvent> timeline) {
      this.timeline = timeline;
    }

    /**
     * There is no setter, so callers add to the existing VideosEntity rather than swap it.
     */
    public VideosEntity getVideos() {
      return videos;
    }
  }
}
