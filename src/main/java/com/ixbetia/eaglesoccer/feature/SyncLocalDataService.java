/*
 * Background intent service that, for each handled intent, starts uploading stored game reports
 * and videos whose id is null. Each list is copied out of Realm and used as a queue: the head item
 * is submitted, and its callback removes it and recurses, so items go one at a time in list order.
 * Reports for practice games are dropped without upload. The constructor publishes the instance
 * through ServiceHolder.syncService.
 */
package com.ixbetia.eaglesoccer.feature;

import android.app.IntentService;
import android.content.Intent;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import unnamed.AppLogger;
import unnamed.GameReportCallbacks;
import unnamed.GameUploader;
import unnamed.RealmManager;
import unnamed.ServiceHolder;
import unnamed.VideoUploader;

public class SyncLocalDataService extends IntentService {

    private static final String TAG = SyncLocalDataService.class.getSimpleName();

    public SyncLocalDataService() {
        super(TAG);
        ServiceHolder.syncService = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebugIfVerbose(TAG, "SyncLocalDataService onDestroy()");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Realm realm = RealmManager.getInstance().openRealm();
        // copyFromRealm returns unmanaged copies, so the list stays usable in the upload callbacks
        // after realm.close() below.
        syncGameReports(realm.copyFromRealm(RealmManager.getInstance().queryAll(realm, GameReport.class)));

        // Only videos whose id field is null are selected for upload.
        RealmResults<Video> videoRealmResults = RealmManager.getInstance().queryAll(realm, Video.class)
            .where().isNull("id").findAll();
        AppLogger.logDebugIfVerbose(TAG, "SyncLocalDataService this = " + this);
        uploadVideos(realm.copyFromRealm(videoRealmResults));

        realm.close();
    }

    /**
     * Both callbacks remove the head and recurse, so a failed video is not retried in this pass.
     * The chain ends when the list is empty.
     */
    private void uploadVideos(final List<Video> videos) {
        if (videos.size() > 0) {
            Video video = videos.get(0);
            VideoUploader.getInstance().submitVideo(video, new VideoUploader.VideoCallback() {
                @Override
                public void onSuccess(String newServerID) {
                    removeFirstVideo(videos);
                }

                @Override
                public void onFailure() {
                    removeFirstVideo(videos);
                }
            });
        }
    }

    private void removeFirstVideo(List<Video> videos) {
        videos.remove(0);
        uploadVideos(videos);
    }

    /**
     * Each report is handled after the previous one finishes. A null or empty list ends the chain.
     */
    private void syncGameReports(final List<GameReport> reports) {
        if(reports != null && reports.size() > 0) {
            GameReport report = reports.get(0);

            boolean isPractice = false;

            // A separate Realm is opened just for the game lookup and closed before uploading. A
            // missing game counts as not practice.
            Realm realm = RealmManager.getInstance().openRealm();
            Game game = RealmManager.getInstance().getGame(report.getGameID(), realm);
            if(game != null && game.isPractice()) {
                isPractice = true;
            }
            realm.close();

            // A practice game is passed over, and the pass goes on with the reports after it.
            if (isPractice) {
                reports.remove(0);
                syncGameReports(reports);
                return;
            }

            // Only onFinished advances the queue, so the next report waits until this callback
            // runs.
            GameUploader.getInstance().processGame(report.getGameID(), new GameReportCallbacks.Callback() {
                @Override
                public void onFinished(String newServerID) {
                    reports.remove(0);
                    syncGameReports(reports);
                }
            });
        }
    }

}
