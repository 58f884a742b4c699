/*
 * Holds, without validation, the inputs for one badminton game template: both teams' players,
 * scores, date, duration, per-team game data, per-game score strings, sub-videos and background
 * music. Every field is final and read only through its getter. The constructor stores the list
 * references it receives and the getters return them as is, so later changes to a caller's list
 * show through this object.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

/** Badminton game template params */
public final class BadmintonGameTemplateParams {
    /** team info of team1 */
    final ArrayList<BadmintonPlayerInfo> hostTeamInfo;

    /** team info of team2 */
    final ArrayList<BadmintonPlayerInfo> guestTeamInfo;

    /** match score of team1 */
    final String hostMatchScore;

    /** match score of team2 */
    final String guestMatchScore;

    /** game date */
    final String gameDate;

    /** match duration */
    final String duration;

    /**
     * Game data for the host side, paired with guestGameData; like the other fields it may be
     * null, since the constructor does no checks.
     */
    final BadmintonGameData hostGameData;

    final BadmintonGameData guestGameData;

    /** game score list */
    final ArrayList<String> gameScoreList;

    /** video info */
    final ArrayList<BadmintonSubVideoInfo> subVideos;

    final CollectionAudioInfo backgroundMusic;

    /**
     * Arguments map one-to-one, in declaration order, onto the fields; since host and guest values
     * share types, swapping two adjacent arguments still compiles silently.
     */
    public BadmintonGameTemplateParams(ArrayList<BadmintonPlayerInfo> hostTeamInfo,
            ArrayList<BadmintonPlayerInfo> guestTeamInfo,
            String hostMatchScore,
            String guestMatchScore,
            String gameDate,
            String duration,
            BadmintonGameData hostGameData,
            BadmintonGameData guestGameData,
            ArrayList<String> gameScoreList,
            ArrayList<BadmintonSubVideoInfo> subVideos,
            CollectionAudioInfo backgroundMusic) {
        this.hostTeamInfo = hostTeamInfo;
        this.guestTeamInfo = guestTeamInfo;
        this.hostMatchScore = hostMatchScore;
        this.guestMatchScore = guestMatchScore;
        this.gameDate = gameDate;
        this.duration = duration;
        this.hostGameData = hostGameData;
        this.guestGameData = guestGameData;
        this.gameScoreList = gameScoreList;
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
    }

    /**
     * Returns the stored list itself, not a copy; adding to it changes what this object reports.
     */
    public ArrayList<BadmintonPlayerInfo> getHostTeamInfo() {
        return hostTeamInfo;
    }

    public ArrayList<BadmintonPlayerInfo> getGuestTeamInfo() {
        return guestTeamInfo;
    }

    public String getHostMatchScore() {
        return hostMatchScore;
    }

    public String getGuestMatchScore() {
        return guestMatchScore;
    }

    public String getGameDate() {
        return gameDate;
    }

    public String getDuration() {
        return duration;
    }

    public BadmintonGameData getHostGameData() {
        return hostGameData;
    }

    public BadmintonGameData getGuestGameData() {
        return guestGameData;
    }

    public ArrayList<String> getGameScoreList() {
        return gameScoreList;
    }

    public ArrayList<BadmintonSubVideoInfo> getSubVideos() {
        return subVideos;
    }

    public CollectionAudioInfo getBackgroundMusic() {
        return backgroundMusic;
    }
}
