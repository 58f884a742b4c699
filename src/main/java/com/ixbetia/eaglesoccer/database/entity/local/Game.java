/*
 * Holds one stored game record for the Realm database: identity, team links, timing, scores, sync
 * flags and linked player, team and lineup lists. Each public getter or setter forwards to a
 * matching realmGet$ or realmSet$ method, and those read or write the plain fields; on a managed
 * object Realm's proxy subclass overrides that pair so the same calls reach the database instead.
 * The no-argument constructor injects the object context when the instance is such a proxy.
 * PropertyName gives field names as strings for queries, and compareTo orders games by start time,
 * latest first.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.GameRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Game extends RealmObject implements GameRealmProxyInterface, Serializable, Comparable<Game> {

    /**
     * Field names as strings, for Realm queries and sorts that must name a field by text; renaming
     * a field means changing the string here too, because a stale string is not checked when
     * compiling and only fails when the query runs.
     */
    public interface PropertyName {
        String GAME_ID = "id";
        String S_ID = "s_id";
        String TEAM_ID = "teamId";
        String CREATOR = "creatorId";
        String IS_PRACTICE = "isPractice";
        String DATASYNCED = "dataSynced";
        String GAME_READY = "gameReady";
        String COLLECTION_PATH = "collectionFilePath";
        String COLLECTION_IS_COMPLETED = "collectionIsCompleted";
        String START_TIME = "startTime";
        String END_TIME = "endTime";
        String KICK_OFF_TIME = "kickoffTime";
        String ERROR_GAME = "isErrorGame";
        String GAME_TYPE = "gameType";
    }

    /**
     * Primary key: a Realm holds at most one Game per id, so inserting another game with the same
     * id conflicts with the stored one.
     */
    @PrimaryKey
    private String id;

    /**
     * Read through isPractice() and written through setPractice(); the stored name is isPractice,
     * as PropertyName.IS_PRACTICE spells it.
     */
    private boolean isPractice;

    /**
     * Stored apart from startTime and endTime; no method here derives one from the others.
     */
    private long durationTime;

    private String name;

    private String opponent;

    /**
     * Held as a long, while scoreUpdatedAt is a String; the two are set independently.
     */
    private long updatedAt;

    /**
     * One String, set through setHostsNames; this class does no splitting of it.
     */
    private String hostsNames;

    private String coverImageUrl;

    private String teamId;

    private String creatorId;

    /**
     * Written by both setLive and setIsLive, which do the same thing.
     */
    private boolean isLive;

    /**
     * A single flag; dataSyncedUserIds keeps a separate list, and neither accessor updates the
     * other.
     */
    private boolean dataSynced;

    private boolean gameReady;

    private String s_id;

    /**
     * The only field compareTo reads, so startTime alone decides the order of sorted games.
     */
    private long startTime;

    private long endTime;

    /**
     * Has its own accessors; compareTo ignores it, so two games with equal startTime compare as 0
     * whatever their kickoff times.
     */
    private long kickoffTime;

    private String location;

    /**
     * List of RealmDouble entries; the class attaches no length rule to it, and a new unmanaged
     * Game holds null here.
     */
    private RealmList<RealmDouble> geoLocation;

    /**
     * Check whether the current game data contain watch data in database
     */
    private boolean hasWatchData;

    /**
     * Both scores are plain ints with no range check; nothing here keeps result in step with them.
     */
    private int scoreOurs;

    private int scoreTheirs;

    private int sport;

    /**
     * Stored as plain ints; gameType has a query name in PropertyName.GAME_TYPE, sport does not.
     */
    private int gameType;

    /**
     * Half boundaries are stored apart from startTime and endTime; no accessor checks that they
     * fall between those or in order.
     */
    private long firstHalfEndTime;
    private long secondHalfStartTime;


    /**
     * Collection image counts of current game
     */
    private int collectionsCount;

    private int result;

    private boolean isDemoGame;

    /**
     * Starting lineup as RealmString entries, held separately from players; the class does not
     * keep the two lists consistent.
     */
    private RealmList<RealmString> startingLineup;

    /**
     * Linked Player objects; the getter returns this list itself, so on an unmanaged game any
     * change to the returned list is a change to the game.
     */
    private RealmList<Player> players;

    /**
     * Single link to a Team, kept next to teamId and teamName; setting one does not set the
     * others, and getTeam returns null until a team is set.
     */
    private Team team;

    /**
     * Kept as a String, not a number, so callers must parse it before doing arithmetic.
     */
    private String highlightsCount;

    /**
     * Game scores update time
     */
    private String scoreUpdatedAt;

    /**
     * scoreTime and scoreSection are Strings stored as given; no format is checked.
     */
    private String scoreTime;

    private String scoreSection;

    private String teamName;

    /**
     * Realm builds managed objects as proxy subclasses; for those the context must be injected
     * before any accessor runs, which this check does. A plain new Game() skips it and stays
     * unmanaged.
     */
    public Game() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isErrorGame() {
        return realmGet$isErrorGame();
    }

    /**
     * Same effect as setErrorGame; either may be used.
     */
    public void setIsErrorGame(boolean isErrorGame) {
        realmSet$isErrorGame(isErrorGame);
    }

    /**
     * Stored under the name isErrorGame, which PropertyName.ERROR_GAME spells out for queries.
     */
    private boolean isErrorGame;

    /**
     * Starts as null on a new unmanaged Game; on such a game setDataSyncedUserIds keeps the list
     * passed in, not a copy.
     */
    private RealmList<RealmString> dataSyncedUserIds;

    /**
     * A second team name field, separate from teamName and from the linked Team; none is derived
     * from another here.
     */
    private String quickGameTeamName;

    /**
     * Every public accessor below forwards to its realmGet$ or realmSet$ twin rather than touching
     * the field, so the same call works on unmanaged and managed games; setters accept any value
     * without checks.
     */
    public long getKickoffTime() {
        return realmGet$kickoffTime();
    }

    public void setKickoffTime(long kickoffTime) {
        realmSet$kickoffTime(kickoffTime);
    }

    public boolean isHasWatchData() {
        return realmGet$hasWatchData();
    }

    public void setHasWatchData(boolean hasWatchData) {
        realmSet$hasWatchData(hasWatchData);
    }

    public String getTeamId() {
        return realmGet$teamId();
    }

    public void setTeamId(String teamId) {
        realmSet$teamId(teamId);
    }

    public boolean isGameReady() {
        return realmGet$gameReady();
    }

    public void setGameReady(boolean gameReady) {
        realmSet$gameReady(gameReady);
    }

    public String getS_id() {
        return realmGet$s_id();
    }

    public void setS_id(String s_id) {
        realmSet$s_id(s_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public boolean isPractice() {
        return realmGet$isPractice();
    }

    public void setPractice(boolean practice) {
        realmSet$isPractice(practice);
    }

    public String getCoverImageUrl() {
        return realmGet$coverImageUrl();
    }

    public void setCoverImageUrl(String coverImageUrl) {
        realmSet$coverImageUrl(coverImageUrl);
    }

    public boolean isDemoGame() {
        return realmGet$isDemoGame();
    }

    public void setDemoGame(boolean isDemoGame) {
        realmSet$isDemoGame(isDemoGame);
    }

    /**
     * Same effect as setIsLive.
     */
    public void setLive(boolean live) {
        realmSet$isLive(live);
    }

    /**
     * Same effect as setIsErrorGame.
     */
    public void setErrorGame(boolean errorGame) {
        realmSet$isErrorGame(errorGame);
    }

    public String getOpponent() {
        return realmGet$opponent();
    }

    public void setOpponent(String opponent) {
        realmSet$opponent(opponent);
    }

    public int getSport() {
        return realmGet$sport();
    }

    public void setSport(int sport) {
        realmSet$sport(sport);
    }

    public String getHostsNames() {
        return realmGet$hostsNames();
    }

    public void setHostsNames(String host) {
        realmSet$hostsNames(host);
    }

    public long getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(long updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public int getScoreOurs() {
        return realmGet$scoreOurs();
    }

    public void setScoreOurs(int scoreOurs) {
        realmSet$scoreOurs(scoreOurs);
    }

    public int getScoreTheirs() {
        return realmGet$scoreTheirs();
    }

    public void setScoreTheirs(int scoreTheirs) {
        realmSet$scoreTheirs(scoreTheirs);
    }

    public long getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(long endTime) {
        realmSet$endTime(endTime);
    }

    public int getCollectionsCount() {
        return realmGet$collectionsCount();
    }

    public void setCollectionsCount(int collectionsCount) {
        realmSet$collectionsCount(collectionsCount);
    }

    public int getResult() {
        return realmGet$result();
    }

    public void setResult(int result) {
        realmSet$result(result);
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Set the id before the game is stored, since Realm treats the primary key of a stored object
     * as fixed.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getScoreSection() {
        return realmGet$scoreSection();
    }

    public void setScoreSection(String scoreSection) {
        realmSet$scoreSection(scoreSection);
    }

    public String getCreatorId() {
        return realmGet$creatorId();
    }

    public void setCreatorId(String creatorId) {
        realmSet$creatorId(creatorId);
    }

    public String getScoreTime() {
        return realmGet$scoreTime();
    }

    public void setScoreTime(String scoreTime) {
        realmSet$scoreTime(scoreTime);
    }

    public String getScoreUpdatedAt() {
        return realmGet$scoreUpdatedAt();
    }

    public void setScoreUpdatedAt(String scoreUpdatedAt) {
        realmSet$scoreUpdatedAt(scoreUpdatedAt);
    }

    public String getHighlightsCount() {
        return realmGet$highlightsCount();
    }

    public void setHighlightsCount(String videoCount) {
        realmSet$highlightsCount(videoCount);
    }

    public RealmList<Player> getPlayers() {
        return realmGet$players();
    }

    /**
     * On an unmanaged game this keeps the caller's list object, so later edits by the caller show
     * up here; passing null leaves the game with no list.
     */
    public void setPlayers(RealmList<Player> players) {
        realmSet$players(players);
    }

    public Team getTeam() {
        return realmGet$team();
    }

    public void setTeam(Team team) {
        realmSet$team(team);
    }

    public int getGameType() {
        return realmGet$gameType();
    }

    public void setGameType(int gameType) {
        realmSet$gameType(gameType);
    }

    public boolean isLive() {
        return realmGet$isLive();
    }

    public void setIsLive(boolean isLive) {
        realmSet$isLive(isLive);
    }

    public boolean isDataSynced() {
        return realmGet$dataSynced();
    }

    public void setDataSynced(boolean dataSynced) {
        realmSet$dataSynced(dataSynced);
    }

    public long getDurationTime() {
        return realmGet$durationTime();
    }

    public void setDurationTime(long durationTime) {
        realmSet$durationTime(durationTime);
    }

    public RealmList<RealmString> getStartingLineup() {
        return realmGet$startingLineup();
    }

    public void setStartingLineup(RealmList<RealmString> startingLineup) {
        realmSet$startingLineup(startingLineup);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    /**
     * Returns the stored list as is, or null when none was set on an unmanaged game; callers must
     * not assume it is present.
     */
    public RealmList<RealmDouble> getGeoLocation() {
        return realmGet$geoLocation();
    }

    public void setGeoLocation(RealmList<RealmDouble> geoLocation) {
        realmSet$geoLocation(geoLocation);
    }

    public long getFirstHalfEndTime() {
        return realmGet$firstHalfEndTime();
    }

    public void setFirstHalfEndTime(long firstHalfEndTime) {
        realmSet$firstHalfEndTime(firstHalfEndTime);
    }

    public long getSecondHalfStartTime() {
        return realmGet$secondHalfStartTime();
    }

    public void setSecondHalfStartTime(long secondHalfStartTime) {
        realmSet$secondHalfStartTime(secondHalfStartTime);
    }

    public String getTeamName() {
        return realmGet$teamName();
    }

    public void setTeamName(String teamName) {
        realmSet$teamName(teamName);
    }

    public RealmList<RealmString> getDataSyncedUserIds() {
        return realmGet$dataSyncedUserIds();
    }

    public void setDataSyncedUserIds(RealmList<RealmString> dataSyncedUserIds) {
        realmSet$dataSyncedUserIds(dataSyncedUserIds);
    }


    public String getQuickGameTeamName() {
        return realmGet$quickGameTeamName();
    }

    public void setQuickGameTeamName(String quickGameTeamName) {
        realmSet$quickGameTeamName(quickGameTeamName);
    }

    /**
     * Orders by startTime descending, so sorting puts the latest game first. Example: a game
     * starting at 200 against one at 100 returns -1, so the 200 game comes first; equal times
     * return 0.
     */
    @Override
    public int compareTo(Game another) {
        // Compares rather than returning a subtraction, because a long difference cast to int can
        // overflow and flip the sign of the result.
        if (getStartTime() < another.getStartTime()) {
            return 1;
        } else if (getStartTime() > another.getStartTime()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * The realmGet$ methods below implement the proxy interface; on an unmanaged game they read
     * the plain fields, and Realm's proxy subclass overrides them to read the database.
     */
    @Override
    public int realmGet$collectionsCount() {
        return collectionsCount;
    }

    @Override
    public String realmGet$coverImageUrl() {
        return coverImageUrl;
    }

    @Override
    public String realmGet$creatorId() {
        return creatorId;
    }

    @Override
    public boolean realmGet$dataSynced() {
        return dataSynced;
    }

    /**
     * The interface uses raw RealmList here; getDataSyncedUserIds and the other typed getters
     * return it as a typed list without a check.
     */
    @Override
    public RealmList realmGet$dataSyncedUserIds() {
        return dataSyncedUserIds;
    }

    @Override
    public long realmGet$durationTime() {
        return durationTime;
    }

    @Override
    public long realmGet$endTime() {
        return endTime;
    }

    @Override
    public long realmGet$firstHalfEndTime() {
        return firstHalfEndTime;
    }

    @Override
    public boolean realmGet$gameReady() {
        return gameReady;
    }

    @Override
    public int realmGet$gameType() {
        return gameType;
    }

    @Override
    public RealmList realmGet$geoLocation() {
        return geoLocation;
    }

    @Override
    public boolean realmGet$hasWatchData() {
        return hasWatchData;
    }

    @Override
    public String realmGet$highlightsCount() {
        return highlightsCount;
    }

    @Override
    public String realmGet$hostsNames() {
        return hostsNames;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isDemoGame() {
        return isDemoGame;
    }

    @Override
    public boolean realmGet$isErrorGame() {
        return isErrorGame;
    }

    @Override
    public boolean realmGet$isLive() {
        return isLive;
    }

    @Override
    public boolean realmGet$isPractice() {
        return isPractice;
    }

    @Override
    public long realmGet$kickoffTime() {
        return kickoffTime;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$opponent() {
        return opponent;
    }

    @Override
    public RealmList realmGet$players() {
        return players;
    }

    @Override
    public String realmGet$quickGameTeamName() {
        return quickGameTeamName;
    }

    @Override
    public int realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$s_id() {
        return s_id;
    }

    @Override
    public int realmGet$scoreOurs() {
        return scoreOurs;
    }

    @Override
    public String realmGet$scoreSection() {
        return scoreSection;
    }

    @Override
    public int realmGet$scoreTheirs() {
        return scoreTheirs;
    }

    @Override
    public String realmGet$scoreTime() {
        return scoreTime;
    }

    @Override
    public String realmGet$scoreUpdatedAt() {
        return scoreUpdatedAt;
    }

    @Override
    public long realmGet$secondHalfStartTime() {
        return secondHalfStartTime;
    }

    @Override
    public int realmGet$sport() {
        return sport;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public RealmList realmGet$startingLineup() {
        return startingLineup;
    }

    @Override
    public Team realmGet$team() {
        return team;
    }

    @Override
    public String realmGet$teamId() {
        return teamId;
    }

    @Override
    public String realmGet$teamName() {
        return teamName;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    /**
     * The realmSet$ methods below store the value as given on an unmanaged game; the managed proxy
     * overrides them to write the database, which Realm allows only inside a write transaction.
     */
    @Override
    public void realmSet$collectionsCount(int collectionsCount) {
        this.collectionsCount = collectionsCount;
    }

    @Override
    public void realmSet$coverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    @Override
    public void realmSet$creatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    public void realmSet$dataSynced(boolean dataSynced) {
        this.dataSynced = dataSynced;
    }

    @Override
    public void realmSet$dataSyncedUserIds(RealmList dataSyncedUserIds) {
        this.dataSyncedUserIds = dataSyncedUserIds;
    }

    @Override
    public void realmSet$durationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    @Override
    public void realmSet$endTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$firstHalfEndTime(long firstHalfEndTime) {
        this.firstHalfEndTime = firstHalfEndTime;
    }

    @Override
    public void realmSet$gameReady(boolean gameReady) {
        this.gameReady = gameReady;
    }

    @Override
    public void realmSet$gameType(int gameType) {
        this.gameType = gameType;
    }

    @Override
    public void realmSet$geoLocation(RealmList geoLocation) {
        this.geoLocation = geoLocation;
    }

    @Override
    public void realmSet$hasWatchData(boolean hasWatchData) {
        this.hasWatchData = hasWatchData;
    }

    @Override
    public void realmSet$highlightsCount(String highlightsCount) {
        this.highlightsCount = highlightsCount;
    }

    @Override
    public void realmSet$hostsNames(String hostsNames) {
        this.hostsNames = hostsNames;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDemoGame(boolean isDemoGame) {
        this.isDemoGame = isDemoGame;
    }

    @Override
    public void realmSet$isErrorGame(boolean isErrorGame) {
        this.isErrorGame = isErrorGame;
    }

    @Override
    public void realmSet$isLive(boolean isLive) {
        this.isLive = isLive;
    }

    @Override
    public void realmSet$isPractice(boolean isPractice) {
        this.isPractice = isPractice;
    }

    @Override
    public void realmSet$kickoffTime(long kickoffTime) {
        this.kickoffTime = kickoffTime;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$opponent(String opponent) {
        this.opponent = opponent;
    }

    @Override
    public void realmSet$players(RealmList players) {
        this.players = players;
    }

    @Override
    public void realmSet$quickGameTeamName(String quickGameTeamName) {
        this.quickGameTeamName = quickGameTeamName;
    }

    @Override
    public void realmSet$result(int result) {
        this.result = result;
    }

    @Override
    public void realmSet$s_id(String s_id) {
        this.s_id = s_id;
    }

    @Override
    public void realmSet$scoreOurs(int scoreOurs) {
        this.scoreOurs = scoreOurs;
    }

    @Override
    public void realmSet$scoreSection(String scoreSection) {
        this.scoreSection = scoreSection;
    }

    @Override
    public void realmSet$scoreTheirs(int scoreTheirs) {
        this.scoreTheirs = scoreTheirs;
    }

    @Override
    public void realmSet$scoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }

    @Override
    public void realmSet$scoreUpdatedAt(String scoreUpdatedAt) {
        this.scoreUpdatedAt = scoreUpdatedAt;
    }

    @Override
    public void realmSet$secondHalfStartTime(long secondHalfStartTime) {
        this.secondHalfStartTime = secondHalfStartTime;
    }

    @Override
    public void realmSet$sport(int sport) {
        this.sport = sport;
    }

    @Override
    public void realmSet$startTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$startingLineup(RealmList startingLineup) {
        this.startingLineup = startingLineup;
    }

    /**
     * Plain reference assignment: on an unmanaged game the Team object is shared, not copied.
     */
    @Override
    public void realmSet$team(Team team) {
        this.team = team;
    }

    @Override
    public void realmSet$teamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public void realmSet$teamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
