/*
 * Drives one game's tracking screen. It listens on the shared event bus for score, lineup and tag
 * events, writes their effects into the locally stored game, and queues each change as a timeline
 * event that is uploaded in batches. Video clips are stored locally under the client creation time
 * plus the game id, uploaded, posted as metadata, and sent with their tags once the server id is
 * known. toGameTime turns wall-clock times into played time by subtracting half time. getGame3
 * refreshes the shared game field that several methods read directly, and start must run before
 * stop and before any call that adds to subscriptions.
 */
package unnamed;

import android.app.Activity;
import android.location.Location;
import android.os.Message;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.capture.CaptureActivity;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.QuickGamePublishCode;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.UpdateVideoTagResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.VideoResponseInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.ChangeInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.GamePlayerInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;
import com.ixbetia.eaglesoccer.network.request.PublishSoccerGameRequest;
import com.ixbetia.eaglesoccer.network.request.QuickGamePublishResponse;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateVideoTagRequest;
import com.ixbetia.eaglesoccer.network.request.UploadSoccerGameReportRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.GameContract.GamePresenter;
import unnamed.GameContract.GameView;

public class GamePresenterImpl implements GamePresenter {
    /**
     * Supplies the Realm, the game id and the video url for every operation, and receives the UI
     * callbacks; postVideoMetadata also casts it to Activity to read the device id.
     */
    private GameView view;
    /**
     * Holds whatever the last getGame3 call loaded; postVideoMetadata, uploadVideo, getPlayers,
     * goLive and the bus handler read it without reloading.
     */
    private Game game;
    /**
     * Server id taken from the latest postVideoMetadata response.
     */
    private String videoId;
    /**
     * Created by start and set to null by stop; the bus, guide timer, delete and timeline
     * subscriptions are added here so that stop cancels them together.
     */
    private CompositeSubscription subscriptions;
    private String tag = GamePresenterImpl.class.getSimpleName();
    /**
     * Set by each addTagEvent and cleared when a batch is sent; resumeTimelineUpload reads it to
     * see whether events arrived while an upload was in flight.
     */
    private boolean needsTimelineUpload;
    /**
     * False while a timeline upload is in flight, so only one upload request runs at a time; both
     * success and error set it back to true.
     */
    private boolean timelineIdle = true;

    /**
     * Registers itself with the view at once, so the view can call start from its onCreate.
     */
    public GamePresenterImpl(GameView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Handles each bus event on the main thread. When the view is a CaptureActivity and the game
     * is not practice, events only refresh the display. Otherwise they are also written to the
     * stored game and queued as timeline events.
     */
    private void subscribeToEvents() {
        Subscription subscription = EventBus.getInstance().getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Practice games are handled as if bluetoothInUse were false, so their
                        // events are always stored.
                        boolean bluetoothInUse = view instanceof CaptureActivity;
                        if (game.isPractice()) {
                            bluetoothInUse = false;
                        }

                        if (event instanceof ValuePair) {
                            if (bluetoothInUse) {
                                view.updateScore(((ValuePair)event).first, ((ValuePair)event).second);
                            } else {
                                // The pair's strings are parsed as integers into the stored game.
                                // For example, ("2","1") stores 2 to 1, shows it, and logs a
                                // category 3 event that carries both strings.
                                view.getRealm().beginTransaction();
                                getGame3().setUpdatedAt(System.currentTimeMillis());
                                getGame3().setScoreOurs(Integer.parseInt(((ValuePair)event).first));
                                getGame3().setScoreTheirs(Integer.parseInt(((ValuePair)event).second));
                                view.getRealm().commitTransaction();
                                view.updateScore(((ValuePair)event).first, ((ValuePair)event).second);
                                addTagEvent(3, null, null, ((ValuePair)event).first, ((ValuePair)event).second, null, null, null, null);
                            }
                        } else if (event instanceof PlayerEvent) {
                            // The lineup and the substitute are kept even on the capture screen,
                            // so the next pushGameUpdate sends that substitute.
                            gamePlayerIds = ((PlayerEvent) event).gamePlayerIds;
                            substitutePlayerIds[0] = ((PlayerEvent) event).substitutePlayerId;
                            if (!bluetoothInUse) {
                                // pushGameUpdate runs before the event is logged, so it sends the
                                // substitute just stored in substitutePlayerIds[0] and adds that
                                // player to the game's players.
                                pushGameUpdate();
                                addTagEvent(2, ((PlayerEvent) event).substitutePlayerId, ((PlayerEvent) event).leftPlayerId, null, null, null, null, null, null);
                            }

                        } else if (event instanceof TagSubmitEvent) {

                                // highlight on UI
                                if (((TagSubmitEvent) event).taggedEventId != null) {
                                    // Only tags with an event id are highlighted and recorded; a
                                    // tag without one just refreshes the score.
                                    view.highlightEvent(((TagSubmitEvent) event).taggedEventId);
                                    view.showPlayers(((TagSubmitEvent) event).taggedUserIds);
                                    if (!bluetoothInUse) {
                                        // record the tag against the clip
                                        recordTagEvent(((TagSubmitEvent) event).clientCreatedTime, ((TagSubmitEvent) event).taggedEventId, ((TagSubmitEvent) event).taggedUserIds);
                                    }

                                }

                                // Reloads the game so the score shown includes any goal
                                // recordTagEvent just applied; for example, tag 801 raises our
                                // score by one.
                                Game game = getGame3();
                                view.updateScore(String.valueOf(game.getScoreOurs()), String.valueOf(game.getScoreTheirs()));

                        }
                    }
                });

        // Creates the container if start has not made one.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * The tracking screens start and stop this presenter with their own life (onCreate and
     * onDestroy), so that it keeps recording while the capture screen is over them; their onStart
     * and onStop leave it as it is.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    /**
     * Each call adds a new bus subscription, so each start is paired with one stop.
     */
    @Override
    public void start() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscribeToEvents();

        // One-shot: calls showGuide 800 ms after start. Stopping earlier cancels the
        // call.
        Subscription timerSub = Observable.timer(800, TimeUnit.MILLISECONDS)
                .onBackpressureDrop().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        view.showGuide();
                    }
                });
        subscriptions.add(timerSub);
    }

    @Override
    public void stop() {
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    /**
     * Lineup ids; a PlayerEvent replaces them, and applyTagEvent replaces them when tag 809
     * removes players.
     */
    private List<String> gamePlayerIds = new ArrayList<>();
    /**
     * One-slot array holding the last substitute; pushGameUpdate sends the array as it is whenever
     * slot 0 is set.
     */
    private String[] substitutePlayerIds = new String[1];
    /**
     * Applies the tag's score or lineup effect, then stores the tag. A zero clientCreatedTime
     * means there is no clip, so the tag becomes a category 4 timeline event. Otherwise the tag is
     * written onto the clip record, and updateVideoTags sends it if the clip already has a server
     * id.
     */
    public void recordTagEvent(long clientCreatedTime, Integer taggedEventId, List<String> taggedUserIds) {
        applyTagEvent(taggedEventId, taggedUserIds);
        RealmList<RealmString> ids = RealmListConverter.toRealmStringList(taggedUserIds);
        if (clientCreatedTime == 0L) {
            addTagEvent(4, null, null, null, null, taggedEventId, ids, null, null);
        } else {
            saveVideoRecord(clientCreatedTime, null, null,
                    taggedEventId, taggedUserIds, false);
            updateVideoTags(clientCreatedTime);
        }
    }

    /**
     * applies the score and lineup effects of a tag event
     */
    public void applyTagEvent(Integer taggedEventId, List<String> taggedUserIds) {
        // A null id has nothing to apply; ids other than 801, 810 and 809 have no local effect
        // here.
        if (taggedEventId == null) return;
        Game game = getGame3();
        if (taggedEventId == 801) {
            // our side scores
            view.getRealm().beginTransaction();
            game.setUpdatedAt(System.currentTimeMillis());
            game.setScoreOurs(game.getScoreOurs() + 1);
            view.getRealm().commitTransaction();
        } else if (taggedEventId == 810) {
            // rival earns
            view.getRealm().beginTransaction();
            game.setUpdatedAt(System.currentTimeMillis());
            game.setScoreTheirs(game.getScoreTheirs() + 1);
            view.getRealm().commitTransaction();
        } else if (taggedEventId == 809) {
            // remove the tagged players from the lineup
            GamePlayerInfo gamePlayerInfo = RealmManager.getInstance().findObject(view.getRealm(),
                    GamePlayerInfo.class, "gameId", view.getGameId());
            // The lineup is read back from the stored GamePlayerInfo rather than from the field.
            // For example, a stored lineup [a, b, c] with tagged [b] is saved as [a, c], and an
            // emptied lineup is saved as an empty list.
            if (gamePlayerInfo != null) {
                gamePlayerIds = RealmListConverter.toStringList(gamePlayerInfo.getGamePlayerids());
                if (gamePlayerIds != null) {
                    gamePlayerIds.removeAll(taggedUserIds);
                    if (gamePlayerIds.size() == 0) {
                        LineupStore.saveLineup(view.getGameId(), new RealmList<RealmString>());
                    } else {
                        LineupStore.saveLineup(view.getGameId(), RealmListConverter.toRealmStringList(gamePlayerIds));
                    }
                }
            }
        }
    }

    @Override
    public void publishQuickGame(Location location) {
        // The location is sent as [latitude, longitude], or as null when it is unknown. On success
        // the returned publish code is stored with this game id; onPublished is called on success
        // and on error, so the view redraws either way.
        List<Double> coordinate = null;
        if (location != null) {
            coordinate = new ArrayList<>();
            coordinate.add(location.getLatitude());
            coordinate.add(location.getLongitude());
        }
        ApiClient.getService().publishQuickGame(new PublishSoccerGameRequest(view.getGameId(), coordinate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onPublished();

                    }

                    @Override
                    public void onNext(Object o) {
                        handlePublishResult((QuickGamePublishResponse)o);
                    }

                    public void handlePublishResult(QuickGamePublishResponse response) {
                        QuickGamePublishCode publishCode = response.getResult();
                        publishCode.setGameId(view.getGameId());
                        RealmManager.getInstance().saveObject(view.getRealm(), publishCode);
                        view.onPublished();
                    }
                });
    }

    @Override
    public void clearPublishCode() {
        // On success this deletes every stored QuickGamePublishCode, not only this game's; the
        // view is told in both cases.
        ApiClient.getService().depublishQuickGame(view.getGameId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onPublished();
                    }

                    @Override
                    public void onNext(Object s) {
                        RealmManager.getInstance().deleteAll(view.getRealm(), QuickGamePublishCode.class);
                        view.onPublished();
                    }
                });
    }

    /**
     * Posts a clip's metadata once its file is uploaded. Its size is fixed at 1280x720 and its
     * length is read from the file. The server id in the response is saved on the clip, then
     * updateVideoTags sends any tag that was recorded before the id existed.
     */
    public void postVideoMetadata(long clientCreatedTime, String fileId, String videoUrl) {
        // Practice games are never posted; this reads the cached game field from the last
        // getGame3.
        if (game.isPractice()) return;

        Game game = RealmManager.getInstance().findObject(view.getRealm(), Game.class, "id", view.getGameId());
        PostVideoRequest request = new PostVideoRequest();
        request.setGameId(game.getId());
        if (getGame3().getTeam() != null) {
            request.setTeamId(game.getTeam().getId());
        }
        // Clip records are keyed by the decimal time followed by the game id, so 1500 and "g1"
        // give "1500g1"; saveVideoRecord and updateVideoTags build the same key.
        String primaryKey = clientCreatedTime + view.getGameId();
        final Video video = RealmManager.getInstance().findVideo(view.getRealm(), view.getGameId(), primaryKey);
        // A clip that already has a playing time keeps it; otherwise the time is computed now from
        // clientCreatedTime through toGameTime.
        if (video != null && video.getPlayingTime() != 0L) {
            request.setPlayingTime(video.getPlayingTime());
        } else {
            request.setPlayingTime(toGameTime(clientCreatedTime));
        }

        request.setHeight(720);
        request.setWidth(1280);
        request.setFileId(fileId);
        request.setClientCreatedTime(clientCreatedTime);
        request.setDevice(DeviceInfo2.getDevice());
        // The device id is read through an Activity, so the view must be one.
        request.setDeviceId(DeviceInfo2.getDeviceId(((Activity) view)));
        request.setLength(VideoUtil.getVideoDuration(videoUrl));

        ApiClient.getService().postVideo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleVideoResponse((VideoResponseInfo) o);
                    }

                    public void handleVideoResponse(VideoResponseInfo response) {
                        videoId = response.getResult().getId();
                        video.setId(videoId);
                        RealmManager.getInstance().saveObject(view.getRealm(), video);
                        updateVideoTags(clientCreatedTime);
                    }
                });
    }

    /**
     * Sends a clip's tag only when the stored clip has both a server id and a tagged event id.
     * Both recordTagEvent and the postVideoMetadata response call it, so whichever step comes
     * second sends the tag. The response is ignored.
     */
    public void updateVideoTags(long clientCreatedTime) {
        Video video = RealmManager.getInstance().findObject(view.getRealm(), Video.class, "primaryKey",
                clientCreatedTime + view.getGameId());
        if (video != null && !TextUtils.isEmpty(video.getId()) && video.getTaggedEventId() != null) {
            UpdateVideoTagRequest request = new UpdateVideoTagRequest();
            request.setMediaId(video.getId());
            request.setTaggedEventId(video.getTaggedEventId());
            request.setTaggedUserIds(RealmListConverter.toStringList(video.getTaggedUserIds()));

            ApiClient.getService().updateVideoTag(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleUpdateVideoTagResponse((UpdateVideoTagResponseInfo) o);
                        }

                        public void handleUpdateVideoTagResponse(UpdateVideoTagResponseInfo response) {

                        }
                    });
        }
    }

    @Override
    public void syncGame() {
        // Replaces the stored game with the server's copy; errors are ignored and the view is not
        // refreshed.
        ApiClient.getService().fetchGameInfo(view.getGameId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleGameResponse((GameResponseInfo) o);
                    }

                    public void handleGameResponse(GameResponseInfo response) {
                        Game game = response.getResult().getGame();
                        RealmManager.getInstance().saveObject(view.getRealm(), game);
                    }
                });
    }

    /**
     * Creates or updates the clip record for clientCreatedTime and sets only the arguments given
     * as non-null. File and tag data written by separate calls therefore build up on one record. A
     * zero time means no clip, and nothing is saved.
     */
    public void saveVideoRecord(final long clientCreatedTime, String fileId, String videoId, Integer taggedEventId, List<String> taggedUserIds, boolean isTagUpload) {
        if (clientCreatedTime == 0L) return;
        RealmList<RealmString> ids = RealmListConverter.toRealmStringList(taggedUserIds);
        String primaryKey = clientCreatedTime + view.getGameId();
        Video video = RealmManager.getInstance().findVideo(view.getRealm(), view.getGameId(), primaryKey);
        Game game = getGame3();

        if (video == null) {
            video = new Video();
        }

        // The playing time is set only once. When the computed value is at or past a nonzero
        // getEndTime, it becomes getEndTime minus 1000; for example, 5000 against an end of 4000
        // gives 3000. An end of 0 applies no cap.
        if (video.getPlayingTime() == 0) {
            long playingTime = toGameTime(clientCreatedTime);
            if (playingTime >= game.getEndTime() && game.getEndTime() != 0L) {
                playingTime = game.getEndTime() - 1000L;
            }
            video.setPlayingTime(playingTime);
        }

        video.setClientCreatedTime(clientCreatedTime);
        video.setGameId(view.getGameId());
        if (game.getTeam() != null) {
            video.setTeamId(game.getTeam().getId());
        }

        if (fileId != null) {
            video.setFileId(fileId);
        }

        if (videoId != null) {
            video.setId(videoId);
        }

        if (taggedEventId != null) {
            video.setTaggedEventId(taggedEventId);
        }

        if (taggedUserIds != null) {
            video.setTaggedUserIds(ids);
        }

        video.setUpdatedAt(System.currentTimeMillis());

        video.setWidth(1280);
        video.setHeight(720);
        video.setIsTagUpload(isTagUpload);

        // The view's current video url is used only when the stored path has no file.
        if (!FileUtils.fileExists(video.getVideoUrl())) {
            video.setVideoUrl(view.getVideoUrl());
        }

        RealmManager.getInstance().saveObject(view.getRealm(), video);
    }

    @Override
    public void uploadVideo(final long clientCreatedTime, String videoUrl, String thumbnailUrl) {
        if (game.isPractice()) return;
        FileUploader.uploadFile(videoUrl, thumbnailUrl, false, new WorkflowErrorListener() {
            @Override
            public void onResult(String fileId, String videoUrl) {
                saveVideoRecord(clientCreatedTime, fileId, null, null, null, false);
                postVideoMetadata(clientCreatedTime, fileId, videoUrl);
            }

            @Override
            public void onError(Exception exception) {
                AppLogger.logDebugIfVerbose(tag, "avfile upload failed : " + exception.getMessage());
            }
        });
    }

    @Override
    public Game getGame3() {
        game = RealmManager.getInstance().findObject(view.getRealm(), Game.class, "id", view.getGameId());
        return game;
    }

    @Override
    public RealmList<Player> getPlayers() {
        RealmList<Player> players = new RealmList<>();
        if (game.getTeam() != null && game.getTeam().getMembers() != null && game.getTeam().getMembers().size() > 0) {
            players.addAll(game.getTeam().getMembers());
        }
        return players;
    }

    /**
     * push game details to server
     */
    @Override
    public void pushGameUpdate() {
        Game g = getGame3();
        String gameId = g.getId();
        UpdateSoccerGameRequest.Property property = new UpdateSoccerGameRequest.Property();
        // A zero phase time means that phase has not happened, so it is left out of the request.
        if (g.getKickoffTime() != 0L) property.setKickoffTime(g.getKickoffTime());
        if (g.getEndTime() != 0L) property.setEndTime(g.getEndTime());
        if (g.getFirstHalfEndTime() != 0L) property.setFirstHalfEndTime(g.getFirstHalfEndTime());
        if (g.getSecondHalfStartTime() != 0L) property.setSecondHalfStartTime(g.getSecondHalfStartTime());
        // A substitute not yet among the game's players is appended in one transaction before the
        // request, so the local players match what is sent.
        if (substitutePlayerIds[0] != null) {
            property.setSubstitutePlayerIds(substitutePlayerIds);
            // save into db
            Player substitutePlayer = RealmManager.getInstance().getPlayerById(substitutePlayerIds[0], view.getRealm());
            view.getRealm().beginTransaction();
            RealmList<Player> players = g.getPlayers();
            if (players != null) {
                boolean substitutePlayerFound = false;
                for (Player player : players) {
                    if (player.getId().equals(substitutePlayerIds[0])) {
                        substitutePlayerFound = true;
                        break;
                    }
                }

                if (!substitutePlayerFound) {
                    players.add(substitutePlayer);
                }
            }
            view.getRealm().commitTransaction();
        }

        // The current score and score section are sent on every push.
        property.setScoreOurs(String.valueOf(g.getScoreOurs()));
        property.setScoreTheirs(String.valueOf(g.getScoreTheirs()));
        property.setScoreSection(g.getScoreSection());

        UpdateSoccerGameRequest request = new UpdateSoccerGameRequest(gameId, property);
        ApiClient.getService().updateGame(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object response) {
                        // The server's copy replaces the local game, in a Realm of its own: the
                        // answer to the end of the game comes after the screen has closed its own.
                        handleGameResponse((GameResponseInfo) response);
                    }

                    public void handleGameResponse(GameResponseInfo response) {
                        Game game = response.getResult().getGame();
                        Realm realm = RealmManager.getInstance().openRealm();
                        RealmManager.getInstance().saveObject(realm, game);
                        realm.close();
                    }
                });
    }

    /**
     * add change info to db, then upload the pending timeline to the server
     */
    @Override
    public void addTagEvent(int category, String substitutePlayerId,
                            String leftPlayerId, String scoreOurs,
                            String scoreTheirs, Integer taggedEventId, RealmList<RealmString> taggedPlayerId, String videoId, String scoreSection) {
        // Set first, so an upload already running sends this event in one more batch when it
        // finishes.
        needsTimelineUpload = true;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.setScoreSection(scoreSection);
        changeInfo.setScoreTheirs(scoreTheirs);
        changeInfo.setScoreOurs(scoreOurs);
        changeInfo.setLeftUserId(leftPlayerId);
        changeInfo.setTaggedEventId(taggedEventId);
        changeInfo.setSubstituteUserId(substitutePlayerId);
        changeInfo.setVideoId(videoId);
        changeInfo.setTaggedUserIds(taggedPlayerId);
        // The event is timestamped with the played time at the moment of this call.
        long gameTime = toGameTime(System.currentTimeMillis());
        RealmManager.getInstance().saveTimeLineEvent(view.getRealm(), getGame3().getId(), category, gameTime, changeInfo);
        pendingTimelineUpload();
    }

    /**
     * Converts a wall-clock time to played time. Before half time it is the time since kickoff,
     * and during half time it stays at the first half's length. After the second half starts, the
     * break is subtracted: with kickoff 0, first half end 2,700,000 and second half start
     * 3,600,000, the time 4,000,000 gives 3,100,000.
     */
    private long toGameTime(long absoluteTime) {
        Game game = getGame3();
        long time = absoluteTime - game.getKickoffTime();
        if (game != null) {
            if (game.getSecondHalfStartTime() == 0) {
                if (game.getFirstHalfEndTime() == 0) {
                    time = absoluteTime - game.getKickoffTime();
                } else {
                    // during half time the clock stays at the end of the first half
                    time = game.getFirstHalfEndTime() - game.getKickoffTime();
                }
            } else {
                time = absoluteTime - game.getKickoffTime() - (game.getSecondHalfStartTime() - game.getFirstHalfEndTime());
            }
        }
        return time;
    }

    /**
     * local only video tag
     */
    @Override
    public void addVideoClip(long absoluteTime) {
        // Saves a new local clip record for a capture time, with the author, the current video url
        // and the played time, but no file, server id or tag.
        Video video = new Video();
        video.setAuthorId(UserSession.getInstance().getUserId());
        video.setClientCreatedTime(absoluteTime);
        video.setGameId(view.getGameId());
        if (getGame3().getTeam() != null) {
            video.setTeamId(getGame3().getTeam().getId());
        }

        video.setPlayingTime(toGameTime(absoluteTime));
        video.setWidth(1280);
        video.setHeight(720);
        video.setIsTagUpload(false);
        video.setVideoUrl(view.getVideoUrl());
        RealmManager.getInstance().saveObject(view.getRealm(), video);
        AnalyticsTracker2.trackCaptureVideo(getGame3().getGameType(), getGame3().getId());
    }

    @Override
    public void endGame() {
        Game game = getGame3();
        view.getRealm().beginTransaction();
        game.setUpdatedAt(System.currentTimeMillis());
        game.setEndTime(System.currentTimeMillis());
        view.getRealm().commitTransaction();
        EventBus.getInstance().post(new TeamGameCloseEvent());
        long duration = game.getEndTime() - game.getKickoffTime() - (game.getSecondHalfStartTime() - game.getFirstHalfEndTime());
        AppLogger.logDebug(tag + "AutoTagTest-", " --- duration " + duration + " start " + game.getKickoffTime() + " end " + game.getEndTime());
        AnalyticsTracker2.trackGameDuration(duration / 1000L / 60L, game.getGameType());
    }

    @Override
    public void endFirstHalf() {
        Game game = getGame3();
        view.getRealm().beginTransaction();
        game.setUpdatedAt(System.currentTimeMillis());
        game.setFirstHalfEndTime(System.currentTimeMillis());
        view.getRealm().commitTransaction();
    }

    @Override
    public void startSecondHalf() {
        Game game = getGame3();
        view.getRealm().beginTransaction();
        game.setUpdatedAt(System.currentTimeMillis());
        game.setSecondHalfStartTime(System.currentTimeMillis());
        view.getRealm().commitTransaction();
    }

    @Override
    public Message buildTimeMessage() {
        Game game = getGame3();
        Message msg = new Message();
        msg.what = 0x0;
        msg.obj = new TimerHandler.TimerState(game.getKickoffTime(),
                game.getFirstHalfEndTime(),
                game.getSecondHalfStartTime());
        return msg;
    }

    @Override
    public void refreshGame(String gid) {
        ApiClient.getService().joinQuickGame(null, gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleGameResponse((GameResponseInfo) o);
                    }

                    public void handleGameResponse(GameResponseInfo response) {
                        Game game = response.getResult().getGame();
                        RealmManager.getInstance().saveObject(view.getRealm(), game);
                        view.refreshView();
                    }
                });
    }

    @Override
    public boolean isCreator() {
        Game game = getGame3();
        if (game == null) {
            return false;
        }
        return game.getCreatorId().equals(UserSession.getInstance().getUserId());
    }

    @Override
    public void markLive() {
        Game game = getGame3();
        view.getRealm().beginTransaction();
        game.setIsLive(true);
        view.getRealm().commitTransaction();
    }

    @Override
    public void goLive() {
        String gameId = view.getGameId();
        UpdateSoccerGameRequest.Property property = new UpdateSoccerGameRequest.Property();
        property.setIsLive(true);
        UpdateSoccerGameRequest request = new UpdateSoccerGameRequest(gameId, property);

        view.showLoading();
        ApiClient.getService().updateGame(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.onLiveStarted();
                        try {
                            JSONObject jObject = new JSONObject();
                            jObject.put("game_id", game.getId());
                            AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventEnableGameBroadcast, jObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        if (e instanceof HttpException) {
                            if (NetworkUtils.parseServerError((HttpException) e) != null) {
                                view.showToast(R.string.s_failed);
                                return;
                            }
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.showToast(R.string.s_network_error);
                            return;
                        }
                        view.showToast(R.string.s_failed);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleGameResponse((GameResponseInfo) o);
                    }

                    public void handleGameResponse(GameResponseInfo response) {
                        Game game = response.getResult().getGame();
                        RealmManager.getInstance().saveObject(view.getRealm(), game);
                    }
                });
    }

    /**
     * The game is removed locally before the request, whatever the server replies. finishView
     * is called on success and on failure. Requires start to have run, since subscriptions is
     * used.
     */
    @Override
    public void deleteGame(final String gameId) {
        Game game = RealmManager.getInstance().findGameById(gameId, view.getRealm());
        if (game != null) {
            RealmManager.getInstance().deleteGame(game.getId());
        }

        Subscription deleteGameSubscription = ApiClient.getService().deleteGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                        view.finishView();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });

        subscriptions.add(deleteGameSubscription);
    }

    /**
     * compose timed events
     * upload to server
     * resume when the previous upload finishes
     */
    private void pendingTimelineUpload() {
        // compose change info
        final List<TimeLineEvent> events = RealmManager.getInstance().getTimeLineEvents(view.getGameId(), view.getRealm());

        // find out those without post
        final List<TimeLineEvent> pending = new RealmList<>();
        // Pending events are gathered only when no upload is running. While one is in flight,
        // pending stays empty and the method returns, leaving needsTimelineUpload true so that
        // resumeTimelineUpload retries once the request ends.
        if (timelineIdle) {
            for (TimeLineEvent event : events) {
                if (!event.isPosted()) {
                    pending.add(event);
                    // The upload is marked as running as soon as one unposted event is found.
                    timelineIdle = false;
                }
            }
        }

        // abort if no pending
        if (pending.size() == 0) {
            return;
        }

        // Cleared before sending, so an addTagEvent during the request sets it again and starts
        // one more batch.
        needsTimelineUpload = false;
        ArrayList<UploadSoccerGameReportRequest.TimeLine> timelines = GameUploader.getInstance().toTimeLines(pending);
        UploadSoccerGameReportRequest request = new UploadSoccerGameReportRequest();
        request.setGameId(view.getGameId());
        request.setTimeline(timelines);

        // Tracked, so the screen's stop drops an answer that comes after its Realm is closed: the
        // report's upload sends the whole timeline.
        subscriptions.add(ApiClient.getService().uploadGameTimeline(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Only the events sent in this batch are marked posted; events added
                        // meanwhile stay unposted for the next batch.
                        view.getRealm().beginTransaction();
                        for (TimeLineEvent event : pending) { // mark posted client side
                            event.setIsPosted(true);
                        }
                        view.getRealm().commitTransaction();
                        timelineIdle = true;
                        resumeTimelineUpload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is marked posted on error, so these events are sent again with
                        // the next batch, which starts only when needsTimelineUpload is true.
                        timelineIdle = true;
                        resumeTimelineUpload();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                }));
    }

    private void resumeTimelineUpload() {
        if (needsTimelineUpload) {
            pendingTimelineUpload();
        }
    }
}
