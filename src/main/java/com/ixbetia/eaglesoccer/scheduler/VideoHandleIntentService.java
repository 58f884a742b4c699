/*
 * Uploads the video files of one game, chosen by the gameId extra, when an intent with the upload
 * action arrives. The game must exist, and a game whose id starts with local_ must already have a
 * server id. Then each stored video of that game is handed to the API client. Its callback only
 * logs the outcome.
 */
package com.ixbetia.eaglesoccer.scheduler;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

import io.realm.Realm;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.RealmManager;
import unnamed.TransferCallback;

public class VideoHandleIntentService extends IntentService {

    private final static String TAG = VideoHandleIntentService.class.getCanonicalName();

    private static VideoHandleIntentService instance;

    public VideoHandleIntentService() {
        super(VideoHandleIntentService.class.getCanonicalName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        String gameId = intent.getStringExtra("gameId");
        // The action is compared exactly, and any other action does nothing.
        if (action.equals("upload_video")) {
            uploadGameVideos(gameId);
        } else if (action.equals("download_video")) {
            // downloads are not handled here
        }
    }

    private void uploadGameVideos(String gameId) {
        Realm realm = RealmManager.getInstance().openRealm();
        Game game = RealmManager.getInstance().findGameById(gameId, realm);
        if (game == null) {
            realm.close();
            return;
        }
        // Videos of a local game with no server id are not sent, so they stay stored until a later
        // intent finds the id set.
        if (game.getId().startsWith("local_") && TextUtils.isEmpty(game.getS_id())) {
            realm.close();
            return;
        }
        List<Video> videos = RealmManager.getInstance().getVideosByGame(gameId, realm);
        for (Video v : videos) {
            uploadVideo(v);
        }
        realm.close();
    }

    private void uploadVideo(Video video) {
        if (video == null) return;
        // The video is identified by its primary key; success and failure are only logged, so
        // nothing here retries a failed upload.
        ApiClient.getInstance().uploadVideoFile(video.getPrimaryKey(), true, new TransferCallback() {
            @Override
            public void onSuccess() {
                AppLogger.logDebugIfVerbose(TAG, "success");
            }

            @Override
            public void onFail() {
                AppLogger.logDebugIfVerbose(TAG, "fail");
            }
        });
    }
}
