/*
 * Builds game report uploads from locally stored Realm data, sends them, and registers new games
 * with the server. buildRequest assembles each report from the stored Game, its GameReport and the
 * TimeLineEvent rows not yet posted. Type 1 games send a team report and every player report, type
 * 2 games send only the current user's player report, and missing data is replaced with empty or
 * default beans. uploadNewGame creates the game remotely, then saveServerId stores the returned
 * id, updates the server properties and finally uploads the report and marks the game synced.
 * processGame hands a detached copy of the game to an upload task chosen by its type.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.ChangeInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.QuickGameSensorInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.network.request.CreatePracticeRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;
import com.ixbetia.eaglesoccer.network.request.UploadSoccerGameReportRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lazy singleton whose instance holds no per-game state besides the log tag, so every method works
 * only from its arguments, Realm and the session.
 */
public class GameUploader {
    /**
     * Prefix for debug logs; insertGameReport2 appends "AutoTagTest-" to it.
     */
    private String tag = GameUploader.class.getSimpleName();
    private static GameUploader sInstance;

    private GameUploader() {
    }

    public static GameUploader getInstance() {
        if (sInstance == null) {
            sInstance = new GameUploader();
        }
        return sInstance;
    }

    /**
     * Uses the sensor addresses stored for this game in QuickGameSensorInfo when that record
     * exists, even if its list is empty; only a missing record switches to the team's sensors. The
     * result keeps the stored order or the member order.
     */
    public ArrayList<String> getSensorMacAddresses(Realm realm, Game game) {
        ArrayList<String> result = new ArrayList<>();

        QuickGameSensorInfo gameSensorInfo = RealmManager.getInstance().findFirst(realm, QuickGameSensorInfo.class, "gameId", game.getId());
        if (gameSensorInfo != null) {
            for (RealmString realmString : gameSensorInfo.getSensorAddresses()) {
                result.add(realmString.getName());
            }
        } else {
            // no sensor info stored for the game, use the sensors of the team members
            for (Sensor sensor : getTeamSensors(game)) {
                result.add(sensor.getMacAddress());
            }
        }
        return result;
    }

    /**
     * Collects every sensor listed for each team member under this game's team id. A missing team,
     * a missing member list or a member without sensor info adds nothing, and duplicates are kept.
     */
    private List<Sensor> getTeamSensors(Game game) {
        List<Sensor> result = new ArrayList<>();
        if (game.getTeam() == null) return result;
        List<Player> players = game.getTeam().getMembers();

        if (players == null) return result;

        for (Player member : players) {
            UserSensor sensorInfo = member.getSensorInfoFromTeamUser(game.getTeamId());
            if (sensorInfo == null) continue;
            for (Sensor mSensor : sensorInfo.getSensors()) {
                result.add(mSensor);
            }
        }
        return result;
    }

    /**
     * Builds the request under the local game id now, from the Realm passed in, which must
     * therefore be open on the calling thread. It returns the send observable unsubscribed, so
     * nothing goes out until the caller subscribes.
     */
    public Observable<Object> uploadReport(String gameId, Realm realm) {
        Game game = RealmManager.getInstance().findGame(gameId, realm);
        UploadSoccerGameReportRequest req = buildRequest(realm, game, gameId);
        return ApiClient.getInstance().send(req);
    }

    /**
     * Sends the same request as uploadReport but subscribes at once, discarding the response and
     * only printing errors, so the caller learns nothing of the outcome.
     */
    public void uploadReportQuietly(String gameId, Realm realm) {
        Game game = RealmManager.getInstance().findGame(gameId, realm);
        UploadSoccerGameReportRequest req = buildRequest(realm, game, gameId);
        ApiClient.getInstance().send(req).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                printError((Throwable) o);
            }

            public void printError(Throwable o) {
                o.printStackTrace();
            }
        });
    }

    /**
     * Opens a Realm only while the request is built, then hands back the send observable without
     * subscribing to it.
     */
    public Observable<Object> uploadGameById(String gameId) {
        Realm realm = RealmManager.getInstance().openRealm();
        Observable<Object> observable = uploadGame(gameId, realm);
        realm.close();
        return observable;
    }

    /**
     * Timeline events are still matched by the local id inside buildRequest. Afterwards the id to
     * be sent is replaced by the server id from getS_id.
     */
    public Observable<Object> uploadGame(String gameId, Realm realm) {
        Game game = RealmManager.getInstance().getGame(gameId, realm);
        GameReport gameReport = RealmManager.getInstance().getGameReport(gameId, realm);
        UploadSoccerGameReportRequest req = buildRequest(game.getId(), game, gameReport, realm);
        req.setGameId(game.getS_id());
        return ApiClient.getInstance().send(req);
    }

    /**
     * Fallback used when no usable player reports exist: a one-element list holding a fresh
     * PlayerReport that carries only the current user's id, so every statistic keeps
     * PlayerReport's default value.
     */
    private List<UploadSoccerGameReportRequest.PlayersReportBean> buildDefaultPlayersReport() {
        List<UploadSoccerGameReportRequest.PlayersReportBean> playersReport = new ArrayList<>();

        // Created outside Realm and never saved; it only feeds the conversion below.
        com.ixbetia.eaglesoccer.database.entity.local.PlayerReport playerReport = new PlayerReport();
        playerReport.setUserId(UserSession.getInstance().getUserId());

        UploadSoccerGameReportRequest.PlayersReportBean playersReportBean = toPlayersReportBean(playerReport);

        playersReport.add(playersReportBean);
        return playersReport;
    }

    /**
     * Team report with every field left at its default, sent when the data for type 1 is
     * incomplete.
     */
    private UploadSoccerGameReportRequest.TeamReportBean buildEmptyTeamReport() {
        return new UploadSoccerGameReportRequest.TeamReportBean();
    }

    /**
     * Looks the report up by the local id and delegates; the game passed in is used only for its
     * type.
     */
    private UploadSoccerGameReportRequest buildRequest(Realm realm, Game game, String gameId) {
        GameReport gameReport = RealmManager.getInstance().getGameReport(gameId, realm);
        return buildRequest(gameId, game, gameReport, realm);
    }

    /**
     * Fills the report parts by game type, sets the given id, then attaches only the timeline
     * events still marked unposted for that id. For example, a type 1 game with a stored team
     * report but a null players list sends an empty team bean and the default one-player list, so
     * the stored team data is not sent. Types other than 1 or 2 get no team or player report, only
     * the id and the timeline.
     */
    private UploadSoccerGameReportRequest buildRequest(String gameId, Game game,
                                                       GameReport gameReport,
                                                       Realm realm) {
        UploadSoccerGameReportRequest req = new UploadSoccerGameReportRequest();

        if (game.getGameType() == 1) {
            if (gameReport == null || gameReport.getTeamReport() == null || gameReport.getPlayersReport() == null) {
                req.setTeamReport(buildEmptyTeamReport());
                req.setPlayersReport(buildDefaultPlayersReport());
            } else {
                req.setTeamReport(toTeamReportBean(gameReport.getTeamReport()));
                req.setPlayersReport(buildPlayersReports(game.getGameType(), gameReport.getPlayersReport()));
            }
        } else if (game.getGameType() == 2) {
            // Type 2 also falls back on an empty list, whereas type 1 passes an empty players list
            // through unchanged and sends no players.
            if (gameReport == null || gameReport.getPlayersReport() == null
                    || gameReport.getPlayersReport().size() <= 0) {
                req.setPlayersReport(buildDefaultPlayersReport());
            } else {
                req.setPlayersReport(buildPlayersReports(game.getGameType(), gameReport.getPlayersReport()));
            }
        }
        req.setGameId(gameId);

        // Only events not yet flagged as posted are included. TeamGameUploadTask flags them after
        // a successful upload, so later uploads through that task leave them out.
        List<TimeLineEvent> timeLineEvents = RealmManager.getInstance().queryAll(realm, TimeLineEvent.class)
                .where()
                .equalTo("gameId", gameId)
                .equalTo("isPosted", false)
                .findAll();

        // With no pending events the timeline is left unset rather than set to an empty list.
        if (timeLineEvents != null && timeLineEvents.size() > 0) {
            req.setTimeline(toTimeLines(timeLineEvents));
        }
        return req;
    }

    /**
     * Type 1 converts every report in order. Type 2 keeps only the first report whose user id
     * equals the session user and stops there; if none matches, the list stays empty and the
     * default is not used. Any other type yields an empty list.
     */
    private List<UploadSoccerGameReportRequest.PlayersReportBean> buildPlayersReports(int gameType, RealmList<PlayerReport> playerReports) {
        List<UploadSoccerGameReportRequest.PlayersReportBean> result = new ArrayList<>();
        for (PlayerReport playerReport : playerReports) {
            UploadSoccerGameReportRequest.PlayersReportBean bean;
            if (gameType == 2) {
                if (UserSession.getInstance().getUserId().equals(playerReport.getUserId())) {
                    bean = toPlayersReportBean(playerReport);
                    result.add(bean);
                    break;
                }
            } else if (gameType == 1) {
                bean = toPlayersReportBean(playerReport);
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Copies every statistic field by field, turning the time-series RealmLists into plain lists
     * through RealmListConverter, and returns null for a null report. A new PlayerReport field
     * reaches the server only if it is copied here.
     */
    private UploadSoccerGameReportRequest.PlayersReportBean toPlayersReportBean(com.ixbetia.eaglesoccer.database.entity.local.PlayerReport report) {
        if (report == null) return null;

        UploadSoccerGameReportRequest.PlayersReportBean playerReport = new UploadSoccerGameReportRequest.PlayersReportBean();
        playerReport.setYellowCards(report.getYellowCards());
        playerReport.setWalkDistance(report.getWalkDistance());
        playerReport.setUserId(report.getUserId());
        playerReport.setTotalDistance(report.getTotalDistance());
        playerReport.setSprintsWithTime(RealmListConverter.toLongList(report.getSprintsWithTime()));
        playerReport.setSprintDistance(report.getSprintDistance());
        playerReport.setShots(report.getShots());
        playerReport.setScoreTheirs(report.getScoreTheirs());
        playerReport.setSprints(report.getSprints());
        playerReport.setActiveTime(report.getActiveTime());
        playerReport.setDistanceWithTime(RealmListConverter.toFloatList(report.getDistanceWithTime()));
        playerReport.setGoals(report.getGoals());
        playerReport.setRunDistance(report.getRunDistance());
        playerReport.setKicks(report.getKicks());
        playerReport.setLeftKicks(report.getLeftKicks());
        playerReport.setRightKicks(report.getRightKicks());
        playerReport.setMaxKickSpeed(report.getMaxKickSpeed());
        playerReport.setKicksWithTime(RealmListConverter.toLongList(report.getKicksWithTime()));
        playerReport.setScoreOurs(report.getScoreOurs());
        playerReport.setRedCards(report.getRedCards());
        playerReport.setPreferredFoot(report.getPreferredFoot());
        playerReport.setMaxSpeed(report.getMaxSpeed());

        return playerReport;
    }

    /**
     * Field-by-field copy like toPlayersReportBean plus ball possession; the team bean gets no
     * user id, scores, active time or preferred foot.
     */
    private UploadSoccerGameReportRequest.TeamReportBean toTeamReportBean(TeamReport teamReport) {
        if (teamReport == null) return null;
        UploadSoccerGameReportRequest.TeamReportBean reportBean = new UploadSoccerGameReportRequest.TeamReportBean();

        reportBean.setBallPossession(teamReport.getBallPossession());
        reportBean.setDistanceWithTime(RealmListConverter.toFloatList(teamReport.getDistanceWithTime()));
        reportBean.setGoals(teamReport.getGoals());
        reportBean.setRunDistance(teamReport.getRunDistance());
        reportBean.setKicks(teamReport.getKicks());
        reportBean.setLeftKicks(teamReport.getLeftKicks());
        reportBean.setRightKicks(teamReport.getRightKicks());
        reportBean.setKicksWithTime(RealmListConverter.toLongList(teamReport.getKicksWithTime()));
        reportBean.setMaxKickSpeed(teamReport.getMaxKickSpeed());
        reportBean.setMaxSpeed(teamReport.getMaxSpeed());
        reportBean.setRedCards(teamReport.getRedCards());
        reportBean.setYellowCards(teamReport.getYellowCards());
        reportBean.setWalkDistance(teamReport.getWalkDistance());
        reportBean.setTotalDistance(teamReport.getTotalDistance());
        reportBean.setSprintsWithTime(RealmListConverter.toLongList(teamReport.getSprintsWithTime()));
        reportBean.setSprintDistance(teamReport.getSprintDistance());
        reportBean.setShots(teamReport.getShots());
        reportBean.setSprints(teamReport.getSprints());
        return reportBean;
    }

    /**
     * Maps each event to a TimeLine with its type, time and playing time. The content block is
     * added only when the event has change info, and it carries the scores, substitution user ids,
     * video and tag ids and score section. Output order follows the query order.
     */
    public ArrayList<UploadSoccerGameReportRequest.TimeLine> toTimeLines(List<TimeLineEvent> timeLineEvents) {
        ArrayList<UploadSoccerGameReportRequest.TimeLine> timelines = new ArrayList<>();
        for (TimeLineEvent timeLineEvent : timeLineEvents) {
            UploadSoccerGameReportRequest.TimeLine timeLine = new UploadSoccerGameReportRequest.TimeLine();
            timeLine.setType(timeLineEvent.getType());
            timeLine.setTime(timeLineEvent.getTime());
            timeLine.setPlayingTime(timeLineEvent.getPlayingTime());
            ChangeInfo changeInfo = timeLineEvent.getContent();
            if (changeInfo != null) {
                UploadSoccerGameReportRequest.Content timelineChangeInfo = new UploadSoccerGameReportRequest.Content();
                timelineChangeInfo.setScoreTheirs(changeInfo.getScoreTheirs());
                timelineChangeInfo.setScoreOurs(changeInfo.getScoreOurs());
                timelineChangeInfo.setLeftUserId(changeInfo.getLeftUserId());
                timelineChangeInfo.setSubstituteUserId(changeInfo.getSubstituteUserId());
                timelineChangeInfo.setVideoId(changeInfo.getVideoId());
                timelineChangeInfo.setTaggedEventId(changeInfo.getTaggedEventId());
                timelineChangeInfo.setTaggedUserIds(RealmListConverter.toStringList(changeInfo.getTaggedUserIds()));
                timelineChangeInfo.setScoreSection(changeInfo.getScoreSection());
                timeLine.setContent(timelineChangeInfo);
            }
            timelines.add(timeLine);
        }
        return timelines;
    }

    /**
     * Copies the game out of Realm before handing it on, so the task can keep using it after this
     * method closes the Realm. Type 1 goes to TeamGameUploadTask and every other type goes to
     * GameUploadTask. For an unknown id nothing runs and the callback is never called.
     */
    public void processGame(String gameId, GameReportCallbacks.Callback callback) {
        Realm realm = RealmManager.getInstance().openRealm();
        Game managedGame = RealmManager.getInstance().findFirst(realm, Game.class, "id", gameId);
        if (managedGame != null) {
            Game game = realm.copyFromRealm(managedGame);
            if (game.getGameType() == 1) {
                TeamGameUploadTask task = new TeamGameUploadTask(game);
                task.upload(callback);
            } else {
                GameUploadTask task = new GameUploadTask(game);
                task.run(callback);
            }
        }
        realm.close();
    }

    /**
     * Saves a placeholder report when generation returns null, so later uploads find a report of
     * the right shape for the game type; the game's collections are then pending.
     */
    public void insertGameReport2(String gameId, Realm realm) {
        GameReport gameReport = GameReportBuilder.getInstance().generateGameReport2(gameId);
        AppLogger.logDebugIfVerbose(tag + "AutoTagTest-", "insertGameReport() gameId = " + gameId + ", generateGameReport = " + gameReport);

        if (gameReport != null) {
            RealmManager.getInstance().saveGameReport(realm, gameReport);
        } else {
            // The placeholder shapes match the checks in buildRequest. Type 1 gets a team report
            // and an empty players list, which passes those null checks and uploads empty team
            // data. Type 2 gets one report for the current user, which buildPlayersReports then
            // picks out. Other types store only the game id.
            GameReport gameReport1 = new GameReport();
            gameReport1.setGameID(gameId);
            Game game = RealmManager.getInstance().findGame(gameId, realm);
            if (game.getGameType() == 1) {
                gameReport1.setTeamReport(new TeamReport());
                gameReport1.setPlayersReport(new RealmList<PlayerReport>());
            } else if (game.getGameType() == 2) {
                PlayerReport playerReport = new PlayerReport();
                playerReport.setUserId(UserSession.getInstance().getUserId());
                RealmList<PlayerReport> playersReport = new RealmList<>();
                playersReport.add(playerReport);
                gameReport1.setPlayersReport(playersReport);
            }
            RealmManager.getInstance().saveGameReport(realm, gameReport1);
        }
        // The game's reels are to be made (VideoCollectionQueueService, at the next start).
        RealmManager.getInstance().saveCollectionStatus(gameId, realm, false);
    }

    /**
     * 上传一个新的比赛
     */
    public void uploadNewGame(final Game game, final UploadCallback callback) {
        // A null game is ignored and the callback is not called.
        if (game == null) return;
        final String gameId = game.getId();

        // A game that already has a server id skips creation. The id is saved again, which repeats
        // the video service start, the property update and the report upload in saveServerId, and
        // the callback fires at once.
        if (!TextUtils.isEmpty(game.getS_id())) {
            saveServerId(gameId, game.getS_id());
            if (callback != null) callback.onComplete();
            return;
        }

        // The request carries location and name, the team id for type 1 only, and the ids of all
        // the game's players.
        CreatePracticeRequest request = new CreatePracticeRequest();
        request.location = game.getLocation();
        request.name = game.getName();
        if (game.getGameType() == 1) {
            request.teamId = game.getTeam().getId();
        }
        RealmList<Player> players = game.getPlayers();
        List<String> players_id = new ArrayList<>();
        for(Player player : players){
            players_id.add(player.getId());
        }
        request.playerIds = players_id;
        // Success and failure both end in onComplete, so callers learn only that the attempt
        // ended. The callback runs on an IO thread, and on success the server id has already been
        // saved in onNext.
        ApiClient.getInstance().send(request)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onNext(Object s) {
                        handleResponse((GameResponseInfo) s);
                    }

                    public void handleResponse(GameResponseInfo response) {
                        // Continues the setup through saveServerId with the game id taken from the
                        // create response.
                        saveServerId(gameId, response.getResult().getGame().getId());
                    }
                });
    }

    // 保存game的服务id
    private void saveServerId(String gameId, String serverId) {
        // Stores the server id locally before anything else, so later uploads can read it through
        // getS_id, then starts the video handling service for this game.
        Realm realm = RealmManager.getInstance().openRealm();
        Game game = RealmManager.getInstance().getGame(gameId, realm);
        game.setS_id(serverId);
        RealmManager .getInstance().saveGame(realm, game);
        realm.close();
        ActivityNavigator.startVideoHandleService(ZeppApplication.getAppContext(), gameId, "upload_video");
        //修改服务器属性
        UpdateSoccerGameRequest.Property property = new UpdateSoccerGameRequest.Property();
        property.setEndTime(game.getEndTime());
        property.setDurationTime(game.getDurationTime());
        property.setKickoffTime(game.getKickoffTime());
        property.setLocation(game.getLocation());

        // The report upload through uploadGameById starts only when the property update emits a
        // response. isDataSynced is set only in that upload's onNext, so a failure at either step
        // leaves the game unsynced, with the error only printed.
        UpdateSoccerGameRequest request = new UpdateSoccerGameRequest(serverId, property);
        ApiClient.getInstance().send(request).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((GameResponseInfo) o);
                    }

                    public void handleResponse(GameResponseInfo response) {
                        // 更新字段isDataSynced
                        getInstance().uploadGameById(gameId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new Subscriber<Object>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        AppLogger.logDebugIfVerbose(tag, "onNext");
                                        // Opens a fresh Realm because this callback runs on an IO
                                        // thread and Realm instances are confined to the thread
                                        // that opened them.
                                        Realm realm = RealmManager.getInstance().openRealm();
                                        Game game = RealmManager.getInstance().getGame(gameId, realm);
                                        game.setDataSynced(true);
                                        RealmManager.getInstance().saveGame(realm, game);
                                        realm.close();
                                    }
                                });
                    }
                });
    }

    /**
     * Tells the caller that uploadNewGame has finished, without saying whether it succeeded.
     */
    public interface UploadCallback {
        void onComplete();
    }
}
