/*
 * Declares the Realm accessor pairs for a stored game: its identity, team and opponent names,
 * timing, scores, status flags, and links to players and a team. Each pair mirrors one persisted
 * field of the game model, so a change to a field's name or type here must match that model.
 * Scalar values use plain Java types. Relations use Player, Team and RealmList, so reading them
 * yields other stored objects instead of copies of values.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmDouble;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Team;

public interface GameRealmProxyInterface {
    //    [id,name,s_id,sport,teamName,teamId,location,opponent,gameType,isPractice,kickoffTime,durationTime,scoreOurs,scoreTime,startTime,scoreUpdatedAt,scoreTheirs,result,quickGameTeamName,endTime,creatorId,hasWatchData,isDemoGame,coverImageUrl,scoreSection,firstHalfEndTime,secondHalfStartTime,players,team,geoLocation,isErrorGame,isLive,updatedAt,highlightsCount,collectionsCount,gameReady,startingLineup,hostsNames,dataSynced,dataSyncedUserIds]
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$s_id();
    public void realmSet$s_id(String value);
    /**
     * Sport and game type are stored as plain int codes, not enums, so nothing at this level
     * limits their range.
     */
    public int realmGet$sport();
    public void realmSet$sport(int value);
    public String realmGet$teamName();
    public void realmSet$teamName(String value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$opponent();
    public void realmSet$opponent(String value);
    public int realmGet$gameType();
    public void realmSet$gameType(int value);
    public boolean realmGet$isPractice();
    public void realmSet$isPractice(boolean value);
    /**
     * Kickoff, duration, start, end, first-half end, second-half start and update times are all
     * long values, and these accessors apply no unit conversion.
     */
    public long realmGet$kickoffTime();
    public void realmSet$kickoffTime(long value);
    public long realmGet$durationTime();
    public void realmSet$durationTime(long value);
    /**
     * Both scores are primitive ints, so a score that was never set reads as 0 rather than null.
     */
    public int realmGet$scoreOurs();
    public void realmSet$scoreOurs(int value);
    /**
     * Unlike the other time fields, scoreTime and scoreUpdatedAt are strings, so they cannot be
     * ordered or compared numerically without parsing.
     */
    public String realmGet$scoreTime();
    public void realmSet$scoreTime(String value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public String realmGet$scoreUpdatedAt();
    public void realmSet$scoreUpdatedAt(String value);
    public int realmGet$scoreTheirs();
    public void realmSet$scoreTheirs(int value);
    public int realmGet$result();
    public void realmSet$result(int value);
    public String realmGet$quickGameTeamName();
    public void realmSet$quickGameTeamName(String value);
    public long realmGet$endTime();
    public void realmSet$endTime(long value);
    public String realmGet$creatorId();
    public void realmSet$creatorId(String value);
    public boolean realmGet$hasWatchData();
    public void realmSet$hasWatchData(boolean value);
    public boolean realmGet$isDemoGame();
    public void realmSet$isDemoGame(boolean value);
    public String realmGet$coverImageUrl();
    public void realmSet$coverImageUrl(String value);
    public String realmGet$scoreSection();
    public void realmSet$scoreSection(String value);
    public long realmGet$firstHalfEndTime();
    public void realmSet$firstHalfEndTime(long value);
    public long realmGet$secondHalfStartTime();
    public void realmSet$secondHalfStartTime(long value);
    /**
     * This is a relation to a list of Player objects. On a managed object the getter returns a
     * live list backed by the database, so changes to it write through and must happen inside a
     * write transaction.
     */
    public RealmList<Player> realmGet$players();
    public void realmSet$players(RealmList<Player> value);
    /**
     * This is a single link to a Team object, and it can be null when no team is linked.
     */
    public Team realmGet$team();
    public void realmSet$team(Team value);
    /**
     * The location is kept as a list of RealmDouble wrappers rather than as fixed fields, and
     * nothing here fixes how many entries it has or in what order.
     */
    public RealmList<RealmDouble> realmGet$geoLocation();
    public void realmSet$geoLocation(RealmList<RealmDouble> value);
    public boolean realmGet$isErrorGame();
    public void realmSet$isErrorGame(boolean value);
    public boolean realmGet$isLive();
    public void realmSet$isLive(boolean value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    /**
     * highlightsCount is a String while collectionsCount is an int, so the two counts need
     * different handling when read or compared.
     */
    public String realmGet$highlightsCount();
    public void realmSet$highlightsCount(String value);
    public int realmGet$collectionsCount();
    public void realmSet$collectionsCount(int value);
    public boolean realmGet$gameReady();
    public void realmSet$gameReady(boolean value);
    /**
     * The starting lineup and the synced user ids are both lists of RealmString wrappers, with one
     * wrapper object per entry.
     */
    public RealmList<RealmString> realmGet$startingLineup();
    public void realmSet$startingLineup(RealmList<RealmString> value);
    public String realmGet$hostsNames();
    public void realmSet$hostsNames(String value);
    public boolean realmGet$dataSynced();
    public void realmSet$dataSynced(boolean value);
    public RealmList<RealmString> realmGet$dataSyncedUserIds();
    public void realmSet$dataSyncedUserIds(RealmList<RealmString> value);
}
