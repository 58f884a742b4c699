package unnamed;

import android.graphics.Point;
import android.media.MediaExtractor;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.MostValue;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.platform.kantai.CollectionSubVideoInfo;
import com.ixbetia.platform.kantai.HighlightPlayer;
import com.ixbetia.platform.kantai.HighlightPlayerType;
import com.ixbetia.platform.kantai.NameAvatarPair;
import com.ixbetia.platform.kantai.PlayerGameData;
import com.ixbetia.platform.kantai.PlayerInfo;
import com.ixbetia.platform.kantai.PlayerPosition;
import com.ixbetia.platform.kantai.SoccerGoalInfo;
import com.ixbetia.platform.kantai.StartingLineupPlayer;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameReportHelper {

    public static final String TAG = "videotest-" + GameReportHelper.class.getSimpleName();
    // Starting Lineup settings
    private static Point[] lineupPoints = new Point[]{
            new Point(566, RedLineUpPlayer.lineupY2),
            new Point(418, RedLineUpPlayer.lineupY2),
            new Point(714, RedLineUpPlayer.lineupY2),
            new Point(270, RedLineUpPlayer.lineupY2),
            new Point(862, RedLineUpPlayer.lineupY2),

            new Point(561, RedLineUpPlayer.lineupY3),
            new Point(408, RedLineUpPlayer.lineupY3),
            new Point(714, RedLineUpPlayer.lineupY3),
            new Point(255, RedLineUpPlayer.lineupY3),
            new Point(867, RedLineUpPlayer.lineupY3),

            new Point(566, RedLineUpPlayer.lineupY4),
            new Point(388, RedLineUpPlayer.lineupY4),
            new Point(744, RedLineUpPlayer.lineupY4),
            new Point(210, RedLineUpPlayer.lineupY4),
            new Point(922, RedLineUpPlayer.lineupY4),

            new Point(0, 0),
            new Point(0, 0),
            new Point(566, RedLineUpPlayer.lineupY5),
            new Point(0, 0),
            new Point(0, 0)
    };

    /**
     * [ANALYSIS] Group highlight videos
     *
     * @param gameReportEntity The game report data
     * @param videosByEventId  Map of EventId to Video list
     * @param videosByPlayerId Map of Player user Id to Video list
     */
    public static void groupVideosByTag(GameReportEntity gameReportEntity,
                                        Map<Integer, List<Video>> videosByEventId, Map<String, List<Video>> videosByPlayerId) {

        Game game = gameReportEntity.getResult().getGame();
        List<Video> allVideos = gameReportEntity.getResult().getVideos().highlights;
        List<Video> clips = gameReportEntity.getResult().getVideos().collections;

        // Collect the player ids that already have a player collection video
        List<String> collectionPlayers = new ArrayList<>();
        // get(0) assumes each collection of type 2 or 6 has at least one tagged user; only that
        // first id is recorded.
        for (Video clip : clips) {
            int type = clip.getCollectionType();
            if (clip.isCollection() && (type == 2 || type == 6)) {
                String userId = ((RealmString) clip.getTaggedUserIds().get(0)).getName();
                collectionPlayers.add(userId);
            }
        }

        // Iterate videos and categorize them by EventId or userId
        for (Video video : allVideos) {

            // By userId
            List<String> userIds = RealmListConverter.toStringList(video.getTaggedUserIds());
            // A video tagged with several users is added to each of their lists.
            if (userIds != null) {
                for (String userId : userIds) {
                    int index = collectionPlayers.indexOf(userId);
                    // A player who already owns a collection video gets no entry in
                    // videosByPlayerId. Instead, every matching collection status for this game is
                    // set to 4.
                    if (index != -1) {

                        // The player already has a collection video, so only its local collection status is updated
                        for (CollectionStatusEntity status : ServiceHolder.collectionQueueService.getCollectionStatuses(game.getId())) {
                            if (status.userId.equals(userId)) {
                                status.status = 4;
                            }
                        }
                    } else {
                        List<Video> userVideo = videosByPlayerId.get(userId);
                        if (userVideo == null) {
                            userVideo = new ArrayList<>();
                            videosByPlayerId.put(userId, userVideo);
                        }
                        userVideo.add(video);
                    }
                }
            }

            // By EventId
            Integer eventId = video.getTaggedEventId();
            // Both maps are appended to and never cleared, so calling this twice with the same
            // maps duplicates entries.
            if (eventId != null) {
                List<Video> eventVideo = videosByEventId.get(eventId);
                if (eventVideo == null) {
                    eventVideo = new ArrayList<>();
                    videosByEventId.put(eventId, eventVideo);
                }
                eventVideo.add(video);
            }
        }
    }

    /**
     * [ANALYSIS] Find all goal events
     *
     * @param gameReportEntity The game report data
     * @param scoreEvents      List of goal events
     */
    public static void collectGoalEvents(GameReportEntity gameReportEntity,
                                         List<TimeLineEvent> scoreEvents) {

        // Clears the output first, so it holds only this report's type 3 events, in timeline
        // order.
        scoreEvents.clear();
        List<TimeLineEvent> allEvents = gameReportEntity.getResult().getTimeline();
        for (TimeLineEvent event : allEvents) {
            if (event.getType() == 3) {
                scoreEvents.add(event);
            }
        }
    }

    /**
     * [ANALYSIS] Build goal scorers
     *
     * @param ourTeamId    Our team Id
     * @param videos       Highlight videos
     * @param ourEvents    All our timeline events
     * @param players      All game players
     * @param defaultValue Maximum goal scorers count
     * @return Returns goal scorer info.
     */
    public static ArrayList<SoccerGoalInfo> buildGoalScorers(String ourTeamId,
                                                      List<Video> videos, List<TimeLineEvent> ourEvents,
                                                      List<Player> players, int defaultValue) {

        // Collect all goal videos by playerId
        Map<String, ArrayList<Integer>> goalVideosMap = new HashMap<>();
        // Only 801 videos count, credited to the first tagged user. Two such videos give that
        // player two minutes, e.g. [12, 57].
        for (Video video : videos) {
            if (video.getTaggedEventId() != null && video.getTaggedEventId() == 801 && video.getTaggedUserIds().size() > 0) {
                String playerId = RealmListConverter.toStringList(video.getTaggedUserIds()).get(0);

                // Add the value to a dynamic array
                ArrayList<Integer> goalMinutes = goalVideosMap.get(playerId);
                if (goalMinutes == null) {
                    goalMinutes = new ArrayList<>();
                    goalVideosMap.put(playerId, goalMinutes);
                }
                goalMinutes.add(Integer.valueOf(TimeFormatUtil.getMinuteOfHour(video.getPlayingTime())));
            }
        }

        // If have scorers, we need build all data into object
        ArrayList<SoccerGoalInfo> goalScorers = new ArrayList<>();
        // Entries come out in HashMap order; they are sorted by goal count before the trim below.
        Iterator<Map.Entry<String, ArrayList<Integer>>> entries = goalVideosMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, ArrayList<Integer>> entry = entries.next();
            String userId = entry.getKey();
            Player player = findPlayerById(players, userId);
            // Scorers missing from players are dropped before the trim.
            if (player != null) {
                String avatarPath = getPlayerAvatarPath(player);

                // Build model
                NameAvatarPair nameAvatarPair = new NameAvatarPair(player.getName(), avatarPath);
                PlayerInfo playerInfo = new PlayerInfo(nameAvatarPair, player.getNumberFromTeamUser(ourTeamId),
                        VideoUtil.formatValueOrDash(player.getHeight()), VideoUtil.formatCountUnit(player.getWeight()));

                goalScorers.add(new SoccerGoalInfo(playerInfo, entry.getValue()));
            }
        }

        // Get the top goal scorers
        Collections.sort(goalScorers, (a, b) -> Integer.compare(b.getGoalTimeList().size(), a.getGoalTimeList().size()));
        if (goalScorers.size() > defaultValue) {
            // Trims the list in place: with defaultValue 3 and 5 scorers, indices 3 and 4 are
            // removed. A negative defaultValue throws.
            goalScorers.subList(defaultValue, goalScorers.size()).clear();
        }
        return goalScorers;
    }

    /**
     * Find Player by PlayerId
     *
     * @param gamePlayers Game players
     * @param playerId    Target playerId
     * @return Returns the Player
     */
    public static Player findPlayerById(List<Player> gamePlayers, String playerId) {
        // The first match wins; a null playerId finds nothing.
        for (Player player : gamePlayers) {
            if (player.getId().equals(playerId)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Get player avatar path
     *
     * @param player The player
     * @return Returns the avatar path
     */
    public static String getPlayerAvatarPath(Player player) {
        // A stored local path wins; otherwise the avatar is fetched. Any empty result, including
        // the null that saveUserAvatar returns on an exception, becomes the default avatar.
        Realm realm = RealmManager.getInstance().getRealm();
        Player localPlayer = RealmManager.getInstance().getPlayer(player.getId(), realm);
        String avatarPath;
        if (localPlayer != null && !TextUtils.isEmpty(localPlayer.getAvatarLocalPath())) {
            avatarPath = localPlayer.getAvatarLocalPath();
        } else {
            avatarPath = saveUserAvatar(player.getId(), player.getAvatar());
        }
        if (TextUtils.isEmpty(avatarPath)) {
            avatarPath = RedLineUpPlayer.defaultAvatarPath;
        }

        // localPlayer belongs to this realm and must not be read after it is closed.
        realm.close();
        return avatarPath;
    }

    /**
     * Save user avatar to local if needed
     *
     * @param userId     User Id
     * @param avatarPath Avatar url
     * @return Returns avatar local path
     */
    public static String saveUserAvatar(String userId, String avatarPath) {
        // Returns the default path for an empty url or an uncached image, and null only when an
        // exception is thrown.
        try {
            if (!TextUtils.isEmpty(avatarPath)) {
                final String avatarTargetPath = BitmapSaver.saveBitmapToCache(
                        Picasso.with(ZeppApplication.getAppContext()).load(avatarPath).get());
                AppLogger.logDebugIfVerbose(TAG, avatarPath + " = avatar, saveUserAvatar path = " + avatarTargetPath);

                if (avatarTargetPath != null) {
                    // Update teamPlayer local data
                    Realm realm = RealmManager.getInstance().getRealm();
                    try {
                        // If no local Player exists for userId, the setter throws and the catch
                        // returns null.
                        Player player = RealmManager.getInstance().getPlayer(userId, realm);
                        realm.beginTransaction();
                        player.setAvatarLocalPath(avatarTargetPath);
                        realm.commitTransaction();
                    } finally {
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        realm.close();
                    }
                    return avatarTargetPath;
                } else {
                    return RedLineUpPlayer.defaultAvatarPath;
                }
            } else {
                return RedLineUpPlayer.defaultAvatarPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * [ANALYSIS] Build highlight players
     *
     * @param ourTeamId     Our Team Id
     * @param teamReport    Our team report
     * @param playerReports Player reports
     * @param gamePlayers   Match game players
     * @return Returns all highlight players
     */
    public static ArrayList<HighlightPlayer> buildHighlightPlayers(
            String ourTeamId, TeamReport teamReport, List<PlayerReport> playerReports,
            List<Player> gamePlayers) {

        // Empty when there is no team report or no best-single data. Otherwise it holds exactly
        // four entries in the order hustle, playmaker, top speed, box-to-box, and any entry may be
        // null.
        ArrayList<HighlightPlayer> highlightPlayers = new ArrayList<>();
        if (teamReport != null && teamReport.getBestSingle() != null) {

            // Hustle
            highlightPlayers.add(buildHighlightPlayer(
                    ourTeamId, gamePlayers, playerReports,
                    teamReport.getBestSingle().getHustle(), HighlightPlayerType.HUSTLE));

            // Playmaker
            highlightPlayers.add(buildHighlightPlayer(
                    ourTeamId, gamePlayers, playerReports,
                    teamReport.getBestSingle().getPlayerMaker(), HighlightPlayerType.PLAYMAKER));

            // Highlight of SPEED_BULLET
            highlightPlayers.add(buildHighlightPlayer(
                    ourTeamId, gamePlayers, playerReports,
                    teamReport.getBestSingle().getSpeedBullet(), HighlightPlayerType.TOP_SPEED));

            // Highlight of BOX_TO_BOX
            highlightPlayers.add(buildHighlightPlayer(
                    ourTeamId, gamePlayers, playerReports,
                    teamReport.getBestSingle().getBoxToBoxPlayer(), HighlightPlayerType.BOX_TO_BOX));
        }
        return highlightPlayers;
    }

    /**
     * Build Highlight player's data model
     *
     * @param ourTeamId       Our team Id
     * @param gamePlayers     Match game players
     * @param mostValue       Player most data
     * @param playerReports   Player report list
     * @param highlightPlayerType highlightPlayerType
     * @return Returns Highlight player data model
     */
    public static HighlightPlayer buildHighlightPlayer(String ourTeamId, List<Player> gamePlayers,
                                                       List<PlayerReport> playerReports, MostValue mostValue,
                                                       HighlightPlayerType highlightPlayerType) {
        // Find player
        Player gamePlayer = (mostValue != null) ? findPlayerById(gamePlayers, mostValue.getUserId()) : null;
        // There are three outcomes. No matching player, or null playerReports, gives a placeholder
        // with empty fields. A player with a report gives full data. A player found without a
        // report gives null.
        if (gamePlayer != null && playerReports != null) {
            String avatarPath = getPlayerAvatarPath(gamePlayer);

            // Build model
            NameAvatarPair nameAvatarPair = new NameAvatarPair(gamePlayer.getName(), avatarPath);
            PlayerInfo playerInfo = new PlayerInfo(nameAvatarPair, gamePlayer.getNumberFromTeamUser(ourTeamId),
                    VideoUtil.formatValueOrDash(gamePlayer.getHeight()), VideoUtil.formatCountUnit(gamePlayer.getWeight()));
            PlayerGameData playerGameData = null;
            PlayerReport playerReport = findPlayerReport(playerReports, gamePlayer);
            if (playerReport != null) {
                playerGameData = new PlayerGameData(
                        VideoUtil.formatDistance(playerReport.getMaxSpeed()),
                        VideoUtil.formatMetricValue(playerReport.getTotalDistance()),
                        VideoUtil.formatMetricValue(playerReport.getWalkDistance()),
                        VideoUtil.formatMetricValue(playerReport.getRunDistance()),
                        VideoUtil.formatMetricValue(playerReport.getSprintDistance()),
                        VideoUtil.formatTripleValues(playerReport.getWalkDistance(), playerReport.getRunDistance(), playerReport.getSprintDistance()),
                        String.valueOf(playerReport.getKicks()),
                        String.valueOf(playerReport.getSprints())
                );
                return new HighlightPlayer(playerInfo, playerGameData, highlightPlayerType);
            }
        } else {
            // Invalid player, build default object
            String avatarPath = String.format(RedLineUpPlayer.avatarPathTemplate,
                    ZeppApplication.getAppContext().getString(R.string.str_default_team_avatar));
            NameAvatarPair nameAvatarPair = new NameAvatarPair("", avatarPath);
            PlayerInfo playerInfo = new PlayerInfo(nameAvatarPair, 0, "", "");
            PlayerGameData playerGameData = new PlayerGameData("", "", "", "", "", "", "", "");
            return new HighlightPlayer(playerInfo, playerGameData, highlightPlayerType);
        }
        return null;
    }

    /**
     * Find PlayerReport by Player
     *
     * @param playerReports Player reports
     * @param gamePlayer    The game player
     * @return Returns the target PlayerReport
     */
    public static PlayerReport findPlayerReport(List<PlayerReport> playerReports, Player gamePlayer) {
        for (PlayerReport report : playerReports) {
            if (report.getUserId().equals(gamePlayer.getId())) {
                return report;
            }
        }
        return null;
    }

    /**
     * True if the player already has a individual collection video. Otherwise false.
     *
     * @param gameId  Game Id
     * @param playerId The targetPlayerId
     * @return Returns true if the player already has a individual collection video. Otherwise false.
     */
    public static boolean hasPlayerCollectionVideo2(String gameId, String playerId) {
        boolean hasCollectionVideo = false;
        Realm realm = RealmManager.getInstance().getRealm();
        List<Video> allVideos = RealmManager.getInstance().getVideosByGame(gameId, realm);
        if (allVideos != null) {
            for (int i = 0; i < allVideos.size(); i++) {
                Video video = allVideos.get(i);
                if (video.isCollection() && (video.getCollectionType() == 6
                        || video.getCollectionType() == 2)) {
                    List<String> tagged = RealmListConverter.toStringList(video.getTaggedUserIds());
                    // Only collections tagged with exactly this one user count.
                    if (tagged != null && tagged.size() == 1 && tagged.get(0).equals(playerId)) {
                        hasCollectionVideo = true;
                        break;
                    }
                }
            }
        }

        // The videos belong to this realm, so nothing read from them may be used after closing it.
        realm.close();
        AppLogger.logDebugIfVerbose(TAG, "hasPlayerCollectionVideo() gameId = " +
                gameId + ", playerId = " + playerId + " , result = " + hasCollectionVideo);
        return hasCollectionVideo;
    }


    /**
     * True if the team already has a collection video. Otherwise false.
     *
     * @param gameId Game Id
     * @return True if the team already has a collection video. Otherwise false.
     */
    public static boolean hasTeamCollectionVideo2(String gameId) {
        boolean hasCollectionVideo = false;
        Realm realm = RealmManager.getInstance().getRealm();
        List<Video> allVideos = RealmManager.getInstance().getVideosByGame(gameId, realm);
        if (allVideos != null) {
            for (int i = 0; i < allVideos.size(); i++) {
                Video video = allVideos.get(i);
                // Team collections are types 1 and 5; tagged users are not checked.
                if (video.isCollection() && (video.getCollectionType() == 5
                        || video.getCollectionType() == 1)) {
                    hasCollectionVideo = true;
                    break;
                }
            }
        }

        realm.close();
        AppLogger.logDebugIfVerbose(TAG, "hasTeamCollectionVideo() gameId = " +
                gameId + ", result = " + hasCollectionVideo);
        return hasCollectionVideo;
    }

    /**
     * Create the clip video object
     * @param game                        The game.
     * @param clientCreatedTime           Creation time of the clip, also part of its primary key
     * @param videoTag                    Collection type of the clip
     * @param userId         Tagged player id, "-1" for none
     * @param clipVideoPath          Clip's video url
     * @return Returns the video model
     */
    public static Video createCollectionVideo(Game game, long clientCreatedTime, int videoTag,
                                              String userId, String clipVideoPath) {
        // The key joins the time and game id as text, e.g. 1500 and "g1" give "1500g1". Two clips
        // created at the same time for one game share a key.
        Video clip = new Video();
        clip.setClientCreatedTime(clientCreatedTime);
        clip.setGameId(game.getId());
        clip.setPrimaryKey(clientCreatedTime + game.getId());
        clip.setCollectionType(videoTag);
        clip.setCollection(true);
        // "-1" means untagged, and taggedUserIds is left unset. A null userId is still tagged,
        // because "-1".equals(null) is false.
        if (!"-1".equals(userId)) {
            RealmList<RealmString> taggedUserIds = new RealmList<>();
            RealmString des = new RealmString();
            des.setName(userId);
            taggedUserIds.add(des);
            clip.setTaggedUserIds(taggedUserIds);
        }
        clip.setVideoUrl(clipVideoPath);
        return clip;
    }

    /**
     * Build the sub videos for collection video
     *
     * @param videos       The current game's videos grouped by event id
     * @param scoreEvents  Our score events
     * @param defaultCount The videos count max value
     * @return Returns the collection sub videos
     */
    public static ArrayList<CollectionSubVideoInfo> buildCollectionSubVideos(
            Map<Integer, List<Video>> videos, List<TimeLineEvent> scoreEvents, int defaultCount) {
        final List<Video> collectionVideos = new ArrayList<>();
        int videoCount = 0;

        // Add goal videos
        List<Video> eventVideos = videos.get(801);
        List<Video> ourGoal = videos.get(810);
        if (eventVideos != null) {
            videoCount += eventVideos.size();
            collectionVideos.addAll(eventVideos);
        }
        if (ourGoal != null) {
            videoCount += ourGoal.size();
            collectionVideos.addAll(ourGoal);
        }

        // Add random videos of each event type until the count is reached
        videoCount = addRandomVideos(videoCount, 802, collectionVideos, videos, defaultCount);
        if (videoCount < defaultCount) {
            videoCount = addRandomVideos(videoCount, 803, collectionVideos, videos, defaultCount);
        }
        if (videoCount < defaultCount) {
            videoCount = addRandomVideos(videoCount, 804, collectionVideos, videos, defaultCount);
        }
        if (videoCount < defaultCount) {
            videoCount = addRandomVideos(videoCount, 805, collectionVideos, videos, defaultCount);
        }
        if (videoCount < defaultCount) {
            videoCount = addRandomVideos(videoCount, 806, collectionVideos, videos, defaultCount);
        }
        if (videoCount < defaultCount) {
            videoCount = addRandomVideos(videoCount, 809, collectionVideos, videos, defaultCount);
        }
        if (videoCount < defaultCount) {
            videoCount = addRandomVideos(videoCount, 808, collectionVideos, videos, defaultCount);
        }
        if (videoCount < defaultCount) {
            videoCount = addRandomVideos(videoCount, 811, collectionVideos, videos, defaultCount);
        }

        // If videos not enough, add random videos
        if (videoCount < defaultCount) {
            // This pass only adds anything if the map holds videos under key -1.
            addRandomVideos(videoCount, -1, collectionVideos, videos, defaultCount);
        }

        // Sort the list based on PlayingTime
        Collections.sort(collectionVideos, new Comparator<Video>() {
            @Override
            public int compare(Video lhs, Video rhs) {
                return compareByPlayingTime(lhs, rhs);
            }

            // Sort by PlayingTime
            public int compareByPlayingTime(Video lhs, Video rhs) {
                if (lhs.getPlayingTime() > rhs.getPlayingTime()) {
                    return 1;
                } else if (lhs.getPlayingTime() < rhs.getPlayingTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        // Build list
        ArrayList<CollectionSubVideoInfo> infos = new ArrayList<>();
        for (Video video : collectionVideos) {
            // Videos without an event id have already counted toward defaultCount. Those videos,
            // missing files and unreadable files are all dropped here, so the result can be
            // shorter than the count reached above.
            if (video.getTaggedEventId() == null) {
                // Skip videos without an event id
                continue;
            }

            String videoPath = getVideoPath(video);
            if (videoPath != null) {
                File file = new File(videoPath);
                if (file.exists() && hasPlayableSamples(videoPath)) {
                    // The score is that of our last goal event at or before the video's creation
                    // time.
                    Pair<String, String> scorePair = getScoreAt(video, scoreEvents);
                    String teamScore = scorePair.first;
                    String opponentScore = scorePair.second;
                    infos.add(new CollectionSubVideoInfo(videoPath,
                            BlankTextProvider.emptyText(video.getTaggedEventId()),
                            TimeFormatUtil.formatMinutesSeconds(video.getPlayingTime()),
                            teamScore, opponentScore, true, new ArrayList<>()));
                }
            }
        }
        return infos;
    }

    /**
     * Validate if the media content of the specified video is playable or not
     * @param videoPath The video path
     * @return true if the video has available and valid data,
     *         otherwise return false
     */
    private static boolean hasPlayableSamples(String videoPath) {
        // 256 * 1024 = 262144 bytes, enough room for the first sample read below.
        final int maxChunks = 256;
        final int bufCapacity = maxChunks * 1024;
        int sampleSize = 0;

        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
            ByteBuffer inputBuf = ByteBuffer.allocate(bufCapacity);
            int numSourceTracks = extractor.getTrackCount();

            // Every video track is selected and other tracks are only logged. readSampleData
            // returns -1 when nothing is selected or no sample exists, so such files, and any
            // exception, give false.
            for (int trackIndex = 0; trackIndex < numSourceTracks; ++trackIndex) {
                String mimetype = extractor.getTrackFormat(trackIndex).getString("mime");
                if (mimetype.startsWith("video/")) {
                    extractor.selectTrack(trackIndex);
                    extractor.getTrackFormat(trackIndex).getString("mime");
                } else {
                    Log.d(TAG, "unexpected track in source file");
                }
            }

            sampleSize = extractor.readSampleData(inputBuf, 0);

            AppLogger.logDebugIfVerbose(TAG, videoPath + " = video path, sampleSize = " + sampleSize);
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            extractor.release();
        }

        return sampleSize > 0;
    }

    /**
     * [ANALYSIS] Get the collection sub videos
     *
     * @param videos          All videos model
     * @param scoreEvents     All score event for target team
     * @param defaultValue    The default vide count
     * @return Returns the collection sub videos
     */
    public static ArrayList<CollectionSubVideoInfo> getCollectionSubVideos(
            Map<Integer, List<Video>> videos, List<TimeLineEvent> scoreEvents, int defaultValue) {
        return buildCollectionSubVideos(videos, scoreEvents, defaultValue);
    }

    /**
     * Add random shot videos to list
     * @param videoCount    The exist videos count
     * @param eventId       The event id
     * @param gridVideos    The videos to show in report grid
     * @param eventVideos   All video list
     * @param defaultValue  The default vide count
     * @return Returns the final video count
     */
    private static int addRandomVideos(int videoCount, int eventId, List<Video> gridVideos,
                                       Map<Integer, List<Video>> eventVideos, int defaultValue) {
        // The guard is repeated here so a call made after the limit is reached changes nothing.
        if (videoCount < defaultValue) {
            List<Video> videos = eventVideos.get(eventId);
            if (videos != null && videos.size() != 0) {
                // This picks a random video and removes it from the event's list inside the
                // caller's map. A later call on the same map will not pick it again.
                Video swap = videos.get(randomIndex(videos.size()));
                gridVideos.add(swap);
                videos.remove(swap);
                videoCount += 1;

                if (eventId == 809) {
                    // Event 809 only gets one video
                    return videoCount;
                }

                // Add one more
                if ((videoCount < defaultValue) && (videos.size() != 0)) {
                    videoCount += 1;
                    gridVideos.add(videos.get(randomIndex(videos.size())));
                }
            }
        }
        return videoCount;
    }

    /**
     * Generate random index by indexBound
     *
     * @param indexBound The max range of index
     * @return Returns the random index
     */
    private static int randomIndex(int indexBound) {
        // Returns 0 to indexBound - 1; indexBound must be positive, which the callers ensure by
        // checking for empty lists.
        return new Random().nextInt(indexBound);
    }

    /**
     * Get the target video's mp4 file path
     *
     * @param video The video model
     * @return Returns the video path
     */
    private static String getVideoPath(Video video) {
        return BitmapSaver2.getVideoPath(video.getClientCreatedTime());
    }

    /**
     * Get scores from all event between the period time
     *
     * @param video         The video model
     * @param scoreEvents   All our score events
     * @return Returns the score filtered by time
     */
    private static  Pair<String, String> getScoreAt(Video video, List<TimeLineEvent> scoreEvents) {
        // Each score event covers [its time, next event's time), and the last one is open-ended.
        // With events at 100 and 300, a video created at 250 gets the first score and one created
        // at 400 gets the second. This relies on scoreEvents being in ascending time; before the
        // first event the score is "0"-"0".
        Pair<String, String> scoreFilteredByTime = new Pair<>("0", "0");

        long clientCreatedTime = video.getClientCreatedTime();
        int scoreEventsItrIndex = 0;
        while (scoreEventsItrIndex < scoreEvents.size()) {
            TimeLineEvent scoreEvent = scoreEvents.get(scoreEventsItrIndex);

            //Obtaining from TimeLineEvent all required info
            long time = scoreEvent.getTime();
            String ourScore = scoreEvent.getContent().getScoreOurs();
            String oppScore = scoreEvent.getContent().getScoreTheirs();

            scoreEventsItrIndex += 1;
            //Current event is the last one
            long nextEventTime = (scoreEventsItrIndex < scoreEvents.size()) ?
                    scoreEvents.get(scoreEventsItrIndex).getTime() : Long.MAX_VALUE;

            // Check video time
            if (clientCreatedTime >= time && clientCreatedTime < nextEventTime) {
                scoreFilteredByTime = new Pair<>(ourScore, oppScore);
            }
        }

        return scoreFilteredByTime;
    }

    /**
     * Get player info list from Game
     * @param game  The game
     * @return Returns the player infos
     */
    public static ArrayList<PlayerInfo> getGamePlayerInfos(Game game) {
        RealmList<Player> realmPlayers = game.getPlayers();
        ArrayList<PlayerInfo> playerInfos = new ArrayList<>();
        // Each player may trigger an avatar download through getPlayerAvatarPath.
        for (Player player : realmPlayers) {
            playerInfos.add(buildPlayerInfo(game.getTeamId(), player));
        }
        return playerInfos;
    }

    private static PlayerInfo buildPlayerInfo(String teamId, Player player) {
        NameAvatarPair nameAvatarPair = new NameAvatarPair(player.getName(), getPlayerAvatarPath(player));
        // Missing height or weight become "" here, not the dash or unit formatting used elsewhere.
        return new PlayerInfo(nameAvatarPair, player.getNumberFromTeamUser(teamId),
                toStringOrEmpty(player.getHeight()), toStringOrEmpty(player.getWeight()));
    }

    public static String toStringOrEmpty(Object object) {
        return object != null ? String.valueOf(object) : "";
    }

    /**
     * Build the starting lineup Object
     * @param ourTeamId       Our team id
     * @param lineupPlayerIds All lineup player ids, The null placeholder means no player
     * @param gamePlayers     All game players
     * @return Returns the starting lineup Object
     */
    public static ArrayList<StartingLineupPlayer> buildStartingLineup(String ourTeamId, List<String> lineupPlayerIds, List<Player> gamePlayers) {
        ArrayList<StartingLineupPlayer> playerList = new ArrayList<>();

        if (lineupPlayerIds != null) {
            // i counts skipped slots too, so each player keeps the position of its own slot. Empty
            // ids and ids not in gamePlayers are skipped.
            for (int i = 0; i < lineupPlayerIds.size(); i++) {
                String playerId = lineupPlayerIds.get(i);
                
                if (TextUtils.isEmpty(playerId)) {
                    continue;
                }
                
                Point player = lineupPoints[i];
                Player gamePlayer = findPlayerById(gamePlayers, playerId);
                if (gamePlayer != null) {
                    // This fetches through saveUserAvatar even when a local path exists, and a
                    // null result is passed on as the avatar path.
                    String avatarPath = saveUserAvatar(playerId, gamePlayer.getAvatar());

                    // Build model
                    NameAvatarPair nameAvatarPair = new NameAvatarPair(gamePlayer.getName(), avatarPath);
                    PlayerInfo playerInfo = new PlayerInfo(nameAvatarPair, gamePlayer.getNumberFromTeamUser(ourTeamId),
                            VideoUtil.formatValueOrDash(gamePlayer.getHeight()), VideoUtil.formatCountUnit(gamePlayer.getWeight()));
                    PlayerPosition playerPosition = new PlayerPosition(player.x, player.y);
                    playerList.add(new StartingLineupPlayer(playerInfo, playerPosition));
                }
            }
        }

        return playerList;
    }
}
