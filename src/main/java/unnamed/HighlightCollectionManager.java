/*
 * Builds highlight collection videos from a game report through the native collection maker: one
 * team collection and one collection per player who has clips. Each finished file is then uploaded
 * and its metadata posted. generateCollections must run first. It stores the status list, groups
 * the highlight clips into highlightsByType and playerVideos, collects goal events into timeline
 * and creates collectionMaker, and the two generators then read that shared state. currentPlayerId
 * selects which CollectionStatusEntity updateStatus changes and posts on the event bus: status 1
 * when a video starts and 4 when a step ends. cancelCollection sets a flag that both generators
 * check before doing any work.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.VideoResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.VideosEntity;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;
import com.ixbetia.platform.kantai.CollectionAudioInfo;
import com.ixbetia.platform.kantai.CollectionMakerContext;
import com.ixbetia.platform.kantai.CollectionMakerFactory;
import com.ixbetia.platform.kantai.CollectionMakerProgressListener;
import com.ixbetia.platform.kantai.CollectionSubVideoInfo;
import com.ixbetia.platform.kantai.CollectionTeamInfo;
import com.ixbetia.platform.kantai.CollectionTemplateConfig;
import com.ixbetia.platform.kantai.CollectionVideoComposer;
import com.ixbetia.platform.kantai.HighlightPlayer;
import com.ixbetia.platform.kantai.NameAvatarPair;
import com.ixbetia.platform.kantai.PlayerInfo;
import com.ixbetia.platform.kantai.SoccerCollectionMaker;
import com.ixbetia.platform.kantai.SoccerGoalInfo;
import com.ixbetia.platform.kantai.SoccerPlayerGameData;
import com.ixbetia.platform.kantai.SoccerPlayerPracticeTemplateParams;
import com.ixbetia.platform.kantai.SoccerPlayerTemplateParams;
import com.ixbetia.platform.kantai.SoccerTeamGameData;
import com.ixbetia.platform.kantai.SoccerTeamPracticeGameData;
import com.ixbetia.platform.kantai.SoccerTeamPracticeTemplateParams;
import com.ixbetia.platform.kantai.SoccerTeamTemplateParams;
import com.ixbetia.platform.kantai.StartingLineupPlayer;
import com.ixbetia.platform.media.FontManager;
import com.ixbetia.platform.media.ImageCanvasImpl;
import com.ixbetia.platform.media.VideoUtilsImpl;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HighlightCollectionManager {
    /**
     * Both resource roots are built once from the app's internal files directory when the class
     * loads; templateDir is a subfolder of resourceDir.
     */
    public static final String resourceDir = ZeppApplication.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "kantai_resources";
    public static final String templateDir = ZeppApplication.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "kantai_resources/soccer_app_tpl_1";
    public static final String TAG = "videotest-" + HighlightCollectionManager.class.getSimpleName();

    /**
     * Background tracks sit inside the template folder and are not final. buildAudioInfo picks the
     * long one for team collections and the short one for player collections.
     */
    public static String shortVideoBgmPath = templateDir + File.separator + "short_video_collection_background.aac";
    public static String longVideoBgmPath = templateDir + File.separator + "long_video_collection_background.aac";

    /**
     * Used as a String.format pattern by buildTeamInfo and buildOpponentInfo. Because the rest of
     * the path is fixed text, any format specifier must come from the avatar prefix string
     * resource.
     */
    public static final String avatarPathTemplate = resourceDir + File.separator + "avatar" + File.separator + ZeppApplication.getAppContext().getString(R.string.str_avatar_prefix) + ".png";
    public static final String defaultAvatarPath = resourceDir + File.separator + "avatar" + File.separator + "common_defaulf_avatar.png";


    static int layoutX1 = 192;
    static int layoutX2 = 297;
    static int layoutX3 = 402;
    static int layoutX4 = 517;


    /**
     * Output names are appended to baseDir directly with no separator added: baseDir, then the
     * millisecond start time, then a suffix that encodes practice or game and team or player.
     */
    public static final String baseDir = BitmapSaver2.getVideoCollectionDir();
    /**
     * Ends in a slash. It is created by ensureTempDir and handed to CollectionMakerContext as the
     * maker's working folder.
     */
    public static final String tempDir = BitmapSaver2.getVideoCollectionDir() + File.separator + "temp/";
    /**
     * Passed to CollectionTemplateConfig together with templateDir and the region's collection
     * language.
     */
    public static String fontPath = ZeppApplication.getAppContext().getFilesDir() + File.separator + "kantai_resources" + File.separator + "font/PingFang-SC-Medium.ttf";



    /**
     * Both are assigned in createCollectionMaker and reused for every team and player collection
     * in this instance.
     */
    CollectionTemplateConfig templateConfig;
    SoccerCollectionMaker collectionMaker;
    /**
     * Shared with the caller. updateStatus changes its entries in place rather than copying them.
     */
    private List<CollectionStatusEntity> statusList;
    private Game game;
    /**
     * Holds "-1" while the team collection runs, then each player id in turn. It is the key
     * updateStatus uses to find the status entry.
     */
    private String currentPlayerId;
    /**
     * Maps an event type id to its clips. It is filled by groupVideosByTag and drives sub-video
     * selection for the team collection.
     */
    Map<Integer, List<Video>> highlightsByType;
    /**
     * Filled with goal events by collectGoalEvents and passed to getCollectionSubVideos for both
     * team and player collections.
     */
    private List<TimeLineEvent> timeline;


    /**
     * Maps a player id to that player's clips; generatePlayerCollections makes one collection per
     * entry.
     */
    Map<String, List<Video>> playerVideos;
    /**
     * Set only by cancelCollection and never reset here, so a cancelled instance refuses all later
     * generation.
     */
    private boolean cancelled;


    {
        // The instance initializer runs before the constructor body on every construction.
        // Repeated System.loadLibrary calls for an already loaded library are ignored, so
        // constructing several managers is harmless.
        System.loadLibrary("zplffmpeg");
        System.loadLibrary("zplkantai-native");
    }

    /**
     * Starts with empty maps and timeline; generateCollections adds to these same objects.
     */
    public HighlightCollectionManager() {
        currentPlayerId = "";
        highlightsByType = new HashMap<>();
        timeline = new ArrayList<>();
        playerVideos = new HashMap<>();
        cancelled = false;
    }

    /**
     * Starts from the preset avatar path, for example preset 3 formats the template with "3". If
     * the team has an avatar and BitmapSaver2 has a cached image for it, that file replaces the
     * preset and customPath becomes true. A null team gets the localized "your team" name with
     * preset avatar 1.
     */
    public static CollectionTeamInfo buildTeamInfo(Team team) {
        CollectionTeamInfo teamInfo = null;
        if (team != null) {
            boolean customPath = false;
            String avatarPath = String.format(avatarPathTemplate, String.valueOf(team.getPresetAvatar()));
            if (!TextUtils.isEmpty(team.getAvatar())) {

                String s = BitmapSaver2.getCachedImage(team.getAvatar());
                if (s != null) {
                    avatarPath = s;
                    customPath = true;
                }
            }

            teamInfo = new CollectionTeamInfo(team.getName(), avatarPath, customPath);
        } else {
            teamInfo = new CollectionTeamInfo(ZeppApplication.getAppContext().getString(R.string.s_your_team), String.format(avatarPathTemplate, 1), false);
        }
        return teamInfo;
    }

    /**
     * A null or empty name falls back to the localized opponent label in upper case. The avatar
     * always comes from the default team avatar resource and is never marked custom.
     */
    public static CollectionTeamInfo buildOpponentInfo(String name) {
        CollectionTeamInfo opponentInfo;

        if (TextUtils.isEmpty(name)) {
            name = ZeppApplication.getAppContext().getString(R.string.s_opponent).toUpperCase();
        }

        opponentInfo = new CollectionTeamInfo(name, String.format(avatarPathTemplate, ZeppApplication.getAppContext().getString(R.string.str_default_team_avatar)), false);
        return opponentInfo;
    }


    /**
     * Only has an effect once the maker exists. A cancel issued before generateCollections created
     * it is not remembered, because the flag is set inside the null check.
     */
    public void cancelCollection() {
        if (collectionMaker != null) {
            collectionMaker.cancel();
            cancelled = true;
        }
    }

    /**
     * The status list is stored and the temp folder created even when the report is null. The
     * maker is created only when the report has at least one highlight, after the clips and goal
     * events have been grouped, since later steps read both maps and the timeline.
     */
    public void generateCollections(GameReportEntity gameReport, List<CollectionStatusEntity> statusList) {
        this.statusList = statusList;
        ensureTempDir();
        if (gameReport == null) {
            return;
        }

        this.game = gameReport.getResult().getGame();
        VideosEntity videos = gameReport.getResult().getVideos();
        if (videos == null || videos.highlights == null || videos.highlights.size() == 0) {
            return; //no highlights
        } else {
            GameReportHelper.groupVideosByTag(gameReport, highlightsByType, playerVideos);
            GameReportHelper.collectGoalEvents(gameReport, timeline);
            collectionMaker = createCollectionMaker();
        }
    }

    /**
     * Builds the template configuration, points FontManager at the template folder for fonts, and
     * wires the native maker to the platform video and image helpers. The composer callback only
     * logs and returns false, and the progress listener only logs. The result is stored in the
     * field as well as returned.
     */
    private SoccerCollectionMaker createCollectionMaker() {
        templateConfig = new CollectionTemplateConfig(templateDir, fontPath, RegionConfig.getCollectionLanguage());
        FontManager.setFontsFolder(templateDir);
        collectionMaker = CollectionMakerFactory.createSoccerCollectionMaker(new CollectionMakerContext(tempDir), new CollectionVideoComposer() {
            @Override
            public boolean composeVideos(ArrayList<String> inputVideoPaths, String outputVideoPath) {
                AppLogger.logDebugIfVerbose(TAG, "inputVideoPaths" + " " + "outputVideoPath");

                return false;
            }

            @Override
            public void cancel() {

            }
        }, new VideoUtilsImpl(ZeppApplication.getAppContext()), new ImageCanvasImpl(ZeppApplication.getAppContext()), new CollectionMakerProgressListener() {
            @Override
            public void progressUpdate(int i) {
                Log.d(TAG, "progress = " + i);
            }
        });
        return collectionMaker;
    }

    /**
     * Locates the rendered file by the video's clientCreatedTime and derives the collection type
     * from the file name suffix. It saves a thumbnail and the video locally, then uploads the
     * file. When the upload returns a file id, the video is saved again and posted, and the
     * server's id is saved a third time when the post succeeds. Upload errors are ignored.
     */
    private void uploadVideo(final Video video) {
        if (video == null)
            return;
        final String videoPath = BitmapSaver2.findVideoFileById(video.getClientCreatedTime());
        final String gameVideoName = StringUtils.lastPathSegment(videoPath);
        AppLogger.logDebugIfVerbose(TAG, gameVideoName + " = video name, full path " + videoPath);
        final PostVideoRequest request = new PostVideoRequest();
        //set collection flag
        boolean isTeam = false;
        {
            // Converts by a factor of one million, for example 30 becomes 30,000,000. The
            // thumbnail frame is therefore taken at the end of the clip.
            long durationMicros = VideoUtil.getDurationSeconds(videoPath) * 1000 * 1000;
            // The suffixes match the names generated below. For example, a file ending in
            // "_practice_team_collection_android.mp4" gets type 5 and counts as a team collection,
            // and an unrecognised name falls back to type 3.
            if (videoPath.contains("_game_team_collection_android.mp4")) {
                isTeam = true;
                request.setCollectionType(1);
            } else if (videoPath.contains("_game_player_collection_android.mp4")) {
                request.setCollectionType(2);
            } else if (videoPath.contains("_game_manu_collection_android.mp4")) {
                request.setCollectionType(3);
            } else
            if (videoPath.contains("_practice_team_collection_android.mp4")) {
                isTeam = true;
                request.setCollectionType(5);
            } else if (videoPath.contains("_practice_player_collection_android.mp4")) {
                request.setCollectionType(6);
            } else if (videoPath.contains("_practice_manu_collection_android.mp4")) {
                request.setCollectionType(7);
            } else {
                request.setCollectionType(3);
            }
            Bitmap frame = VideoUtil.getFrameAt(videoPath, durationMicros);
            // The bitmap is recycled only after the thumbnail has been written, and only when it
            // exists and is not already recycled.
            BitmapSaver2.saveThumbnail(frame, video.getClientCreatedTime());
            if (frame != null && !frame.isRecycled())
                frame.recycle();

            // Each Realm instance here is opened and closed around its own writes, including those
            // inside the callbacks that run later.
            Realm realm = RealmManager.getInstance().getRealm();
            if (isTeam) {
                // Only team collections set the game's thumbnail; player and manual collections
                // just save the video.
                RealmManager.getInstance().saveGameThumb(realm, game.getId(), BitmapSaver2.getThumbnailPath(video.getClientCreatedTime()), 2);
            }
            RealmManager.getInstance().saveVideo(realm, video);
            realm.close();
        }
        request.setGameId(game.getId());
        if (game.getTeam() != null) {
            request.setTeamId(game.getTeam().getId());
        }

        request.setClientCreatedTime(video.getClientCreatedTime());
        request.setDevice(DeviceInfo2.getDeviceModel());
        request.setDeviceId(DeviceInfo2.getDeviceId(ZeppApplication.getAppContext()));
        request.setIsCollection(true);
        // The size is always reported as 1280 by 720, whatever the rendered file is.
        request.setWidth(1280);
        request.setHeight(720);
        request.setLength(VideoUtil.getVideoDuration(videoPath));
        request.setTaggedUserIds(video.getTaggedUserIds());
        FileUploader.upload(gameVideoName, videoPath, new WorkflowErrorListener() {
            @Override
            public void onResult(String fileId, String result) {

                request.setFileId(fileId);
                video.setFileId(fileId);
                // The file id is saved locally before posting, so it is kept even if the post
                // later fails.
                Realm realm1 = RealmManager.getInstance().getRealm();
                RealmManager.getInstance().saveVideo(realm1, video);
                realm1.close();

                ApiClient.getInstance().postVideo(request)
                        .subscribe(new Subscriber<VideoResponseInfo>() {

                            @Override
                            public void onCompleted() {
                                AppLogger.logDebugIfVerbose(TAG, "post video onCompleted() ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                AppLogger.logDebugIfVerbose(TAG, "post video onError() ");
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(VideoResponseInfo responseInfo) {
                                AppLogger.logDebugIfVerbose(TAG, "post video onNext()");
                                Realm realm = RealmManager.getInstance().getRealm();
                                video.setId(responseInfo.getResult().getId());
                                RealmManager.getInstance().saveVideo(realm, video);
                                realm.close();
                            }
                        });
            }

            @Override
            public void onError(Exception error) {

            }
        });
        // Runs as soon as FileUploader.upload returns, whether or not onResult has fired yet, and
        // records this video's clientCreatedTime in the status entry.
        updateStatus(4, video.getClientCreatedTime());
    }

    /**
     * Status updates target the entry whose userId is "-1". It returns false only when cancelled
     * or when the maker fails. An existing team collection, a game without a team, or no
     * selectable clips all end with status 4 and return true, so callers treat those cases as
     * done.
     */
    public boolean generateTeamCollection(GameReportEntity gameReport) {

        currentPlayerId = "-1";
        if (cancelled) {
            updateStatus(4, null);
            return false;
        }
        boolean result = false;
        game = gameReport.getResult().getGame();
        if (GameReportHelper.hasTeamCollectionVideo2(game.getId())) {
            updateStatus(4, null);
            return true;
        }

        Team team = game.getTeam();
        RealmList<Player> players = game.getPlayers();
        if (team == null) {
            updateStatus(4, null);
            return true;
        }
        CollectionTeamInfo ourTeamInfo = buildTeamInfo(team);
        CollectionTeamInfo opponentInfo = buildOpponentInfo(game.getOpponent());
        // coach avatar path;
        NameAvatarPair coach = new NameAvatarPair("DemoCoach", "/head.jpeg");

        //build
        ArrayList<StartingLineupPlayer> startingLineup = GameReportHelper.buildStartingLineup(team.getId(), RealmListConverter.toStringList(game.getStartingLineup()), game.getPlayers());
        // build goal scorers
        final List<TimeLineEvent> timeline = gameReport.getResult().getTimeline();
        // The local timeline shadows the field: goal scorers use the report's timeline, while clip
        // selection below uses this.timeline from collectGoalEvents.
        List<Video> videos = gameReport.getResult().getVideos().highlights;
        ArrayList<SoccerGoalInfo> goalScorers = GameReportHelper.buildGoalScorers(team.getId(), videos, timeline, players, getGoalLimit());
        // game data
        TeamReport teamReport = gameReport.getResult().getTeamReport();
        List<PlayerReport> playersReport = gameReport.getResult().getPlayersReport();
        ArrayList<HighlightPlayer> topPlayers = GameReportHelper.buildHighlightPlayers(team.getId(), teamReport, playersReport, players);

        SoccerTeamGameData gameData = null;
        SoccerTeamPracticeGameData practiceData = null;
        // With a team report, only one of gameData and practiceData is built, depending on whether
        // the game is a practice. Without a report, both are filled with empty strings, since the
        // template chosen later decides which one is read.
        if (teamReport != null) {
            long shots = teamReport.getShots();
            String goalRatio = VideoUtil.formatRatioPercent(teamReport.getGoals(), shots);
            String ballPossession = VideoUtil.formatDistance(teamReport.getBallPossession());
            String distanceRun = VideoUtil.formatMetricValue(teamReport.getTotalDistance());
            String kicks = String.valueOf(teamReport.getKicks());
            String walk = VideoUtil.formatMetricValue(teamReport.getWalkDistance());
            String run = VideoUtil.formatMetricValue(teamReport.getRunDistance());
            String sprint = VideoUtil.formatMetricValue(teamReport.getSprintDistance());
            String sprints = String.valueOf(teamReport.getSprints());
            String saves = String.valueOf(teamReport.getSaves());
            String fouls = String.valueOf(teamReport.getYellowCards());
            String redCards = String.valueOf(teamReport.getRedCards());
            String distanceCover = VideoUtil.formatTripleValues(teamReport.getWalkDistance(), teamReport.getRunDistance(), teamReport.getSprintDistance());
            String defenses = String.valueOf(teamReport.getDefenses());
            if (game.isPractice()) {
                practiceData = new SoccerTeamPracticeGameData(distanceRun, distanceCover, kicks, sprints, defenses, saves, topPlayers);
            } else {
                gameData =
                        new SoccerTeamGameData(String.valueOf(shots), goalRatio, ballPossession, distanceRun, kicks, walk, run, sprint, distanceCover, saves, sprints, fouls, redCards, goalScorers, topPlayers);
            }
        } else {
            //fill it with empty data
            gameData = new SoccerTeamGameData("", "", "", "", "", "", "", "", "", "", "", "", "", goalScorers, topPlayers);
            // The six empty strings line up with the six statistics passed in the practice branch
            // above, just as thirteen line up for game data.
            practiceData = new SoccerTeamPracticeGameData("", "", "", "", "", "", topPlayers);
        }

        // Up to 20 is passed here, where player collections pass 7. An empty selection means
        // nothing to render.
        ArrayList<CollectionSubVideoInfo> subVideoInfos = GameReportHelper.getCollectionSubVideos(highlightsByType, this.timeline, 20);
        if (subVideoInfos.size() == 0) {
            updateStatus(4, null);
            return true;
        }
        CollectionAudioInfo audioInfo = buildAudioInfo(longVideoBgmPath);
        String ourScore = String.valueOf(game.getScoreOurs());
        String opponentScore = String.valueOf(game.getScoreTheirs());
        String gameTime = TimeFormatUtil.formatClockRange(game.getKickoffTime(), game.getEndTime(), "yyyy/MM/dd");
        String stadiumName = game.getLocation();
        if (TextUtils.isEmpty(stadiumName)) {
            stadiumName = "";
        }
        // The same start time names the output file and is passed to createCollectionVideo, and it
        // is also used to log the elapsed render time.
        long beginTIme = System.currentTimeMillis();
        long stopTime = game.getEndTime();
        String outputVideoPath = baseDir + beginTIme + (game.isPractice() ? "_practice_team_collection_android.mp4" : "_game_team_collection_android.mp4");

        // These types match the suffix mapping in uploadVideo: practice team 5, game team 1.
        int collectionType = game.isPractice() ? 5 : 1;
        Video collectionVideo = GameReportHelper.createCollectionVideo(game, beginTIme, collectionType, "-1", outputVideoPath);
        collectionVideo.setCollectionType(collectionType);


        // Posting status 1 with the new video's clientCreatedTime before rendering lets listeners
        // tie the progress entry to the pending video.
        updateStatus(1, collectionVideo.getClientCreatedTime());

        if (game.isPractice()) {
            ArrayList<PlayerInfo> players1 = GameReportHelper.getGamePlayerInfos(game);

            SoccerTeamPracticeTemplateParams practiceTemplateParams = new SoccerTeamPracticeTemplateParams(TextUtils.isEmpty(game.getName()) ? "" : game.getName(),
                    ourTeamInfo, gameTime, stadiumName, coach, players1, practiceData, subVideoInfos, audioInfo);
            result = collectionMaker.makeTeamPracticeCollection(practiceTemplateParams, templateConfig, outputVideoPath);
        } else {
            SoccerTeamTemplateParams templateParams =
                    new SoccerTeamTemplateParams(ourTeamInfo, opponentInfo, ourScore, opponentScore, gameTime, stadiumName, coach, startingLineup, gameData, subVideoInfos, audioInfo);
            result = collectionMaker.makeTeamCollection(templateParams, templateConfig, outputVideoPath);
        }

        long elapsedTime = System.currentTimeMillis() - beginTIme;
        AppLogger.logDebugFormat(TAG, "elapsed time: %s ms result %s", elapsedTime, result);
        // Both branches post status 4 with no video. On success, uploadVideo then posts 4 again,
        // this time carrying the video's clientCreatedTime.
        if (result) {
            updateStatus(4, null);
            // Upload video to server
            uploadVideo(collectionVideo);
        } else {
            updateStatus(4, null);
        }
        return result;
    }

    /**
     * Each entry in playerVideos becomes one collection. Players missing from the game's roster,
     * or who already have a collection, are skipped without affecting the result. The result is
     * true only if every attempted render succeeded.
     */
    public boolean generatePlayerCollections(GameReportEntity gameReport) {
        currentPlayerId = UserSession.getInstance().getUserId();
        if (cancelled) {
            updateStatus(4, null);
            return false;
        }
        boolean result = true;
        // These locals shadow the field: templates and output names use the report's game, while
        // the practice check and gameTime read this.game, which generateCollections set.
        Team team = gameReport.getResult().getGame().getTeam();
        Game game = gameReport.getResult().getGame();
        RealmList<Player> players = gameReport.getResult().getGame().getPlayers();
        CollectionTeamInfo ourTeamInfo = buildTeamInfo(team);
        CollectionTeamInfo opponentInfo = buildOpponentInfo(game.getOpponent());
        List<PlayerReport> playersReport = gameReport.getResult().getPlayersReport();
        for (Map.Entry<String, List<Video>> entry : playerVideos.entrySet()) {
            List<Video> videos = entry.getValue();
            currentPlayerId = entry.getKey();
            if (cancelled) {
                AppLogger.logDebugIfVerbose(TAG, "canceled");
                updateStatus(4, null);
                return false;
            }
            Player player = GameReportHelper.findPlayerById(players, currentPlayerId);
            if (player == null)
                continue;

            if (GameReportHelper.hasPlayerCollectionVideo2(game.getId(), player.getId())) {
                continue;
            }


            String playerProfilePicPath = GameReportHelper.getPlayerAvatarPath(player);
            String teamId = null;
            if (team != null) {
                teamId = team.getId();
            }
            // teamId stays null when the game has no team, and the jersey lookup receives that
            // null.
            int jersey = player.getNumberFromTeamUser(teamId);
            NameAvatarPair playerInfo = new NameAvatarPair(player.getName(), playerProfilePicPath);
            PlayerInfo playerInfoExtended =
                    new PlayerInfo(playerInfo, jersey, VideoUtil.formatValueOrDash(player.getHeight()),
                            VideoUtil.formatMetricValue(player.getWeight()));
            SoccerPlayerGameData gameData = null;

            // A missing report list is replaced with an empty one, so findPlayerReport returns
            // nothing and the empty statistics are used.
            if (playersReport == null) {
                playersReport = new ArrayList<>();
            }

            // build player report
            PlayerReport r = GameReportHelper.findPlayerReport(playersReport, player);
            if (r != null) {
                // Built from this player's clips only. getGoalLimit caps practices at 3 scorers,
                // and only the first scorer's goal times are passed on.
                ArrayList<SoccerGoalInfo> goalScorers = GameReportHelper.buildGoalScorers(teamId, videos, gameReport.getResult().getTimeline(), players, getGoalLimit());
                ArrayList<Integer> goalTimeList = new ArrayList<>();
                if (goalScorers.size() > 0) {
                    goalTimeList = goalScorers.get(0).getGoalTimeList();
                }
                String shots = String.valueOf(r.getShots());
                String distanceRun = VideoUtil.formatMetricValue(r.getTotalDistance());
                String kicks = String.valueOf(r.getKicks());
                String sprint = String.valueOf(r.getSprints());
                String goals = String.valueOf(r.getGoals());
                String goalRatio = VideoUtil.formatRatioPercent(r.getGoals(), r.getShots());
                String walkDistance = VideoUtil.formatMetricValue(r.getWalkDistance());
                String runDistance = VideoUtil.formatMetricValue(r.getRunDistance());
                String sprintDistance = VideoUtil.formatMetricValue(r.getSprintDistance());
                String maxSpeed = VideoUtil.formatDistance(r.getMaxSpeed());
                String maxKickSpeed = VideoUtil.formatDistance(r.getMaxKickSpeed());
                String timeUsed = TimeFormatUtil.toMinutesString(r.getActiveTime());
                String distanceCovered = VideoUtil.formatTripleValues(r.getWalkDistance(), r.getRunDistance(), r.getSprintDistance());

                gameData =
                        new SoccerPlayerGameData(shots, distanceRun, kicks, sprint, goals, goalRatio, walkDistance, runDistance, sprintDistance, distanceCovered, maxSpeed, maxKickSpeed, timeUsed, goalTimeList);
            } else {
                gameData = emptyPlayerData();
            }

            // Uses the player's own clips regrouped by tagged event, up to 7 of them. A player
            // with nothing selectable gets status 4 and the loop moves on.
            ArrayList<CollectionSubVideoInfo> subVideoInfos = GameReportHelper.getCollectionSubVideos(highlightsForVideos(videos), timeline, 7);

            if (subVideoInfos.size() == 0) {
                updateStatus(4, null);
                continue;
            }
            CollectionAudioInfo audioInfo = buildAudioInfo(shortVideoBgmPath);
            String stadiumName = "";
            String gameTime = TimeFormatUtil.formatClockRange(this.game.getKickoffTime(), this.game.getEndTime(), "yyyy/MM/dd");
            long beginTIme = System.currentTimeMillis();
            String outputVideoPath = baseDir + beginTIme + (game.isPractice() ? "_practice_player_collection_android.mp4" : "_game_player_collection_android.mp4");
            // Types 6 for practice and 2 for a game match the player suffixes checked in
            // uploadVideo.
            Video collectionVideo = GameReportHelper.createCollectionVideo(game, beginTIme, game.isPractice() ? 6 : 2, currentPlayerId, outputVideoPath);
            updateStatus(1, collectionVideo.getClientCreatedTime());
            boolean dbResult = false;
            if (this.game.isPractice()) {
                SoccerPlayerPracticeTemplateParams templateParams = new SoccerPlayerPracticeTemplateParams(playerInfoExtended, gameData, subVideoInfos, audioInfo, gameTime, TextUtils.isEmpty(game.getLocation()) ? stadiumName : game.getLocation());
                dbResult = collectionMaker.makePlayerPracticeCollection(templateParams, templateConfig, outputVideoPath);
            } else {
                SoccerPlayerTemplateParams templateParams = new SoccerPlayerTemplateParams(ourTeamInfo, opponentInfo, String.valueOf(game.getScoreOurs()),
                        String.valueOf(game.getScoreTheirs()), playerInfoExtended, gameData, subVideoInfos, audioInfo, gameTime, TextUtils.isEmpty(game.getLocation())
                        ? stadiumName : game.getLocation());
                dbResult = collectionMaker.makePlayerCollection(templateParams, templateConfig, outputVideoPath);
            }
            AppLogger.logDebugIfVerbose(TAG, player.getId() + " = player id, , result = " + dbResult);

            // Upload
            if (dbResult) {
                // Upload video to server
                uploadVideo(collectionVideo);
            }
            // One failed render keeps the overall result false while later players are still
            // processed.
            result = result && dbResult;
        }
        // currentPlayerId still holds the last iterated key here, or the user id if the map was
        // empty, so this final status 4 goes to that entry.
        updateStatus(4, null);
        return result;
    }

    /**
     * Music is used only in an East Asian region, with duration set from the file. Elsewhere the
     * path becomes empty and the duration stays 0.
     */
    public static CollectionAudioInfo buildAudioInfo(String path) {

        int duration = 0;
        if (LocaleUtils.isEastAsianRegion()) {
            duration = VideoUtil.getVideoDuration(path);
        } else {
            path = "";
        }
        return new CollectionAudioInfo(path, duration);
    }

    /**
     * A player's own clips grouped by their tagged event, as groupVideosByTag groups the game's:
     * the team collection may already have taken clips from highlightsByType.
     */
    private Map<Integer, List<Video>> highlightsForVideos(List<Video> videos) {
        // Clips with no tagged event are dropped, and clips keep their input order within each
        // event. For example, clips tagged 5, 5, none and 9 give {5: [first, second], 9:
        // [fourth]}.
        Map<Integer, List<Video>> byType = new HashMap<>();
        for (Video v : videos) {
            Integer eventId = v.getTaggedEventId();
            if (eventId != null) {
                if (byType.get(eventId) == null) {
                    byType.put(eventId, new ArrayList<Video>());
                }
                byType.get(eventId).add(v);
            }
        }
        return byType;
    }

    /**
     * Thirteen empty strings, one for each statistic passed when a player report exists, plus an
     * empty goal time list.
     */
    private SoccerPlayerGameData emptyPlayerData() {
        ArrayList<Integer> timeList = new ArrayList<>();
        return new SoccerPlayerGameData("", "", "", "", "", "", "", "", "", "", "", "", "", timeList);
    }

    /**
     * Returns the first entry whose userId equals playerId, or null if none matches. playerId must
     * be non-null and the list must already be set by generateCollections.
     */
    private CollectionStatusEntity findStatusById(String playerId, List<CollectionStatusEntity> statusEntityList) {
        for (CollectionStatusEntity c : statusEntityList) {
            if (playerId.equals(c.userId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * When no entry matches currentPlayerId, nothing is changed or posted. Otherwise the same
     * entry object is updated and then posted on the event bus, so subscribers see the shared
     * instance.
     */
    private void updateStatus(int status, Long videoId) {
        CollectionStatusEntity collectionStatus = findStatusById(currentPlayerId, statusList);
        AppLogger.logDebugIfVerbose(TAG, "1.collection status: " + collectionStatus);
        if (collectionStatus != null) {
            collectionStatus.clientCreateTime = videoId;
            collectionStatus.status = status;
            AppLogger.logDebugIfVerbose(TAG, "2.collection status: " + collectionStatus);
            EventBus.getInstance().post(collectionStatus);
        }
    }

    /**
     * mkdirs also creates any missing parent folders, and an existing folder is left as it is.
     */
    private void ensureTempDir() {
        File tempDir = new File(HighlightCollectionManager.tempDir);
        if (tempDir.exists())
            return;
        tempDir.mkdirs();
    }

    /**
     * Reads this.game, so a game must already be set. Practices keep at most 3 goal scorers, and
     * other games use Integer.MAX_VALUE, which in effect means no cap.
     */
    private int getGoalLimit() {
        if (this.game.isPractice()) {
            return 3;
        } else {
            return Integer.MAX_VALUE;
        }
    }
}
