/*
 * Re-sends locally stored game data to the server, one intent at a time, on the service's worker
 * thread. An intent with a game id uploads just that game. One without an id uploads every
 * unsynced game that has a report and then resends tags for videos whose tags were not uploaded.
 * Game creation is waited on through a latch, one game after another, while tag requests are sent
 * without waiting for an answer.
 */
package com.ixbetia.eaglesoccer.scheduler;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.network.request.UpdateVideoTagRequest;

import io.realm.Realm;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.functions.Actions;

import unnamed.ApiClient;
import unnamed.GameHelper;
import unnamed.GameUploader;
import unnamed.RealmListConverter;
import unnamed.RealmManager;

public class ReUploadIntentService extends IntentService {
    public ReUploadIntentService() {
        super(ReUploadIntentService.class.getCanonicalName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String gameId = intent.getStringExtra("game_id");
        // A missing or empty id selects the full catch-up pass instead of a single game.
        if (TextUtils.isEmpty(gameId)) {
            uploadUnfinishedGames();
            reUploadVideoTags();
        } else {
            Realm realm = RealmManager.getInstance().openRealm();
            Game game = RealmManager.getInstance().findGameById(gameId, realm);
            realm.close();
            uploadNewGame(game);
        }
    }

    /**
     * Waits for the game's creation on the server, so that the next intent, run after this one,
     * finds the server id it kept and does not create the game again. A game no longer stored
     * has nothing to upload (and no callback comes).
     */
    private void uploadNewGame(Game game) {
        if (game == null) {
            return;
        }
        CountDownLatch created = new CountDownLatch(1);
        GameUploader.getInstance().uploadNewGame(game, created::countDown);
        try {
            created.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the worker thread can still see it; the method then
            // returns without waiting for creation to finish.
            Thread.currentThread().interrupt();
        }
    }

    private void uploadUnfinishedGames() {
        Realm realm = RealmManager.getInstance().openRealm();
        List<Game> games = RealmManager.getInstance().getAllGames(realm);
        for (int i = 0; i < games.size(); i++) {
            Game game = games.get(i);
            GameReport report = RealmManager.getInstance().getGameReport(game.getId(), realm);
            // A game is resent only when both checks pass: for example, an unsynced game with no
            // stored report is skipped, and so is a synced game with a report.
            if (!GameHelper.isGameSynced(game) && report != null) {
                uploadNewGame(game);
            }
        }
        // The realm stays open through the loop because the games list and their reports are read
        // from it.
        realm.close();
    }

    private void reUploadVideoTags() {
        Realm realm = RealmManager.getInstance().openRealm();
        List<Video> videos = RealmManager.getInstance().getVideosNotTagUploaded(realm);
        realm.close();
        for (Video video : videos) {
            UpdateVideoTagRequest request = buildVideoTagRequest(video);
            // Nothing waits for the answer; subscribing sends the request.
            ApiClient.getInstance().updateVideoTag(request)
                    .subscribe(Actions.empty(), Actions.empty());
        }
    }

    /**
     * Copies the video's id, tagged event and tagged users into a request, turning the stored user
     * list into plain strings.
     */
    private UpdateVideoTagRequest buildVideoTagRequest(Video video) {
        UpdateVideoTagRequest request = new UpdateVideoTagRequest();
        request.setMediaId(video.getId());
        request.setTaggedEventId(video.getTaggedEventId());
        request.setTaggedUserIds(RealmListConverter.toStringList(video.getTaggedUserIds()));
        return request;
    }
}
