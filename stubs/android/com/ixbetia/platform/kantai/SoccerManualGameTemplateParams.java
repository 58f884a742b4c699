/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: what a hand-picked game collection shows: both teams and scores, time, place, its title,
 * the clips and the music.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerManualGameTemplateParams {
    final CollectionTeamInfo hostTeam;
    final CollectionTeamInfo guestTeam;
    final String hostScore;
    final String guestScore;
    final String gameTime;
    final String location;
    final String title;
    final ArrayList<CollectionSubVideoInfo> subVideos;
    final CollectionAudioInfo backgroundMusic;

    public SoccerManualGameTemplateParams(CollectionTeamInfo hostTeam, CollectionTeamInfo guestTeam, String hostScore, String guestScore, String gameTime, String location, String title, ArrayList<CollectionSubVideoInfo> subVideos, CollectionAudioInfo backgroundMusic) {
        this.hostTeam = hostTeam;
        this.guestTeam = guestTeam;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.gameTime = gameTime;
        this.location = location;
        this.title = title;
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

    public String getTitle() {
        return title;
    }

    public ArrayList<CollectionSubVideoInfo> getSubVideos() {
        return subVideos;
    }

    public CollectionAudioInfo getBackgroundMusic() {
        return backgroundMusic;
    }

    @Override
    public String toString() {
        return "SoccerManualGameTemplateParams{" + "hostTeam=" + hostTeam + ", " + "guestTeam=" + guestTeam + ", " + "hostScore=" + hostScore + ", " + "guestScore=" + guestScore + ", " + "gameTime=" + gameTime + ", " + "location=" + location + ", " + "title=" + title + ", " + "subVideos=" + subVideos + ", " + "backgroundMusic=" + backgroundMusic + "}";
    }
}
