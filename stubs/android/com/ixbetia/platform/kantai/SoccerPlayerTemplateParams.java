/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: what a player's game collection shows: both teams and scores, the player and his
 * figures, the clips, the music, time and place.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerPlayerTemplateParams {
    final CollectionTeamInfo hostTeam;
    final CollectionTeamInfo guestTeam;
    final String hostScore;
    final String guestScore;
    final PlayerInfo player;
    final SoccerPlayerGameData gameData;
    final ArrayList<CollectionSubVideoInfo> subVideos;
    final CollectionAudioInfo backgroundMusic;
    final String gameTime;
    final String location;

    public SoccerPlayerTemplateParams(CollectionTeamInfo hostTeam, CollectionTeamInfo guestTeam, String hostScore, String guestScore, PlayerInfo player, SoccerPlayerGameData gameData, ArrayList<CollectionSubVideoInfo> subVideos, CollectionAudioInfo backgroundMusic, String gameTime, String location) {
        this.hostTeam = hostTeam;
        this.guestTeam = guestTeam;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.player = player;
        this.gameData = gameData;
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
        this.gameTime = gameTime;
        this.location = location;
    }

    public CollectionTeamInfo getHostTeam() {
        return hostTeam;
    }

    public CollectionTeamInfo getGuestTeam() {
        return guestTeam;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public PlayerInfo getPlayer() {
        return player;
    }

    public SoccerPlayerGameData getGameData() {
        return gameData;
    }

    public ArrayList<CollectionSubVideoInfo> getSubVideos() {
        return subVideos;
    }

    public CollectionAudioInfo getBackgroundMusic() {
        return backgroundMusic;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "SoccerPlayerTemplateParams{" + "hostTeam=" + hostTeam + ", " + "guestTeam=" + guestTeam + ", " + "hostScore=" + hostScore + ", " + "guestScore=" + guestScore + ", " + "player=" + player + ", " + "gameData=" + gameData + ", " + "subVideos=" + subVideos + ", " + "backgroundMusic=" + backgroundMusic + ", " + "gameTime=" + gameTime + ", " + "location=" + location + "}";
    }
}
