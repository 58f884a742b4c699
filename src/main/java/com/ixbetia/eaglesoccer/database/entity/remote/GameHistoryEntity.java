/*
 * Maps the server's game history reply into lists of Realm Game objects. Result is built up front,
 * so callers can read or fill games without checking the outer object for null.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Game;

import io.realm.RealmList;

import java.io.Serializable;

/**
 * The server's game history answer: the user's games and any demo games, under "result".
 */
public class GameHistoryEntity implements Serializable {

  /**
   * Starts non-null, so a locally built entity can be filled through getResult().
   */
  private Result result = new Result();

  /**
   * There is no setter, so code here never replaces this object.
   */
  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    /**
     * Starts empty, so a reply without this key still iterates.
     */
    private RealmList<Game> games = new RealmList<>();
    /**
     * Null when the server sends none.
     */
    private RealmList<Game> demoGames;

    public RealmList<Game> getGames() {
      return games;
    }

    /**
     * Replaces the list outright; passing null undoes the empty default.
     */
    public void setGames(RealmList<Game> games) {
      this.games = games;
    }

    public RealmList<Game> getDemoGames() {
      return demoGames;
    }
  }
}
