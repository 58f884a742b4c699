/*
 * A lazily created singleton that points Realm's default configuration at a database file chosen
 * by the current user id, then reads, writes, merges and deletes the app's entities through that
 * configuration. Methods that receive a Realm use it and leave it open, while
 * saveObject(RealmObject), saveObjects, getStrikeCounts, deletePlayerStat, getGameTimeLine,
 * deleteGame and deleteCollectionStatus open the default instance and close it themselves. Writes
 * are upserts through copyToRealmOrUpdate inside transactions, and saveGame and saveVideo first
 * merge incoming data with the stored row and drop data whose updatedAt is older. Reads return
 * either detached copies from copyFromRealm or live managed objects and RealmResults that stay
 * valid only while the passed Realm is open. After the current user changes, resetConfiguration
 * must run so that getRealm opens that user's file.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.AutoTaggedUserIds;
import com.ixbetia.eaglesoccer.database.entity.local.CollectionStatusRealm;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.GameThumb;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerStatRealm;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.local.SensorSyncedStatus;
import com.ixbetia.eaglesoccer.database.entity.local.SportData;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.TeamProfileRealm;
import com.ixbetia.eaglesoccer.database.entity.local.TeamUser;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.ChangeInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class RealmManager {

    /**
     * Created by the first getInstance call and reused afterwards; creating it also sets the
     * default Realm configuration.
     */
    private static RealmManager instance;
    private static String TAG = RealmManager.class.getSimpleName();
    /**
     * One configuration per database file name, so returning to a user whose file was configured
     * before reuses the same RealmConfiguration object instead of building another.
     */
    private Map<String, RealmConfiguration> configurations = new HashMap<String, RealmConfiguration>();


    /**
     * Configuring in the constructor means getRealm works as soon as getInstance has returned.
     */
    private RealmManager() {
        configureRealm();
    }

    public static RealmManager getInstance() {
        if (instance == null) {
            instance = new RealmManager();
        }

        return instance;
    }

    private void configureRealm() {

        // An empty or null user id falls back to "default", so with no signed-in user there is
        // still a usable database file.
        String userId = PreferenceStore.getCurrentUserId();
        // The file name is a fixed prefix, then the user id or "default", then ".realm"; user
        // "u42" and an empty id therefore get two separate files, and each user's data stays in
        // its own file.
        String dbName = "zepp.soccer." + (TextUtils.isEmpty(userId) ? "default" : userId) + ".realm";
        RealmConfiguration realmConfiguration;
        if (configurations.get(dbName) == null) {
            // Schema version 5 with DatabaseMigration means a file stored under an older schema
            // version is migrated when it is opened with this configuration.
            realmConfiguration = new RealmConfiguration.Builder().name(dbName).schemaVersion(5)
                    .migration(new DatabaseMigration()).build();
            configurations.put(dbName, realmConfiguration);
            AppLogger.logDebugIfVerbose(TAG, "put db name = " + dbName + ", realm configuration = "
                    + realmConfiguration.hashCode());
        } else {
            realmConfiguration = configurations.get(dbName);
            AppLogger.logDebugIfVerbose(TAG, "get db name = " + dbName + ", realm configuration = "
                    + realmConfiguration.hashCode());
        }

        AppLogger.logDebugIfVerbose(TAG, "db name = " + dbName + ", realm configuration = " + realmConfiguration
                .hashCode());
        // Every later Realm.getDefaultInstance call, and so every getRealm call, opens the file
        // chosen above.
        Realm.setDefaultConfiguration(realmConfiguration);
    }


    /**
     * Rebuilds the default configuration from the current user id; without this call after a user
     * switch, getRealm keeps opening the previous user's file.
     */
    public static void resetConfiguration() {
        Realm.removeDefaultConfiguration();
        RealmManager.getInstance().configureRealm();
    }

    /**
     * Each returned instance is owned by the caller, who must close it; the methods here that open
     * their own instance close it before returning.
     */
    public Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public Realm openRealm() {
        return getRealm();
    }

    /**
     * Turns a sensor response into two stored shapes: one SensorInfo row per physical sensor and
     * one UserSensor per pairId that holds that pair's Sensor entries. Example: pair "p1" with a
     * left and a right sensor gives two SensorInfo rows and one UserSensor with two sensors. A
     * null result or a null user-sensor list writes empty lists and returns an empty list.
     */
    public List<RealmModel> saveSensorsInfo(Realm realm, SensorsInfoObject info) {
        final List<RealmModel> sensorInfos = new ArrayList<>();
        final Map<String, RealmList<Sensor>> sensorMap = new HashMap<>();
        SensorsInfoObject.Result result = info.getResult();
        if (result != null) {
            List<SensorsInfoObject.UserSensor> userSensors = result.getUserSensors();
            if (userSensors != null) {
                for (SensorsInfoObject.UserSensor userSensor : userSensors) {
                    for (SensorsInfoObject.Sensor sensor : userSensor.getSensors()) {
                        SensorInfo sensorInfo = new SensorInfo();

                        sensorInfo.setPairId(userSensor.getPairId());
                        sensorInfo.setName(userSensor.getName());
                        sensorInfo.setSensorId(sensor.getId());
                        sensorInfo.setBoxQRCode(sensor.getBoxQRCode());
                        sensorInfo.setSensorQRCode(sensor.getSensorQRCode());
                        sensorInfo.setSide(sensor.getSide());
                        sensorInfo.setMacAddress(sensor.getMacAddress());
                        sensorInfos.add(sensorInfo);

                        // Groups sensors by pairId; the first sensor of a pair creates its list,
                        // and later sensors of the same pair are appended to that list.
                        RealmList<Sensor> sensors = sensorMap.get(userSensor.getPairId());
                        if (sensors == null) {
                            sensors = new RealmList<>();
                        }
                        Sensor newSensor = new Sensor();
                        newSensor.setSide(sensor.getSide());
                        newSensor.setSensorQRCode(sensor.getSensorQRCode());
                        newSensor.setMacAddress(sensor.getMacAddress());
                        newSensor.setBoxQRCode(sensor.getBoxQRCode());
                        newSensor.setId(sensor.getId());
                        // Each Sensor carries its pair's name so that the UserSensor built below
                        // can read the name back from its first sensor.
                        newSensor.setName(userSensor.getName());
                        sensors.add(newSensor);
                        sensorMap.put(userSensor.getPairId(), sensors);
                    }
                }
            }
        }

        final List<UserSensor> userSensors = new ArrayList<>();

        Set<Map.Entry<String, RealmList<Sensor>>> entrySet = sensorMap.entrySet();
        Iterator<Map.Entry<String, RealmList<Sensor>>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, RealmList<Sensor>> next = iterator.next();
            UserSensor userSensor = new UserSensor();
            RealmList<Sensor> sensors = next.getValue();
            // The pair name is read from the first grouped sensor; an empty or null list would
            // give an empty name.
            userSensor.setName(sensors != null && sensors.size() > 0 ? sensors.get(0).getName() : "");
            userSensor.setSensors(sensors);
            userSensor.setPairId(next.getKey());
            userSensors.add(userSensor);
        }

        // Both lists are written in one transaction, so a failure stores neither the SensorInfo
        // rows nor the UserSensor rows.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(sensorInfos);
                realm.copyToRealmOrUpdate(userSensors);
            }
        });

        // The returned objects are the unmanaged ones built above, not the managed copies that
        // copyToRealmOrUpdate created.
        return sensorInfos;
    }


    public void saveTimeLineEvent(Realm realm, final String gameId, int type, long playingTime, ChangeInfo changeInfo) {

        TimeLineEvent timeLineEvent = new TimeLineEvent();
        // Wall-clock milliseconds serve as both the event time and part of the key, while
        // playingTime is the time within the game passed by the caller.
        timeLineEvent.setTime(System.currentTimeMillis());
        timeLineEvent.setPlayingTime(playingTime);
        timeLineEvent.setType(type);
        timeLineEvent.setContent(changeInfo);
        timeLineEvent.setGameId(gameId);
        // The key is gameId followed by the millisecond time, e.g. "g1" and 12345 give "g112345";
        // two events for one game in the same millisecond get the same key, and the second
        // replaces the first.
        timeLineEvent.setPrimaryKey(gameId + timeLineEvent.getTime());
        // New events start as not posted.
        timeLineEvent.setIsPosted(false);
        saveRealmObject(realm, timeLineEvent);
    }


    /**
     * Inserts a new video as given, or merges it into the stored one with the same primaryKey. In
     * a merge, strings are copied only when non-empty and numbers only when nonzero, so blank
     * incoming fields keep the stored values; e.g. incoming title "" and width 1280 keeps the
     * stored title and sets the width to 1280. A null video is ignored.
     */
    public void saveVideo(Realm realm, final Video video) {
        if (video == null) {
            return;
        }

        video.setPrimaryKey(video.getPrimaryKey());

        // The transaction is opened by hand, so every path below must commit it, including the
        // early return for older data.
        realm.beginTransaction();

        // The lookup runs inside the transaction, so the row read here is the one the merge then
        // writes.
        Video localVideo = realm.where(Video.class).equalTo("primaryKey", video.getPrimaryKey()).findFirst();
        if (localVideo == null) {
            realm.copyToRealmOrUpdate(video);
        } else {
            // Incoming data with a smaller updatedAt than the stored row is dropped; equal
            // timestamps still merge.
            if (video.getUpdatedAt() < localVideo.getUpdatedAt()) {
                // Committing before returning closes the transaction; leaving it open would make
                // the next beginTransaction on this Realm fail.
                realm.commitTransaction();
                return;
            }

            if (!TextUtils.isEmpty(video.getFileId())) {
                localVideo.setFileId(video.getFileId());
            }

            if (!TextUtils.isEmpty(video.getId())) {
                localVideo.setId(video.getId());
            }

            if (!TextUtils.isEmpty(video.getTitle())) {
                localVideo.setTitle(video.getTitle());
            }

            if (!TextUtils.isEmpty(video.getVideoUrl())) {
                localVideo.setVideoUrl(video.getVideoUrl());
            }

            if (!TextUtils.isEmpty(video.getThumbUrl())) {
                localVideo.setThumbUrl(video.getThumbUrl());
            }

            if (!TextUtils.isEmpty(video.getLthumbUrl())) {
                localVideo.setLthumbUrl(video.getLthumbUrl());
            }

            if (!TextUtils.isEmpty(video.getSharethumbUrl())) {
                localVideo.setSharethumbUrl(video.getSharethumbUrl());
            }

            if (!TextUtils.isEmpty(video.getTeamId())) {
                localVideo.setTeamId(video.getTeamId());
            }

            if (!TextUtils.isEmpty(video.getGameId())) {
                localVideo.setGameId(video.getGameId());
            }

            if (!TextUtils.isEmpty(video.getAuthorId())) {
                localVideo.setAuthorId(video.getAuthorId());
            }

            // A null and a zero tagged event id both count as absent and keep the stored value.
            if (video.getTaggedEventId() != null && video.getTaggedEventId() != 0) {
                localVideo.setTaggedEventId(video.getTaggedEventId());
            }

            // From here on a zero counts as absent, so an incoming 0 cannot replace a stored
            // nonzero value such as likes or length.
            if (video.getWidth() != 0) {
                localVideo.setWidth(video.getWidth());
            }

            if (video.getHeight() != 0) {
                localVideo.setHeight(video.getHeight());
            }

            if (video.getLength() != 0) {
                localVideo.setLength(video.getLength());
            }

            if (video.getLikesCount() != 0) {
                localVideo.setLikesCount(video.getLikesCount());
            }

            if (video.getCommentsCount() != 0) {
                localVideo.setCommentsCount(video.getCommentsCount());
            }

            if (video.getSport() != 0) {
                localVideo.setSport(video.getSport());
            }

            if (video.getCreatedAt() != 0) {
                localVideo.setCreatedAt(video.getCreatedAt());
            }

            if (video.getClientCreatedTime() != 0) {
                localVideo.setClientCreatedTime(video.getClientCreatedTime());
            }

            if (video.getPlayingTime() != 0) {
                localVideo.setPlayingTime(video.getPlayingTime());
            }

            // A non-null incoming tag list replaces the stored one completely, even when it is
            // empty; a null list keeps the stored tags.
            if (video.getTaggedUserIds() != null) {
                if (localVideo.getTaggedUserIds() == null) {
                    // The stored list may be null, so one is created before clear and addAll run
                    // on it.
                    localVideo.setTaggedUserIds(new RealmList<RealmString>());
                }
                localVideo.getTaggedUserIds().clear();
                localVideo.getTaggedUserIds().addAll(video.getTaggedUserIds());
            }

            realm.copyToRealmOrUpdate(localVideo);
        }

        realm.commitTransaction();
    }

    /**
     * @param gameId Id of the game
     * @param realm  The realm instance
     * @return the Game or null if not found
     */
    public Game getGame(String gameId, Realm realm) {
        // Matches the local id field or the server id field s_id, so a game can be found by either
        // id; only the first match is returned, as a managed object.
        Game game = realm.where(Game.class)
                .equalTo("id", gameId)
                .or()
                .equalTo("s_id", gameId)
                .findFirst();
        if (game != null) {
            AppLogger.logDebugIfVerbose(TAG, game.getId() + " = gameId, getGame(), " + game.getS_id() + " = sId");
        } else {
            AppLogger.logDebugIfVerbose(TAG, gameId + " = gameId, getGame(), game is null");
        }
        return game;
    }

    /**
     * @param gameId The id of the game. Can be both local id or server id.
     * @param realm  The realm instance
     * @return A copy of the Game or null if not found
     */
    public Game getGameCopy(String gameId, Realm realm) {
        // A detached copy, which stays usable after the Realm is closed and can be changed without
        // a transaction.
        Game game = getGame(gameId, realm);
        if (game == null) return null;

        return realm.copyFromRealm(game);
    }

    /**
     * findGame and findGameById behave exactly like getGame.
     */
    public Game findGame(String gameId, Realm realm) {
        return getGame(gameId, realm);
    }

    public Game findGameById(String gameId, Realm realm) {
        return getGame(gameId, realm);
    }

    /**
     * Synchronized on the singleton so that two saves don't interleave their read and merge steps.
     * A game not yet stored is saved as given. Otherwise a new Game is built field by field from
     * the incoming and stored copies and upserted under the stored id. Incoming data with an older
     * updatedAt is dropped. Each save runs in its own transaction, so the passed Realm must not
     * already be in one.
     */
    public synchronized void saveGame(Realm realm, Game game) {
        if (game == null) {
            return;
        }
        Game localGame = getGame(game.getId(), realm);
        if (localGame == null) {
            // Ids without the "local_" prefix are server ids, so a new game with such an id also
            // gets it as its s_id; a "local_" game keeps whatever s_id it came with.
            if (!game.getId().startsWith("local_")) {
                game.setS_id(game.getId());
            }
            saveRealmObject(realm, game);
        } else {
            if (game.getUpdatedAt() < localGame.getUpdatedAt()) {
                return;
            }
            Game newGame = new Game();
            // Once either copy has an end time, the game is stored as not ready.
            if (game.getEndTime() > 0 || localGame.getEndTime() > 0) { // only set gameReady to false if game finished
                newGame.setGameReady(false);
            } else {
                // Before the game ends, readiness is true if either copy is ready; if neither is,
                // the flag is left unset on the new Game.
                if (game.isGameReady()) {
                    newGame.setGameReady(game.isGameReady());
                }

                if (localGame.isGameReady()) {
                    newGame.setGameReady(localGame.isGameReady());
                }
            }

            // Keeping the stored id makes the upsert replace the existing row; using the incoming
            // id could add a second row when the game was found through s_id.
            newGame.setId(localGame.getId());

            // An incoming local id keeps its own s_id when it has one and the stored s_id
            // otherwise, e.g. "local_7" with s_id "abc" stores "abc"; an incoming server id
            // becomes the s_id.
            if (game.getId().startsWith("local_")) {
                if (!TextUtils.isEmpty(game.getS_id())) {
                    newGame.setS_id(game.getS_id());
                } else {
                    newGame.setS_id(localGame.getS_id());
                }
            } else {
                newGame.setS_id(game.getId());
            }

            // Name, practice flag and demo flag come only from the stored copy; incoming values
            // for them are ignored.
            newGame.setName(localGame.getName());
            newGame.setPractice(localGame.isPractice());

            String coverImageUrl = TextUtils.isEmpty(game.getCoverImageUrl()) ? localGame.getCoverImageUrl() : game
                    .getCoverImageUrl();
            newGame.setCoverImageUrl(coverImageUrl);


            newGame.setDemoGame(localGame.isDemoGame());
            // Synced user ids, geolocation and the watch-data flag are taken from the incoming
            // game as is, even when they are null or empty.
            newGame.setDataSyncedUserIds(game.getDataSyncedUserIds());
            newGame.setTeamId(TextUtils.isEmpty(game.getTeamId()) ? localGame.getTeamId() : game.getTeamId());
            newGame.setTeamName(TextUtils.isEmpty(game.getTeamName()) ? localGame
                    .getTeamName() : game.getTeamName());
            newGame
                    .setFirstHalfEndTime(game.getFirstHalfEndTime() == 0 ? localGame
                            .getFirstHalfEndTime() : game.getFirstHalfEndTime());
            // Zero counts as absent in the numeric merges, so stored 2 with incoming 0 keeps 2,
            // and a score cannot be reset to 0 this way.
            newGame.setScoreOurs(game.getScoreOurs() == 0 ? localGame.getScoreOurs() : game.getScoreOurs());
            newGame
                    .setScoreTheirs(game.getScoreTheirs() == 0 ? localGame.getScoreTheirs() : game.getScoreTheirs());
            newGame.setKickoffTime(game.getKickoffTime() == 0 ? localGame
                    .getKickoffTime() : game.getKickoffTime());
            newGame.setStartTime(game.getStartTime() == 0 ? localGame.getStartTime() : game
                    .getStartTime());
            newGame.setOpponent(TextUtils.isEmpty(game.getOpponent()) ? localGame
                    .getOpponent() : game.getOpponent());
            newGame.setDurationTime(game.getDurationTime() == 0 ? localGame
                    .getDurationTime() : game.getDurationTime());
            newGame.setLocation(TextUtils.isEmpty(game.getLocation()) ? localGame.getLocation() : game
                    .getLocation());
            newGame.setCollectionsCount(game.getCollectionsCount() == 0 ? localGame
                    .getCollectionsCount() : game.getCollectionsCount());
            newGame.setCreatorId(TextUtils.isEmpty(game.getCreatorId()) ? localGame.getCreatorId() : game
                    .getCreatorId());

            // The dataSynced, errorGame and isLive flags stay true once stored as true; an
            // incoming game can only switch them from false to true.
            newGame.setDataSynced(localGame.isDataSynced() ? localGame.isDataSynced() : game
                    .isDataSynced());
            AppLogger.logDebugIfVerbose(TAG, localGame.isDataSynced() + " = db, game = " + game.isDataSynced()
                    + " curGame isDataSynced = " + newGame.isDataSynced());

            newGame.setEndTime(game.getEndTime() == 0 ? localGame.getEndTime() : game.getEndTime());
            newGame.setErrorGame(localGame.isErrorGame() ? localGame.isErrorGame() : game.isErrorGame());
            newGame.setGameType(game.getGameType() == 0 ? localGame.getGameType() : game.getGameType());
            newGame.setHighlightsCount(TextUtils.isEmpty(game.getHighlightsCount()) ? localGame
                    .getHighlightsCount() : game.getHighlightsCount());
            newGame.setIsLive(localGame.isLive() ? localGame.isLive() : game.isLive());
            newGame.setResult(game.getResult() == 0 ? localGame.getResult() : game.getResult());
            newGame.setScoreSection(TextUtils.isEmpty(game.getScoreSection()) ? localGame.getScoreSection() : game
                    .getScoreSection());
            newGame.setSecondHalfStartTime(game.getSecondHalfStartTime() == 0 ? localGame
                    .getSecondHalfStartTime() : game.getSecondHalfStartTime());
            newGame
                    .setUpdatedAt(game.getUpdatedAt() == 0 ? localGame.getUpdatedAt() : game.getUpdatedAt());

            newGame.setGeoLocation(game.getGeoLocation());

            newGame.setQuickGameTeamName(TextUtils.isEmpty(game.getQuickGameTeamName()) ? localGame
                    .getQuickGameTeamName() : game.getQuickGameTeamName());


            // The incoming lineup counts as empty unless at least one entry has a non-empty name,
            // so a list of blank names keeps the stored lineup.
            boolean startingLineupEmpty = true;

            if (game.getStartingLineup() != null) {
                for (RealmString runnable : game.getStartingLineup()) {
                    if (runnable != null && !TextUtils.isEmpty(runnable.realmGet$name())) {
                        startingLineupEmpty = false;
                    }
                }
            }

            newGame.setStartingLineup(startingLineupEmpty ? localGame.getStartingLineup() : game
                    .getStartingLineup());


            // Only a null player list falls back to the stored one; an empty incoming list
            // replaces it.
            newGame.setPlayers(game.getPlayers() == null ? localGame.getPlayers() : game
                    .getPlayers());

            newGame.setTeam(chooseTeam(game.getTeam(), localGame.getTeam()));
            newGame.setHasWatchData(game.isHasWatchData());

            saveRealmObject(realm, newGame);
        }
    }

    /**
     * Prefers {@code newTeam} when it has at least one member, otherwise {@code localTeam} if present.
     *
     * @param newTeam The incoming team.
     * @param localTeam The one from database, could be {@code null}.
     * @return The one that we want to use.
     */
    private Team chooseTeam(Team newTeam, Team localTeam) {
        // With both arguments null, or a memberless newTeam and a null localTeam, newTeam is
        // returned as it is.
        if (newTeam != null && newTeam.getMembers() != null && newTeam.getMembers().size() > 0) {
            return newTeam;
        }

        if (localTeam != null) {
            return localTeam;
        }

        return newTeam;
    }

    /**
     * Adds up totalStrikes over the player's SportData rows for the game, using side 0 for index 0
     * and any other side for index 1. Rows of side 0 with 10 and 3 and a row of side 1 with 7 give
     * {13, 7}; rows without strike data are skipped. The method opens and closes its own Realm.
     */
    public long[] getStrikeCounts(String gameId, String playerId) {
        long[] counts = new long[2];

        Realm realm = getRealm();

        RealmResults<SportData> sportDataRealmResults = realm.where(SportData.class)
                .equalTo("gameId", gameId)
                .equalTo("playerId", playerId)
                .findAll();

        if (sportDataRealmResults != null) {
            for (SportData sportData : sportDataRealmResults) {
                if (sportData.getStrikeData() != null) {
                    int strikeCount = sportData.getStrikeData().getTotalStrikes();
                    if (sportData.getSide() == 0) {
                        counts[0] += strikeCount;
                    } else {
                        counts[1] += strikeCount;
                    }
                }
            }
        }

        realm.close();

        return counts;
    }

    /**
     * Opens its own Realm, upserts the object in one transaction and closes the Realm, so the
     * caller needs no instance.
     */
    public void saveObject(final RealmObject object) {
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(object);
            }
        });
        realm.close();
    }

    public void saveObject(Realm realm, RealmObject object) {
        saveRealmObject(realm, object);
    }

    /**
     * Deletes every stored team whose id is missing from newTeams, together with that team's
     * TeamUser rows. An empty newTeams therefore removes every stored team. The loop runs over
     * detached copies from getAllTeams, so deleting rows does not change the list being iterated.
     * Each delete is its own transaction.
     */
    public void removeStaleTeams(Realm realm, List<Team> newTeams) {
        List<Team> localTeams = getAllTeams(realm);
        if (localTeams != null) {
            for (Team localTeam : localTeams) {

                boolean remove = true;

                for (Team newTeam : newTeams) {
                    if (localTeam.getId().equals(newTeam.getId())) {
                        remove = false;
                        break;
                    }
                }

                if (remove) {
                    RealmManager.getInstance().deleteWhere(realm, Team.class, "id", localTeam.getId());
                    RealmManager.getInstance().deleteWhere(realm, TeamUser.class, "teamId", localTeam.getId());
                }
            }
        }
    }

    /**
     * Detaches the given pair from every TeamUser in every team, in one manual transaction; rows
     * with a different pair or no sensor are left alone.
     */
    public void clearUserSensor(Realm realm, String pairId) {
        realm.beginTransaction();

        List<TeamUser> teamUsers = realm.where(TeamUser.class).findAll();
        for (TeamUser teamUser : teamUsers) {
            UserSensor userSensor = teamUser.getUserSensor();
            if (userSensor != null) {
                if (userSensor.getPairId().equals(pairId)) {
                    teamUser.setUserSensor(null);
                }
            }
        }

        realm.copyToRealmOrUpdate(teamUsers);
        realm.commitTransaction();
    }

    public void bindSensorToPlayer(Realm realm, String teamId, String playerId, String pairId) {
        // The pair is looked up before the transaction starts; an unknown pairId gives null, so
        // the player ends up with no sensor.
        UserSensor userSensor = (UserSensor) findFirst(realm, UserSensor.class, "pairId", pairId);

        realm.beginTransaction();

        List<TeamUser> teamUsers = realm.where(TeamUser.class).equalTo("teamId", teamId).findAll();
        // Only this team's rows are changed, so the same pair stays bound to players in other
        // teams.
        for (TeamUser teamUser : teamUsers) {

            UserSensor sensor = teamUser.getUserSensor();

            if (sensor != null) {
                // Unbinding comes before binding within the same row, so a player who already
                // holds the pair ends up still holding it while any other holder in the team loses
                // it.
                if (sensor.getPairId().equals(pairId)) {
                    teamUser.setUserSensor(null);
                }
            }

            if (teamUser.getPlayerId().equals(playerId)) {
                teamUser.setUserSensor(userSensor);
            }
        }

        realm.copyToRealmOrUpdate(teamUsers);
        realm.commitTransaction();
    }

    /**
     * Returns a detached copy of the team-player link, or null when none is stored.
     */
    public TeamUser getTeamUser(Realm realm, String teamId, String playerId) {
        return copyOrNull(realm.where(TeamUser.class).equalTo("teamId", teamId).equalTo("playerId", playerId)
                .findFirst(), realm);
    }


    public void saveTeam(Realm realm, Team team) {
        if (team == null) {
            return;
        }

        List<Team> teams = new ArrayList<>();
        teams.add(team);

        saveTeams(realm, teams);
    }

    /**
     * For each team, deletes its TeamUser rows and then recreates one per current member, so a
     * removed member loses its row. Each row's id is teamId followed by playerId, e.g. "t1" and
     * "p9" give "t1p9". The team is saved after its members, and every save is a separate
     * transaction. A null list is ignored.
     */
    public void saveTeams(Realm realm, List<Team> teams) {
        if (teams == null) {
            return;
        }
        for (Team team : teams) {
            List<Player> players = team.getMembers();
            deleteWhere(realm, TeamUser.class, "teamId", team.getId());
            if (players != null) {
                for (Player player : players) {
                    TeamUser teamUser = new TeamUser();
                    teamUser.setTeamId(team.getId());
                    teamUser.setPlayerId(player.getId());
                    teamUser.setPosition(player.getPosition());
                    teamUser.setNumber(player.getNumber());
                    teamUser.setRole(player.getRole());
                    teamUser.setUserSensor(player.getSensorInfo());
                    teamUser.setId(teamUser.getTeamId() + teamUser.getPlayerId());

                    saveRealmObject(realm, teamUser);
                }
            }
            saveRealmObject(realm, team);
        }
    }


    /**
     * Same as saveObject(RealmObject) but for a list; all objects are upserted in one transaction
     * on a Realm the method opens and closes.
     */
    public void saveObjects(final List<? extends RealmObject> objects) {
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(objects);
            }
        });
        realm.close();
    }


    /**
     * The shared upsert used by many save methods here: one transaction per call on the caller's
     * Realm, which must not already be in a transaction.
     */
    public void saveRealmObject(Realm realm, final RealmObject object) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(object);
            }
        });
    }

    public void save(Realm realm, RealmObject object) {
        saveRealmObject(realm, object);
    }

    public void saveGameReport(Realm realm, GameReport gameReport) {
        saveRealmObject(realm, gameReport);
    }

    public User getCurrentUser(Realm realm) {
        // Takes the first stored User row; since each user has a separate database file, this is
        // the user that file belongs to.
        User user = realm.where(User.class).findFirst();
        if (user != null) {
            return realm.copyFromRealm(user);
        }
        return user;
    }


    /**
     * Returns a detached copy or null, like the team lookups below.
     */
    public User getUserById(Realm realm, String userId) {
        User user = realm.where(User.class).equalTo("id", userId).findFirst();
        return copyOrNull(user, realm);
    }

    public Team getTeamById(Realm realm, String teamId) {
        Team user = realm.where(Team.class).equalTo("id", teamId).findFirst();
        return copyOrNull(user, realm);
    }

    public Team getTeam(Realm realm, String teamId) {
        return getTeamById(realm, teamId);
    }

    public Team findTeam(Realm realm, String teamId) {
        return getTeamById(realm, teamId);
    }

    /**
     * A sub-list of live results, so the teams are managed objects that are valid only while the
     * Realm stays open.
     */
    public List<Team> getTeamsByCreator(Realm realm, String creatorId) {
        RealmResults<Team> results = realm.where(Team.class).equalTo("creatorId", creatorId).findAll();
        return results.subList(0, results.size());
    }

    public Player getPlayerByMac(Realm realm, String gameId, String macAddress) {
        // Looks up the game by its local id only, unlike getGame, which also matches s_id.
        Game game = realm.where(Game.class).equalTo("id", gameId).findFirst();
        if (game != null) {
            Team team = game.getTeam();
            if (team != null) {
                List<Player> players = team.getMembers();
                if (players != null) {
                    for (Player player : players) {
                        // Each member's sensor is resolved for the game's team, so a sensor bound
                        // in another team does not match.
                        UserSensor userSensor = player.getSensorInfoFromTeamUser(game.getTeamId());
                        if (userSensor != null) {
                            for (Sensor sensor : userSensor.getSensors()) {
                                // The MAC comparison is exact and case-sensitive; the first
                                // matching member is returned as a managed object.
                                if (sensor.getMacAddress().equals(macAddress)) {
                                    return player;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the side of the player's sensor with this MAC, or null when the player or MAC is
     * null, the player has no sensor for the team, or no sensor matches; the boxed Integer is what
     * allows null.
     */
    public Integer getSensorSide(String teamId, Player player, String macAddress) {
        if (player == null || macAddress == null) {
            return null;
        }

        UserSensor userSensor = player.getSensorInfoFromTeamUser(teamId);
        RealmList<Sensor> sensors = userSensor == null ? null : userSensor.getSensors();
        if (sensors == null) {
            return null;
        }

        for (Sensor sensor : sensors) {
            if (sensor.getMacAddress().equals(macAddress)) {
                return sensor.getSide();
            }
        }

        return null;
    }

    /**
     * The generic helpers here return live results or managed objects tied to the passed Realm.
     */
    public RealmResults<? extends RealmObject> findAll(Realm realm, Class<? extends RealmObject> clazz) {
        return realm.where(clazz).findAll();
    }

    public <T extends RealmObject> RealmResults<T> queryAll(Realm realm, Class<T> clazz) {
        return realm.where(clazz).findAll();
    }

    public <T extends RealmObject> T findFirst(Realm realm, Class<T> clazz, String column, String value) {
        return realm.where(clazz).equalTo(column, value).findFirst();
    }

    public <T extends RealmObject> T findObject(Realm realm, Class<T> clazz, String column, String value) {
        return findFirst(realm, clazz, column, value);
    }

    public RealmResults<? extends RealmObject> findAllWhere(Realm realm, Class<? extends RealmObject> clazz,
                                                            String column, String value) {
        return realm.where(clazz).equalTo(column, value).findAll();
    }

    /**
     * Delivers the results on the Android main thread each time they change; the Realm must stay
     * open as long as the subscription lasts.
     */
    public void observeAll(Realm realm, Class clazz, Subscriber subscriber) {
        RealmResults results = realm.where(clazz).findAll();
        results.asObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public List<SensorInfo> getAllSensorInfos(Realm realm) {
        RealmResults<SensorInfo> results = realm.where(SensorInfo.class).findAll();
        return results;
    }

    public SensorInfo getSensorInfoByMac(Realm realm, String macAddress) {
        SensorInfo sensorInfo = realm.where(SensorInfo.class).equalTo("macAddress", macAddress).findFirst();
        return sensorInfo;
    }

    /**
     * Unlike getSensorInfoByMac, this searches UserSensor entries and compares MACs without regard
     * to case. It returns a new unmanaged SensorInfo filled from the match, with the MAC as the
     * caller wrote it and no name set. An empty or null MAC, or no match, returns null.
     */
    public SensorInfo findSensorInfoByMac(Realm realm, String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return null;
        }

        List<UserSensor> userSensorList = (List<UserSensor>) findAll(realm, UserSensor.class);
        if (userSensorList != null) {
            for (UserSensor userSensor : userSensorList) {
                RealmList<Sensor> sensorRealmList = userSensor.getSensors();
                if (sensorRealmList != null && sensorRealmList.size() > 0) {
                    for (Sensor sensor : sensorRealmList) {
                        if (sensor.getMacAddress() != null && macAddress.toUpperCase().equals(sensor
                                .getMacAddress().toUpperCase())) {
                            SensorInfo sensorInfo = new SensorInfo();
                            sensorInfo.setPairId(userSensor.getPairId());
                            sensorInfo.setSensorId(sensor.getId());
                            sensorInfo.setMacAddress(macAddress);
                            sensorInfo.setSensorQRCode(sensor.getSensorQRCode());
                            sensorInfo.setBoxQRCode(sensor.getBoxQRCode());
                            sensorInfo.setSide(sensor.getSide());
                            return sensorInfo;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void observeSensorInfosByPairId(Realm realm, String pairId, Subscriber subscriber) {
        RealmResults<SensorInfo> results = getSensorInfosByPairId(realm, pairId);
        results.asObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public RealmResults<SensorInfo> getSensorInfosByPairId(Realm realm, String pairId) {
        RealmResults<SensorInfo> sensorInfos = realm.where(SensorInfo.class).equalTo("pairId", pairId).findAll();
        return sensorInfos;
    }

    /**
     * Returns detached copies, or an empty list when the query gives null.
     */
    public List<SportData> getSportDataByGame(Realm realm, String gameId) {
        RealmResults<SportData> results = realm.where(SportData.class).equalTo("gameId", gameId).findAll();
        if (results != null) {
            return copyResults(results, realm);
        }
        return new ArrayList<>();
    }

    /**
     * Removes every row of the class in one transaction.
     */
    public void deleteAll(Realm realm, final Class clazz) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(clazz);
            }
        });
    }

    /**
     * Deletes every row whose column equals the value, in a transaction of its own per call.
     */
    public void deleteWhere(Realm realm, final Class clazz, final String column, final String value) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(clazz).equalTo(column, value).findAll().deleteAllFromRealm();
            }
        });
    }

    public void deleteSensorInfosByPairId(Realm realm, final String pairId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(SensorInfo.class).equalTo("pairId", pairId).findAll().deleteAllFromRealm();
            }
        });
    }

    public int countSensorInfosByPairId(Realm realm, String pairId) {
        return (int) realm.where(SensorInfo.class).equalTo("pairId", pairId).count();
    }

    /**
     * Counts stored SensorInfo rows that share the given sensor's box QR code, the given sensor
     * included if it is stored; a null sensor or box code gives 0.
     */
    public int countSensorInfosByBox(Realm realm, SensorInfo sensorInfo) {
        if (sensorInfo == null || sensorInfo.getBoxQRCode() == null) {
            return 0;
        } else {
            return (int) realm.where(SensorInfo.class).equalTo("boxQRCode", sensorInfo.getBoxQRCode()).count();
        }
    }

    /**
     * Emits a single 0 and then completes.
     */
    public Observable<Integer> getZeroCountObservable() {
        return Observable.just(0);
    }

    /**
     * Games with a positive end time, newest kickoff first, returned as detached copies.
     */
    public List<Game> getFinishedGames(Realm realm) {
        RealmResults<Game> results = realm.where(Game.class).greaterThan("endTime", 0).findAllSorted("kickoffTime",
                Sort.DESCENDING);
        if (results != null) {
            return copyResults(results, realm);
        }

        return new ArrayList<Game>();
    }

    /**
     * Emits the request once and completes; requestUserProfile, wrapString and wrapStringCopy do
     * the same with their arguments.
     */
    public Observable<FetchGameReportRequest> requestGameReport(FetchGameReportRequest request) {
        return Observable.just(request);
    }

    public void saveSensorInfo(Realm realm, final SensorInfo sensorInfo) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(sensorInfo);
            }
        });
    }

    public Observable<FetchUserProfileRequest> requestUserProfile(FetchUserProfileRequest request) {
        return Observable.just(request);
    }

    /**
     * With a null teamId the first stat for the player in any team is returned; the result is a
     * managed object or null.
     */
    public PlayerStatRealm getPlayerStat(String playerId, String teamId, Realm realm) {
        if (teamId == null) {
            return realm.where(PlayerStatRealm.class).equalTo("userId", playerId).findFirst();
        } else {
            return realm.where(PlayerStatRealm.class).equalTo("userId", playerId)
                    .equalTo("teamId", teamId).findFirst();
        }
    }

    /**
     * Opens its own Realm and deletes the player's stat for the team, if there is one, in a manual
     * transaction.
     */
    public void deletePlayerStat(String playerId, String teamId) {
        Realm realm = getRealm();
        PlayerStatRealm playerStatRealm = realm.where(PlayerStatRealm.class).equalTo("userId", playerId)
                .equalTo("teamId", teamId).findFirst();
        if (playerStatRealm != null) {
            realm.beginTransaction();
            playerStatRealm.deleteFromRealm();
            realm.commitTransaction();
        }
        realm.close();
    }

    public Observable<String> wrapString(String string) {
        return Observable.just(string);
    }

    /**
     * Detached copies, which removeStaleTeams relies on while it deletes rows.
     */
    public List<Team> getAllTeams(Realm realm) {
        RealmResults<Team> results = realm.where(Team.class).findAll();
        return copyResults(results, realm);
    }

    public List<Game> getAllGames(Realm realm) {
        RealmResults<Game> results = realm.where(Game.class).findAll();
        return copyResults(results, realm);
    }

    public Observable<String> wrapStringCopy(String string) {
        return Observable.just(string);
    }

    public TeamProfileRealm getTeamProfile(Realm realm, String teamId) {
        return realm.where(TeamProfileRealm.class).equalTo("teamId", teamId).findFirst();
    }

    public Player getPlayerById(String playerId, Realm realm) {
        return realm.where(Player.class).equalTo("id", playerId).findFirst();
    }

    public Player getPlayer(String playerId, Realm realm) {
        return getPlayerById(playerId, realm);
    }

    public GameReport getGameReport(String gameId, Realm realm) {
        // Matches the id as given or the id GameHelper.resolveServerId maps it to, so a report can
        // be found by either form of the game id.
        GameReport gameReport = realm.where(GameReport.class).equalTo("gameID", gameId).or()
                .equalTo("gameID", GameHelper.resolveServerId(gameId)).findFirst();

        AppLogger.logDebugIfVerbose(TAG, gameId + " = gameId, queryGameReport(), game report = " + gameReport);
        if (gameReport != null) {
            GameReport gameReportCopy = realm.copyFromRealm(gameReport);
            AppLogger.logDebugIfVerbose(TAG, gameId + " = gameId, queryGameReport(), game report copy = " +
                    gameReportCopy);
            return gameReportCopy;
        } else {
            return null;
        }
    }

    /**
     * @param gameId Id of the game
     * @param realm  The realm instance
     * @return Copies of the videos whose gameId matches
     */
    public List<Video> getVideosByGame(String gameId, Realm realm) {
        RealmResults<Video> results = realm.where(Video.class).equalTo("gameId", gameId).findAll();
        return copyResults(results, realm);
    }

    /**
     * Copies seven profile fields into a PlayerInfo; the player must not be null.
     */
    public PlayerInfo toPlayerInfo(Player player) {
        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.setId(player.getId());
        playerInfo.setGender(player.getGender());
        playerInfo.setAvatar(player.getAvatar());
        playerInfo.setName(player.getName());
        playerInfo.setNumber(player.getNumber());
        playerInfo.setPosition(player.getPosition());
        playerInfo.setRole(player.getRole());
        return playerInfo;
    }

    /**
     * Returns null instead of calling copyFromRealm with null.
     */
    public <T extends RealmObject> T copyOrNull(T obj, Realm realm) {
        if (obj == null) {
            return null;
        }

        return realm.copyFromRealm(obj);
    }

    /**
     * A null result gives null, not an empty list.
     */
    public <T extends RealmObject> List<T> copyResults(RealmResults<T> results, Realm realm) {
        if (results == null) {
            return null;
        }

        return realm.copyFromRealm(results);
    }

    /**
     * return a list of video
     *
     * @param realm the realm instance
     * @param playerId the player who must be tagged in the video
     * @param teamId Empty string for global videos, otherwise team id
     * @return a list of collected videos in which the player is tagged
     */
    public List<Video> getCollectedVideos(Realm realm, String playerId, String teamId) {
        RealmResults<Video> collectedVideos;

        List<Video> videos = new ArrayList<>();

        // A null or empty teamId searches collected videos of every team.
        boolean isGlobal = TextUtils.isEmpty(teamId);

        if (isGlobal) {
            collectedVideos = realm.where(Video.class).equalTo("isCollection", true)
                    .findAllSorted("clientCreatedTime", Sort.DESCENDING);
        } else {
            collectedVideos = realm.where(Video.class).equalTo("isCollection", true).equalTo("teamId", teamId)
                    .findAllSorted("clientCreatedTime", Sort.DESCENDING);
        }

        if (collectedVideos != null && collectedVideos.size() > 0) {
            // Tag filtering runs in memory on detached copies, and the newest-first order of the
            // query is kept in the returned list.
            for (Video video : realm.copyFromRealm(collectedVideos)) {
                if (video.getTaggedUserIds() != null) {
                    List<String> taggedUserIds = RealmListConverter.toStringList(video.getTaggedUserIds());

                    if (taggedUserIds == null) {
                        continue;
                    }

                    if (taggedUserIds.contains(playerId)) {
                        videos.add(video);
                    }
                }
            }
        }
        return videos;
    }

    /**
     * Upserts the videos as they are, without the field merge of saveVideo, so blank fields
     * replace stored values; a null or empty list does nothing.
     */
    public void updateVideos(Realm realm, final List<Video> videos) {
        if (videos == null || videos.size() == 0) {
            return;
        }

        for (Video video : videos) {
            video.setPrimaryKey(video.getPrimaryKey());
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(videos);
            }
        });
    }

    /**
     * A sub-list view of the given list, or null for null input.
     */
    public <T extends RealmObject> List<T> toList(RealmList<T> realmList) {
        if (realmList == null) {
            return null;
        }

        return realmList.subList(0, realmList.size());
    }

    /**
     * Builds an unmanaged RealmList with the same elements in the same order; null gives null.
     */
    public <T extends RealmObject> RealmList<T> toRealmList(List<T> list) {
        if (list == null) {
            return null;
        }

        RealmList<T> realmList = new RealmList<>();
        for (T t : list) {
            realmList.add(t);
        }

        return realmList;
    }

    public List<TimeLineEvent> getTimeLineEvents(String gameId, Realm realm) {
        // Live results ordered by playingTime, earliest first.
        return realm.where(TimeLineEvent.class).equalTo("gameId", gameId).findAllSorted("playingTime", Sort.ASCENDING);
    }


    /**
     * Opens its own Realm and copies the events before closing it, so the returned list can be
     * used afterwards; unlike getTimeLineEvents, it is not sorted.
     */
    public List<TimeLineEvent> getGameTimeLine(String gameId) {
        Realm realm = RealmManager.getInstance().getRealm();
        RealmResults<TimeLineEvent> events = (RealmResults<TimeLineEvent>) RealmManager.getInstance()
                .findAll(realm, TimeLineEvent.class).where().equalTo("gameId", gameId).findAll();

        List<TimeLineEvent> copiedEvents = RealmManager.getInstance().copyResults(events, realm);

        realm.close();

        AppLogger.logDebugIfVerbose(TAG, "getGameTimeLine() gameId = " + gameId + ", size = " + copiedEvents.size());
        return copiedEvents;
    }

    /**
     * False when the team is missing, has a blank creator, or userId is null.
     */
    public boolean isTeamCreator(Realm realm, String teamId, String userId) {
        Team team = (Team) RealmManager.getInstance().findFirst(realm, Team.class, "id", teamId);
        return team != null && !TextUtils.isEmpty(team.getCreatorId()) && userId != null && userId.equals(team
                .getCreatorId());
    }


    /**
     * Upserts a fresh status built from only the game id and the flag, in its own transaction.
     */
    public void saveCollectionStatus(final String gameId, Realm realm, final boolean isCollection) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(new CollectionStatusRealm(gameId, isCollection));
            }
        });
    }

    public CollectionStatusRealm getCollectionStatus(String gameId, Realm realm) {
        CollectionStatusRealm realmResult = realm.where(CollectionStatusRealm.class).equalTo("gameId", gameId)
                .findFirst();
        if (realmResult == null) {
            return null;
        } else {
            return realm.copyFromRealm(realmResult);
        }
    }

    /**
     * An empty gameId returns every status whose collection is not complete. Otherwise it returns
     * the single status for that game, none when it has no status.
     */
    public List<CollectionStatusRealm> getCollectionStatuses(String gameId, Realm realm) {
        List<CollectionStatusRealm> results = new ArrayList<>();
        if (TextUtils.isEmpty(gameId)) {
            RealmResults<CollectionStatusRealm> realmResults = realm.where(CollectionStatusRealm.class)
                    .equalTo("collectionIsComplete", false).findAll();
            results.addAll(realm.copyFromRealm(realmResults));
        } else {
            CollectionStatusRealm realmResult = realm.where(CollectionStatusRealm.class)
                    .equalTo("gameId", gameId).findFirst();
            if (realmResult != null) {
                results.add(realm.copyFromRealm(realmResult));
            }
        }
        return results;
    }

    /**
     * Returns a detached copy of the video with this primary key, or null.
     */
    public Video getVideoByPrimaryKey(Realm realm, String id, String primaryKey) {
        Video video = realm.where(Video.class).equalTo("primaryKey", primaryKey).findFirst();
        if (video != null) {
            return realm.copyFromRealm(video);
        } else {
            return null;
        }
    }

    public Video findVideo(Realm realm, String id, String primaryKey) {
        return getVideoByPrimaryKey(realm, id, primaryKey);
    }

    /**
     * The key is gameId followed by deviceId, e.g. "g1" and "AA:BB" give "g1AA:BB", so there is
     * one status per sensor per game and a later save replaces the earlier one.
     */
    public void saveSensorSyncedStatus(Realm realm, String gameId, String deviceId, int status) {
        SensorSyncedStatus syncedStatus = new SensorSyncedStatus();
        syncedStatus.setPrimaryKey(gameId + deviceId);
        syncedStatus.setGameId(gameId);
        syncedStatus.setAddress(deviceId);
        syncedStatus.setStatus(status);
        RealmManager.getInstance().saveRealmObject(realm, syncedStatus);
    }

    public void setSensorGameId(Realm realm, String gameId, String deviceId, int status) {
        saveSensorSyncedStatus(realm, gameId, deviceId, status);
    }

    /**
     * Addresses of the game's sensors that are stored with exactly this status; no match gives an
     * empty list.
     */
    public List<String> getSyncedAddresses(Realm realm, String gameId, int status) {
        RealmResults<SensorSyncedStatus> results = realm.where(SensorSyncedStatus.class)
                .equalTo("gameId", gameId).equalTo("status", status).findAll();
        List<String> addresses = new ArrayList<>();
        if (results != null) {
            for (SensorSyncedStatus status1 : results) {
                addresses.add(status1.getAddress());
            }
        }
        return addresses;
    }

    public List<String> getAddressesBySyncStatus(Realm realm, String gameId, int status) {
        return getSyncedAddresses(realm, gameId, status);
    }

    /**
     * The in-memory session user is set before the row is written; the write opens and closes its
     * own Realm through saveObject.
     */
    public void saveLoginUser(LoginUserResponse.LoginResponseUser responseUser, int loginType) {
        User user = toUser(responseUser, loginType);
        UserSession.getInstance().setUser(user);
        getInstance().saveObject(user);
    }

    public AutoTaggedUserIds getAutoTaggedUserIds(Realm realm, String gameId, long time) {
        // The lookup key comes from CacheKeys.buildKey with the game id and time, so the time must
        // match what was used when the entry was saved.
        AutoTaggedUserIds realmObject = realm.where(AutoTaggedUserIds.class)
                .equalTo("key", CacheKeys.buildKey(gameId, time)).findFirst();
        if (realmObject != null) {
            return realm.copyFromRealm(realmObject);
        }
        return null;
    }

    private User toUser(LoginUserResponse.LoginResponseUser responseUser, int loginType) {
        User user = new User();
        user.setGender(responseUser.getGender());
        user.setAge(responseUser.getAge());
        // Only the avatar URL is stored; a null avatar leaves the field unset.
        if (responseUser.getAvatar() != null) {
            user.setAvatar(responseUser.getAvatar().getUrl());
        }
        user.setSoccerPosition(responseUser.getSoccerPosition());
        user.setCreatedAt(responseUser.getCreatedAt());
        user.setEmail(responseUser.getEmail());
        user.setEmailVerified(responseUser.isEmailVerified());
        user.setHeight(responseUser.getHeight());
        user.setId(responseUser.getId());
        user.setMobilePhoneNumber(responseUser.getMobilePhoneNumber());
        user.setName(responseUser.getName());
        user.setObjectId(responseUser.getObjectId());
        user.setSessionToken(responseUser.getSessionToken());
        user.setMobilePhoneVerified(responseUser.isMobilePhoneVerified());
        user.setUpdatedAt(responseUser.getUpdatedAt());
        user.setUsername(responseUser.getUsername());
        user.setWeight(responseUser.getWeight());
        user.setLoginType(loginType);
        return user;
    }


    public void saveGameThumb(Realm realm, final String gameId, final String thumbPath, int thumbFrom) {
        GameThumb gameThumb = realm.where(GameThumb.class).equalTo("gameId", gameId).findFirst();
        // With no stored thumb for the game, a thumb from any source is saved.
        if (gameThumb == null) {
            getInstance().saveRealmObject(realm, new GameThumb(gameId, thumbPath, thumbFrom));
        } else {
            // an existing thumb from source 1 is only replaced by one from source 2
            GameThumb local = copyOrNull(gameThumb, realm);
            if (local.getThumbFrom() == 1) {
                if (thumbFrom == 1) {
                    return;
                } else if (thumbFrom == 2) {
                    getInstance().saveRealmObject(realm, new GameThumb(gameId, thumbPath, thumbFrom));
                }
            } else if (local.getThumbFrom() == 2) {
            }
        }
    }

    /**
     * Reads the path straight from the managed row; null when the game has no thumb.
     */
    public String getGameThumbPath(Realm realm, String gameId) {
        GameThumb gameThumb = realm.where(GameThumb.class).equalTo("gameId", gameId).findFirst();
        if (gameThumb != null) {
            return gameThumb.getThumbPath();
        } else {
            return null;
        }
    }

    /**
     * Games not yet ended (endTime 0) that are marked ready, as detached copies.
     */
    public List<Game> getUnfinishedReadyGames(Realm realm) {
        RealmResults<Game> results = realm.where(Game.class).equalTo("endTime", 0).equalTo("gameReady", true)
                .findAll();
        return realm.copyFromRealm(results);
    }

    public GameReport fetchGameReport(String gameId, Realm realm) {
        return getGameReport(gameId, realm);
    }

    /**
     * The game's videos whose id is still null, as detached copies.
     */
    public List<Video> getVideosWithoutId(String gameId, Realm realm) {
        RealmResults<Video> results = realm.where(Video.class).isNull("id").equalTo("gameId", gameId).findAll();
        return realm.copyFromRealm(results);
    }

    public List<Video> getVideosNotTagUploaded(Realm realm) {
        RealmResults<Video> results = realm.where(Video.class).equalTo("isTagUpload", false).findAll();
        return realm.copyFromRealm(results);
    }

    public List<Game> getUnsyncedPracticeGames(Realm realm) {
        // The group makes the practice filter apply to both alternatives: practice games that lack
        // a server id or are not data-synced.
        RealmResults<Game> results = realm.where(Game.class).beginGroup().isNull("s_id").or()
                .equalTo("dataSynced", false).endGroup()
                .equalTo("isPractice", true).findAll();
        return realm.copyFromRealm(results);
    }

    /**
     * Deletes by the local id field only, on a Realm this method opens and closes.
     */
    public void deleteGame(String gameId) {
        Realm realm = getRealm();
        deleteWhere(realm, Game.class, "id", gameId);
        realm.close();
    }

    /**
     * Only server-id games are cleared; a null id or a "local_" id does nothing. Videos, report
     * and game row are deleted in three separate transactions, in that order.
     */
    public void deleteGameData(Realm realm, String gameId) {
        if (gameId != null && !gameId.startsWith("local_")) {
            getInstance().deleteWhere(realm, Video.class, "gameId", gameId);
            getInstance().deleteWhere(realm, GameReport.class, "gameID", gameId);
            getInstance().deleteWhere(realm, Game.class, "id", gameId);
        }
    }

    /**
     * Opens and closes its own Realm to delete the game's collection status.
     */
    public void deleteCollectionStatus(String gameId) {
        Realm realm = getRealm();
        deleteWhere(realm, CollectionStatusRealm.class, "gameId", gameId);
        realm.close();
    }

    /**
     * The game's videos not marked as collected, as detached copies.
     */
    public List<Video> getNonCollectedVideos(String gameId, Realm realm) {
        RealmResults<Video> results = realm.where(Video.class).equalTo("gameId", gameId)
                .equalTo("isCollection", false).findAll();
        return copyResults(results, realm);
    }
}
