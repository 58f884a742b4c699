/*
 * Wraps a single Game reply, reached through getResult().getGame(); either step can return null.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Game;

import java.io.Serializable;

/**
 * The server's answer holding one game under "result".
 */
public class GameResponseInfo implements Serializable {

  /**
   * Null until set or when the key is absent.
   */
  private Result result;

  public Result getResult() {
    return result;
  }

  public static class Result implements Serializable {
    /**
     * Null when the reply carries no game.
     */
    private Game game;

    public Game getGame() {
      return game;
    }
  }
}
