/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: what a player's practice collection shows: the player and his figures, the clips, the
 * music, time and place.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerPlayerPracticeTemplateParams {
    final PlayerInfo player;
    final SoccerPlayerGameData gameData;
    final ArrayList<CollectionSubVideoInfo> subVideos;
    final CollectionAudioInfo backgroundMusic;
    final String gameTime;
    final String location;

    public SoccerPlayerPracticeTemplateParams(PlayerInfo player, SoccerPlayerGameData gameData, ArrayList<CollectionSubVideoInfo> subVideos, CollectionAudioInfo backgroundMusic, String gameTime, String location) {
        this.player = player;
        this.gameData = gameData;
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
        this.gameTime = gameTime;
        this.location = location;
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
        return "SoccerPlayerPracticeTemplateParams{" + "player=" + player + ", " + "gameData=" + gameData + ", " + "subVideos=" + subVideos + ", " + "backgroundMusic=" + backgroundMusic + ", " + "gameTime=" + gameTime + ", " + "location=" + location + "}";
    }
}
