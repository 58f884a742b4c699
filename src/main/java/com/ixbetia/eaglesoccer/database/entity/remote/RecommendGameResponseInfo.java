/*
 * Holds a server response whose result groups recommended games into three lists: nearbyGames,
 * kantaiGames and teamGames. The outer result stays null until it is set. The nested lists start
 * empty, so their getters return non-null lists unless a setter is passed null. Both classes are
 * Serializable, so every RecommendGame in the lists must be serializable too for Java
 * serialization to succeed.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendGameResponseInfo implements Serializable {

  private RecommendGameInfo result;

  public RecommendGameInfo getResult() {
    return result;
  }

  public void setResult(RecommendGameInfo result) {
    this.result = result;
  }

  public static class RecommendGameInfo implements Serializable{
    private ArrayList<RecommendGame> nearbyGames = new ArrayList<>();
    private ArrayList<RecommendGame> kantaiGames = new ArrayList<>();
    private ArrayList<RecommendGame> teamGames = new ArrayList<>();

    public ArrayList<RecommendGame> getNearbyGames() {
      return nearbyGames;
    }

    public void setNearbyGames(ArrayList<RecommendGame> nearbyGames) {
      this.nearbyGames = nearbyGames;
    }

    public ArrayList<RecommendGame> getKantaiGames() {
      return kantaiGames;
    }

    public void setKantaiGames(ArrayList<RecommendGame> kantaiGames) {
      this.kantaiGames = kantaiGames;
    }

    public ArrayList<RecommendGame> getTeamGames() {
      return teamGames;
    }

    public void setTeamGames(ArrayList<RecommendGame> teamGames) {
      this.teamGames = teamGames;
    }

    // kantaiGames are kept
    public void clearGames() {
      if (nearbyGames.size() > 0) {
        nearbyGames.clear();
      }
      if (teamGames.size() > 0) {
        teamGames.clear();
      }
    }
  }
}
