/*
 * Creates the test data on the local BackendServer through the app's own ApiClient and
 * FileUploader: accounts, quick games, practices, team games, player reports, heat maps and
 * filmed, uploaded clips. Every call blocks on its RxJava observable with toBlocking().first(), so
 * each helper returns only once the server has answered. Requests go out under whichever account
 * UserSession holds. signUp and signIn change that account for the app as well, so callers must
 * order sign-ins around the data each user has to own. Games are created first, then passed
 * through played to set their times and score.
 */
package com.ixbetia.eaglesoccer.feature.gamereport;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;
import com.ixbetia.eaglesoccer.network.request.CreatePracticeRequest;
import com.ixbetia.eaglesoccer.network.request.CreateQuickGameRequest;
import com.ixbetia.eaglesoccer.network.request.CreateSoccerTeamGameRequest;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;
import com.ixbetia.eaglesoccer.network.request.SocccerCreateSubserRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameReportHeatMapRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateTeamPorpertiesRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateVideoTagRequest;
import com.ixbetia.eaglesoccer.network.request.UploadSoccerGameReportRequest;

import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ApiClient;
import unnamed.BitmapSaver2;
import unnamed.FileUploader;
import unnamed.UserSession;
import unnamed.WorkflowErrorListener;

/**
 * Games, reports and clips on the back-end stand-in, sent with the app's own ApiClient and
 * FileUploader as the app sends them after a game (by the signed-in user, or another).
 */
public final class Seed {

    private Seed() {
    }

    /** A new account, signed in on the phone (its session is the app's from now on). */
    public static LoginUserResponse.LoginResponseUser signUp(String email) {
        RegisterRequest account = new RegisterRequest();
        account.setEmail(email);
        // Every account gets the one password set here, which signIn reuses.
        account.setPassword("secret123");
        LoginUserResponse.LoginResponseUser user = ApiClient.getService().registerWithEmail(account)
                .toBlocking().first().getResult().getUser();
        // Logging the new user in makes this account the one the app and later Seed requests act
        // for.
        UserSession.getInstance().login(user, 1);
        return user;
    }

    /** That account signed in again on the phone. */
    public static void signIn(String email) {
        // Logs in with the shared password and replaces the session, so requests after this are
        // made as that user.
        UserSession.getInstance().login(ApiClient.getInstance().login(null, "secret123", email)
                .toBlocking().first().getResult().getUser(), 1);
    }

    /** A quick game played from start for an hour, ended with that score. */
    public static Game quickGame(String team, String opponent, long start, int ours, int theirs) {
        // Created and then updated by played, so the game returned is the server's copy with times
        // and score set.
        Game game = ApiClient.getService().createQuickGame(new CreateQuickGameRequest(team, opponent, "Park", 3))
                .toBlocking().first().getResult().getGame();
        return played(game, start, ours, theirs);
    }

    /** A practice with those players, played from start for an hour. */
    public static Game practice(long start, String... playerIds) {
        CreatePracticeRequest practice = new CreatePracticeRequest();
        practice.name = "Practice";
        practice.playerIds = Arrays.asList(playerIds);
        // A practice is always played to 0 to 0.
        return played(ApiClient.getInstance().send(practice).toBlocking().first().getResult().getGame(), start, 0, 0);
    }

    private static Game played(Game game, long start, int ours, int theirs) {
        UpdateSoccerGameRequest.Property played = new UpdateSoccerGameRequest.Property();
        played.setStartTime(start);
        played.setKickoffTime(start);
        // Start and kickoff coincide and the end is exactly one hour later, so with START the game
        // runs from START to START plus 3600000.
        played.setEndTime(start + 3600000L);
        // Scores are sent as strings: 2 and 1 become "2" and "1".
        played.setScoreOurs(String.valueOf(ours));
        played.setScoreTheirs(String.valueOf(theirs));
        // The server's updated game is returned, not the one passed in.
        return ApiClient.getService().updateGame(new UpdateSoccerGameRequest(game.getId(), played))
                .toBlocking().first().getResult().getGame();
    }

    /** A team of the signed-in user, who is its number 9; its id. */
    public static String team(String name) {
        String teamId = ApiClient.getInstance().createTeam(new UpdateTeamPorpertiesRequest(name, null, "1"))
                .toBlocking().first().getResult().getTeam().getId();
        SocccerCreateSubserRequest me = new SocccerCreateSubserRequest();
        me.setTeamId(teamId);
        me.setUserId(UserSession.getInstance().getUserId());
        // Number 9 is what the leaderboard test expects for the team's creator.
        me.setNumber(9);
        // Only the call's completion matters; its answer is not read.
        ApiClient.getInstance().updateSubuser(me).toBlocking().first();
        return teamId;
    }

    /** A player the team's creator adds to it; the player's id. */
    @SuppressWarnings("unchecked")
    public static String player(String teamId, String name, int number) {
        SocccerCreateSubserRequest player = new SocccerCreateSubserRequest();
        player.setTeamId(teamId);
        player.setName(name);
        player.setNumber(number);
        // The answer is read as nested maps, result then user then id; any other shape fails here
        // with a ClassCastException or NullPointerException.
        Map<String, Object> answer = (Map<String, Object>) ApiClient.getInstance().createSubuser(player).toBlocking().first();
        return (String) ((Map<String, Object>) ((Map<String, Object>) answer.get("result")).get("user")).get("id");
    }

    /** A game of the team played from start for an hour, ended with that score. */
    public static Game teamGame(String teamId, String opponent, long start, int ours, int theirs) {
        // Created with the same one-hour length that played then sets again through its start and
        // end times.
        Game game = ApiClient.getService().createTeamGame(new CreateSoccerTeamGameRequest(teamId, start, 3600000L,
                opponent, false, "Park", new String[0])).toBlocking().first().getResult().getGame();
        return played(game, start, ours, theirs);
    }

    /**
     * A player's report of the game (distance in metres, kicks, sprints, top speed in m/s), with
     * the team's report when it is a team game.
     */
    public static void report(String gameId, String userId, float distance, long kicks, long sprints, float maxSpeed) {
        UploadSoccerGameReportRequest.PlayersReportBean player = new UploadSoccerGameReportRequest.PlayersReportBean();
        // Only these figures are set on the player's report; the rest keep the bean's defaults.
        player.setUserId(userId);
        player.setTotalDistance(distance);
        player.setKicks(kicks);
        player.setSprints(sprints);
        player.setMaxSpeed(maxSpeed);
        UploadSoccerGameReportRequest request = new UploadSoccerGameReportRequest();
        request.setGameId(gameId);
        // Wrapped in an ArrayList so the request holds a mutable list rather than List.of's
        // unmodifiable one.
        request.setPlayersReport(new ArrayList<>(List.of(player)));
        // A team report carrying the player's kicks is always attached, for quick games and
        // practices too, not only team games.
        UploadSoccerGameReportRequest.TeamReportBean team = new UploadSoccerGameReportRequest.TeamReportBean();
        team.setIsTeamReport(true);
        team.setKicks(kicks);
        request.setTeamReport(team);
        ApiClient.getService().uploadGameReport(request).toBlocking().first();
    }

    /** Five seconds filmed into the file (an H.264 frame a second, each a key frame), muxed as the phone does. */
    public static void film(File file) throws IOException {
        // The file's parent directory must exist before the muxer opens it; clip creates it first.
        MediaMuxer muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // A 1280 by 720 AVC track, the same size clip later posts for the video.
        int track = muxer.addTrack(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720));
        // The track has to be added before start, and samples may be written only after it.
        muxer.start();
        MediaCodec.BufferInfo frame = new MediaCodec.BufferInfo();
        for (int second = 0; second < 5; second++) {
            // The last byte is the loop's second, so no two of the five samples are the same.
            byte[] data = {0, 0, 0, 1, 0x65, (byte) second};
            // Timestamps are in microseconds: seconds 0 to 4 give 0 to 4000000, one sample a
            // second, each flagged as a key frame.
            frame.set(0, data.length, second * 1000000L, MediaCodec.BUFFER_FLAG_KEY_FRAME);
            muxer.writeSampleData(track, ByteBuffer.wrap(data), frame);
        }
        // stop finishes the MP4 file and has to come before release.
        muxer.stop();
        muxer.release();
    }

    /** The signed-in user's heat map of the game: points around the field's corner (base), weighted. */
    public static void heatMap(String gameId, double latitude, double longitude) {
        Heatmap heatMap = new Heatmap();
        // The base is a latitude and longitude pair, in that order.
        heatMap.setBase(Arrays.asList(latitude, longitude));
        heatMap.setFullMap(Arrays.asList(Arrays.asList(0, 0, 3), Arrays.asList(10, 5, 2), Arrays.asList(20, -10, 1)));
        UpdateSoccerGameReportHeatMapRequest request = new UpdateSoccerGameReportHeatMapRequest();
        request.setGameId(gameId);
        request.setHeatMap(heatMap);
        // Stored for the signed-in user, since the request carries only the game id and the map.
        ApiClient.getService().updateGameHeatMap(request).toBlocking().first();
    }

    /**
     * A clip of the game filmed on this phone at that time (whole seconds): its file where the
     * camera leaves it, uploaded, posted, then tagged when an event is given.
     */
    public static Video clip(String gameId, long clientCreatedTime, Integer eventId, String... taggedUserIds)
            throws IOException {
        // The name comes from BitmapSaver2 for clientCreatedTime, so two clips with the same time
        // share one path.
        File file = new File(BitmapSaver2.getVideoFileName(clientCreatedTime));
        file.getParentFile().mkdirs();
        film(file);
        // The upload answers through a callback, so its file id is handed out through an
        // AtomicReference that the waiting thread reads.
        AtomicReference<String> fileId = new AtomicReference<>();
        FileUploader.uploadFile(file.getName(), file.getPath(), false, new WorkflowErrorListener() {
            @Override
            public void onResult(String id, String url) {
                fileId.set(id);
            }

            @Override
            public void onError(Exception exception) {
                // A failed upload turns into an AssertionError thrown from the callback.
                throw new AssertionError(exception);
            }
        });
        // Waits until the callback has stored an id, which the post below needs.
        com.ixbetia.eaglesoccer.Ui.until("the upload", () -> fileId.get() != null);
        PostVideoRequest post = new PostVideoRequest();
        post.setGameId(gameId);
        post.setFileId(fileId.get());
        post.setClientCreatedTime(clientCreatedTime);
        // 1280 by 720 matches the track that film wrote.
        post.setWidth(1280);
        post.setHeight(720);
        // Tagged users go as RealmString entries, one per id, in the order given.
        RealmList<RealmString> tagged = new RealmList<>();
        for (String userId : taggedUserIds) {
            RealmString id = new RealmString();
            id.setName(userId);
            tagged.add(id);
        }
        post.setTaggedUserIds(tagged);
        // The server's Video, with its id, is what the tag update below refers to.
        Video video = ApiClient.getService().postVideo(post).toBlocking().first().getResult();
        // Tagging is a separate request made only when an event is given; with null the clip keeps
        // just the tagged user ids sent in the post.
        if (eventId != null) {
            UpdateVideoTagRequest tag = new UpdateVideoTagRequest();
            tag.setMediaId(video.getId());
            tag.setTaggedEventId(eventId);
            // Here the ids go as a plain list rather than as RealmStrings.
            tag.setTaggedUserIds(Arrays.asList(taggedUserIds));
            ApiClient.getService().updateVideoTag(tag).toBlocking().first();
        }
        return video;
    }
}
