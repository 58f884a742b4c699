/*
 * Carries one game's details as a plain serializable object and converts between it and the local
 * Game entity. convertTo copies Game's fields one by one into a new RecommendGame, then fills
 * creator by looking up the creator id through the NearbyClientProvider singleton. convertToDBGame
 * copies the same fields back into a new Game but writes only the creator id, not the looked-up
 * Player. The gameCode, gameReady, demo and error values live only on this object, because neither
 * converter copies them. compareTo orders games by start time with the latest first.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmDouble;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Team;

import io.realm.RealmList;

import java.io.Serializable;

import unnamed.NearbyClientProvider;

/**
 * Not a Realm object itself, though its list fields hold RealmList values. Java serialization
 * walks every non-transient field, including Player, Team and the list fields.
 */
public class RecommendGame implements Serializable, Comparable<RecommendGame> {


    /**
     * s_id and id are separate keys. Both are copied in each direction, and neither converter
     * checks them for null or compares them.
     */
    private String s_id;
    private String id;

    private String creatorId;

    /**
     * Filled only by convertTo from the id lookup. convertToDBGame does not pass it on, and
     * creatorId alone goes back to Game.
     */
    private Player creator; /* set locally from the creator id in convertTo */

    private String scoreTime;

    /**
     * highlightsCount, scoreTime and scoreUpdatedAt are Strings, matching the types Game's getters
     * hand to convertTo. A caller that needs a number must parse them.
     */
    private String highlightsCount;

    private Team team;

    private String scoreSection;

    private String hostsNames;

    /**
     * dataSynced is a single flag, while dataSyncedUserIds further down holds per-user ids; both
     * are copied as they are.
     */
    private boolean dataSynced;

    private boolean isPractice;

    private boolean isLive;

    /**
     * sport, gameType and result are plain ints copied through unchanged. This class gives their
     * values no meaning.
     */
    private int sport;

    private String location;

    private String scoreUpdatedAt;

    private int gameType;

    private int scoreTheirs;

    private String coverImageUrl;

    /**
     * Boxed Integer, so it stays null until setGameCode runs. Unboxing it while null throws a
     * NullPointerException.
     */
    private Integer gameCode;

    private String teamId;
    private String name;
    private String teamName;
    /**
     * gameReady, isDemoGame and isErrorGame start false and change only through their own setters.
     * convertTo leaves them at false, and convertToDBGame does not write them to Game.
     */
    private boolean gameReady;
    private boolean isDemoGame;
    private boolean isErrorGame;
    private String opponent;

    // time
    private long durationTime;
    /**
     * Time values are copied as they are in both directions. Of these, only startTime plays a part
     * in ordering, through compareTo.
     */
    private long kickoffTime;
    private long startTime;
    private long endTime;
    private long firstHalfEndTime;
    private long secondHalfStartTime;

    private long updatedAt;
    private int scoreOurs;

    /**
     * These lists are null until set. The converters hand over whatever the other object's getter
     * returns and build no new lists.
     */
    private RealmList<Player> players;
    private RealmList<RealmString> startingLineup;
    private RealmList<RealmDouble> geoLocation;
    private RealmList<RealmString> dataSyncedUserIds;

    private int result;
    /**
     * Copied between Game and this class like the other counters, with no range check.
     */
    private int collectionsCount;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public boolean isGameReady() {
        return gameReady;
    }

    public void setGameReady(boolean gameReady) {
        this.gameReady = gameReady;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPractice() {
        return isPractice;
    }

    /**
     * The boolean field is named isPractice, so the setter drops the prefix while the getter keeps
     * it.
     */
    public void setPractice(boolean practice) {
        isPractice = practice;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public boolean isDemoGame() {
        return isDemoGame;
    }

    public void setDemoGame(boolean isDemoGame) {
        this.isDemoGame = isDemoGame;
    }

    /**
     * setLive and setIsLive further down both write the same isLive field; convertTo uses
     * setIsLive.
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    /**
     * setErrorGame and setIsErrorGame further down both write isErrorGame. Neither converter calls
     * either one.
     */
    public void setErrorGame(boolean errorGame) {
        isErrorGame = errorGame;
    }

    public String getOpponent() {
        return opponent;
    }

    public void setOpponent(String opponent) {
        this.opponent = opponent;
    }

    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public String getHostsNames() {
        return hostsNames;
    }

    public void setHostsNames(String hostsNames) {
        this.hostsNames = hostsNames;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getScoreOurs() {
        return scoreOurs;
    }

    public void setScoreOurs(int scoreOurs) {
        this.scoreOurs = scoreOurs;
    }

    public int getScoreTheirs() {
        return scoreTheirs;
    }

    public void setScoreTheirs(int scoreTheirs) {
        this.scoreTheirs = scoreTheirs;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCollectionsCount() {
        return collectionsCount;
    }

    public void setCollectionsCount(int collectionsCount) {
        this.collectionsCount = collectionsCount;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getId() {
        return id;
    }

    /**
     * The parameter name differs from the field, but the value lands in id, the same key convertTo
     * and convertToDBGame copy.
     */
    public void setId(String matchId) {
        this.id = matchId;
    }

    public String getScoreSection() {
        return scoreSection;
    }

    public void setScoreSection(String scoreSection) {
        this.scoreSection = scoreSection;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }


    public String getScoreUpdatedAt() {
        return scoreUpdatedAt;
    }

    public void setScoreUpdatedAt(String scoreUpdatedAt) {
        this.scoreUpdatedAt = scoreUpdatedAt;
    }

    public String getHighlightsCount() {
        return highlightsCount;
    }

    public void setHighlightsCount(String highlightsCount) {
        this.highlightsCount = highlightsCount;
    }

    public RealmList<Player> getPlayers() {
        return players;
    }

    public void setPlayers(RealmList<Player> players) {
        this.players = players;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public boolean isDataSynced() {
        return dataSynced;
    }

    public void setDataSynced(boolean dataSynced) {
        this.dataSynced = dataSynced;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public RealmList<RealmString> getStartingLineup() {
        return startingLineup;
    }

    public void setStartingLineup(RealmList<RealmString> startingLineup) {
        this.startingLineup = startingLineup;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public RealmList<RealmDouble> getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(RealmList<RealmDouble> geoLocation) {
        this.geoLocation = geoLocation;
    }

    public long getKickoffTime() {
        return kickoffTime;
    }

    public void setKickoffTime(long kickoffTime) {
        this.kickoffTime = kickoffTime;
    }

    public boolean isErrorGame() {
        return isErrorGame;
    }

    public void setIsErrorGame(boolean isErrorGame) {
        this.isErrorGame = isErrorGame;
    }

    public long getFirstHalfEndTime() {
        return firstHalfEndTime;
    }

    public void setFirstHalfEndTime(long firstHalfEndTime) {
        this.firstHalfEndTime = firstHalfEndTime;
    }

    public long getSecondHalfStartTime() {
        return secondHalfStartTime;
    }

    public void setSecondHalfStartTime(long secondHalfStartTime) {
        this.secondHalfStartTime = secondHalfStartTime;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public RealmList<RealmString> getDataSyncedUserIds() {
        return dataSyncedUserIds;
    }

    public void setDataSyncedUserIds(RealmList<RealmString> dataSyncedUserIds) {
        this.dataSyncedUserIds = dataSyncedUserIds;
    }

    /**
     * Sorts by startTime in descending order. For starts 100 and 200, the game at 100 compares as
     * greater (returns 1), so the list puts the game at 200 first. Equal starts return 0.
     * Comparing with < and > instead of subtracting keeps the sign right for any two long values.
     * Sorting a list of these therefore shows the most recent games first.
     */
    @Override
    public int compareTo(RecommendGame another) {
        if (this.getStartTime() < another.getStartTime())
            return 1;
        else if (this.getStartTime() > another.getStartTime())
            return -1;
        else
            return 0;
    }

    public Player getCreator() {
        return creator;
    }

    public void setCreator(Player creator) {
        this.creator = creator;
    }

    public Integer getGameCode() {
        return gameCode;
    }

    public void setGameCode(Integer gameCode) {
        this.gameCode = gameCode;
    }

    /**
     * dbGame must not be null, or the first getId call throws. Each value is copied by reference
     * or value exactly as Game returns it, with no checks.
     */
    public static RecommendGame convertTo(Game dbGame) {
        RecommendGame recommendGame = new RecommendGame();
        recommendGame.setId(dbGame.getId());
        recommendGame.setOpponent(dbGame.getOpponent());
        recommendGame.setSport(dbGame.getSport());
        recommendGame.setHostsNames(dbGame.getHostsNames());
        recommendGame.setUpdatedAt(dbGame.getUpdatedAt());
        recommendGame.setStartTime(dbGame.getStartTime());
        recommendGame.setScoreOurs(dbGame.getScoreOurs());
        recommendGame.setScoreTheirs(dbGame.getScoreTheirs());
        recommendGame.setEndTime(dbGame.getEndTime());
        recommendGame.setCollectionsCount(dbGame.getCollectionsCount());
        recommendGame.setResult(dbGame.getResult());
        recommendGame.setScoreSection(dbGame.getScoreSection());
        recommendGame.setCreatorId(dbGame.getCreatorId());
        recommendGame.setScoreTime(dbGame.getScoreTime());
        recommendGame.setScoreUpdatedAt(dbGame.getScoreUpdatedAt());
        recommendGame.setHighlightsCount(dbGame.getHighlightsCount());
        // Lists and the Team go across as the objects Game returns; this method makes no copies of
        // them.
        recommendGame.setPlayers(dbGame.getPlayers());
        recommendGame.setTeam(dbGame.getTeam());
        recommendGame.setGameType(dbGame.getGameType());
        // Uses setIsLive; setLive would write the same field.
        recommendGame.setIsLive(dbGame.isLive());
        recommendGame.setDataSynced(dbGame.isDataSynced());
        recommendGame.setDurationTime(dbGame.getDurationTime());
        recommendGame.setStartingLineup(dbGame.getStartingLineup());
        recommendGame.setLocation(dbGame.getLocation());
        recommendGame.setGeoLocation(dbGame.getGeoLocation());
        recommendGame.setKickoffTime(dbGame.getKickoffTime());
        recommendGame.setTeamName(dbGame.getTeamName());
        recommendGame.setFirstHalfEndTime(dbGame.getFirstHalfEndTime());
        recommendGame.setSecondHalfStartTime(dbGame.getSecondHalfStartTime());
        recommendGame.setDataSyncedUserIds(dbGame.getDataSyncedUserIds());
        recommendGame.setCoverImageUrl(dbGame.getCoverImageUrl());
        recommendGame.setTeamId(dbGame.getTeamId());
        recommendGame.setPractice(dbGame.isPractice());
        recommendGame.setName(dbGame.getName());
        recommendGame.setS_id(dbGame.getS_id());
        // Looked up from the creator id after all fields are copied. Whatever getPlayer returns,
        // null included, is stored as creator. A null creator id is passed to the lookup as it is.
        Player player = NearbyClientProvider.getInstance().getPlayer(dbGame.getCreatorId());
        recommendGame.setCreator(player);
        return recommendGame;
    }

    /**
     * Mirrors convertTo field for field into a freshly constructed Game. It skips creator,
     * gameCode, gameReady, isDemoGame and isErrorGame, so a round trip through Game loses those
     * values.
     */
    public static Game convertToDBGame(RecommendGame recommendGame){
        Game dbGame = new Game();
        dbGame.setId(recommendGame.getId());
        dbGame.setOpponent(recommendGame.getOpponent());
        dbGame.setSport(recommendGame.getSport());
        dbGame.setHostsNames(recommendGame.getHostsNames());
        dbGame.setUpdatedAt(recommendGame.getUpdatedAt());
        dbGame.setStartTime(recommendGame.getStartTime());
        dbGame.setScoreOurs(recommendGame.getScoreOurs());
        dbGame.setScoreTheirs(recommendGame.getScoreTheirs());
        dbGame.setEndTime(recommendGame.getEndTime());
        dbGame.setCollectionsCount(recommendGame.getCollectionsCount());
        dbGame.setResult(recommendGame.getResult());
        dbGame.setScoreSection(recommendGame.getScoreSection());
        dbGame.setCreatorId(recommendGame.getCreatorId());
        dbGame.setScoreTime(recommendGame.getScoreTime());
        dbGame.setScoreUpdatedAt(recommendGame.getScoreUpdatedAt());
        dbGame.setHighlightsCount(recommendGame.getHighlightsCount());
        // The same list objects held here are handed to Game, so a change made through either
        // object is seen by the other while both keep them.
        dbGame.setPlayers(recommendGame.getPlayers());
        dbGame.setTeam(recommendGame.getTeam());
        dbGame.setGameType(recommendGame.getGameType());
        dbGame.setIsLive(recommendGame.isLive());
        dbGame.setDataSynced(recommendGame.isDataSynced());
        dbGame.setDurationTime(recommendGame.getDurationTime());
        dbGame.setStartingLineup(recommendGame.getStartingLineup());
        dbGame.setLocation(recommendGame.getLocation());
        dbGame.setGeoLocation(recommendGame.getGeoLocation());
        dbGame.setKickoffTime(recommendGame.getKickoffTime());
        dbGame.setTeamName(recommendGame.getTeamName());
        dbGame.setFirstHalfEndTime(recommendGame.getFirstHalfEndTime());
        dbGame.setSecondHalfStartTime(recommendGame.getSecondHalfStartTime());
        dbGame.setDataSyncedUserIds(recommendGame.getDataSyncedUserIds());
        dbGame.setCoverImageUrl(recommendGame.getCoverImageUrl());
        dbGame.setTeamId(recommendGame.getTeamId());
        dbGame.setPractice(recommendGame.isPractice());
        dbGame.setName(recommendGame.getName());
        dbGame.setS_id(recommendGame.getS_id());
        dbGame.setCreatorId(recommendGame.getCreatorId());
        return dbGame;
    }
}
