/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: what a team's practice collection shows: the practice's name, the team, time, place, the
 * coach, the players, the team's figures, the clips and the music.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerTeamPracticeTemplateParams {
    final String practiceName;
    final CollectionTeamInfo team;
    final String gameTime;
    final String location;
    final NameAvatarPair coach;
    final ArrayList<PlayerInfo> players;
    final SoccerTeamPracticeGameData gameData;
    final ArrayList<CollectionSubVideoInfo> subVideos;
    final CollectionAudioInfo backgroundMusic;

    public SoccerTeamPracticeTemplateParams(String practiceName, CollectionTeamInfo team, String gameTime, String location, NameAvatarPair coach, ArrayList<PlayerInfo> players, SoccerTeamPracticeGameData gameData, ArrayList<CollectionSubVideoInfo> subVideos, CollectionAudioInfo backgroundMusic) {
        this.practiceName = practiceName;
        this.team = team;
        this.gameTime = gameTime;
        this.location = location;
        this.coach = coach;
        this.players = players;
        this.gameData = gameData;
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public CollectionTeamInfo getTeam() {
        return team;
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

    public ArrayList<PlayerInfo> getPlayers() {
        return players;
    }

    public SoccerTeamPracticeGameData getGameData() {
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
        return "SoccerTeamPracticeTemplateParams{" + "practiceName=" + practiceName + ", " + "team=" + team + ", " + "gameTime=" + gameTime + ", " + "location=" + location + ", " + "coach=" + coach + ", " + "players=" + players + ", " + "gameData=" + gameData + ", " + "subVideos=" + subVideos + ", " + "backgroundMusic=" + backgroundMusic + "}";
    }
}
