/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: what a team's game collection shows: both teams and scores, time, place, the coach, the
 * starting lineup, the team's figures, the clips and the music.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerTeamTemplateParams {
    final CollectionTeamInfo hostTeam;
    final CollectionTeamInfo guestTeam;
    final String hostScore;
    final String guestScore;
    final String gameTime;
    final String location;
    final NameAvatarPair coach;
    final ArrayList<StartingLineupPlayer> startingLineup;
    final SoccerTeamGameData gameData;
    final ArrayList<CollectionSubVideoInfo> subVideos;
    final CollectionAudioInfo backgroundMusic;

    public SoccerTeamTemplateParams(CollectionTeamInfo hostTeam, CollectionTeamInfo guestTeam, String hostScore, String guestScore, String gameTime, String location, NameAvatarPair coach, ArrayList<StartingLineupPlayer> startingLineup, SoccerTeamGameData gameData, ArrayList<CollectionSubVideoInfo> subVideos, CollectionAudioInfo backgroundMusic) {
        this.hostTeam = hostTeam;
        this.guestTeam = guestTeam;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.gameTime = gameTime;
        this.location = location;
        this.coach = coach;
        this.startingLineup = startingLineup;
        this.gameData = gameData;
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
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

    public String getGameTime() {
        return gameTime;
    }

    public String getLocation() {
        return location;
    }

    public NameAvatarPair getCoach() {
        return coach;
    }

    public ArrayList<StartingLineupPlayer> getStartingLineup() {
        return startingLineup;
    }

    public SoccerTeamGameData getGameData() {
        return gameData;
    }

    public ArrayList<CollectionSubVideoInfo> getSubVideos() {
        return subVideos;
    }

    public CollectionAudioInfo getBackgroundMusic() {
        return backgroundMusic;
    }

    @Override
    public String toString() {
        return "SoccerTeamTemplateParams{" + "hostTeam=" + hostTeam + ", " + "guestTeam=" + guestTeam + ", " + "hostScore=" + hostScore + ", " + "guestScore=" + guestScore + ", " + "gameTime=" + gameTime + ", " + "location=" + location + ", " + "coach=" + coach + ", " + "startingLineup=" + startingLineup + ", " + "gameData=" + gameData + ", " + "subVideos=" + subVideos + ", " + "backgroundMusic=" + backgroundMusic + "}";
    }
}
