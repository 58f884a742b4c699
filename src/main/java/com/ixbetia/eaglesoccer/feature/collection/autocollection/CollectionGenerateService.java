/*
 * IntentService that builds highlight collections for one game id and records success in Realm. It
 * reads the game report and the pending status list that VideoCollectionQueueService stored,
 * reaching that service through ServiceHolder. The queue service stores the report before it
 * starts this service, so the order of those two steps matters. For game type 1, an existing
 * collection video of type 1 or 5 marks the team entry done and skips team generation. The
 * collection status is saved as true only when both team and player generation succeed. onDestroy
 * cancels any generator still held.
 */
package com.ixbetia.eaglesoccer.feature.collection.autocollection;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import unnamed.AppLogger;
import unnamed.CollectionStatusEntity;
import unnamed.HighlightCollectionManager;
import unnamed.RealmManager;
import unnamed.ServiceHolder;

public class CollectionGenerateService extends IntentService {

    private static final String logTag = "videotest-" + CollectionGenerateService.class.getSimpleName();

    private HighlightCollectionManager generator;

    public CollectionGenerateService() {
        super(logTag);
        // Registers this instance where other code can reach it; the last one constructed wins.
        ServiceHolder.collectionGenerateService = this;
        AppLogger.logDebugIfVerbose(logTag, "constructor() " + ServiceHolder.collectionGenerateService);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebugIfVerbose(logTag, "CollectionGenerateService onDestroy() ");
        // Stops an unfinished run when the service is torn down and drops the reference.
        if (generator != null) {
            generator.cancelCollection();
            generator = null;
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        AppLogger.logDebugIfVerbose(logTag, "onStart()");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logDebugIfVerbose(logTag, "onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logDebugIfVerbose(logTag, "onBind()");
        return super.onBind(intent);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        AppLogger.logDebugIfVerbose(logTag, "onHandleIntent()");

        String gameId = workIntent.getStringExtra("gameId");
        // A new manager for each intent, kept in a field so onDestroy can cancel it.
        generator = new HighlightCollectionManager();

        // Null when the queue service stored no report for this id, and then the intent does
        // nothing.
        GameReportEntity gameReport = ServiceHolder.collectionQueueService.getGameReport(gameId);
        if (gameReport != null) {
            // The pending list passed here is the live list shared with the queue service.
            generator.generateCollections(gameReport, ServiceHolder.collectionQueueService.getPendingCollections(gameId));
            AppLogger.logDebugIfVerbose(logTag, "GameReportEntity result === " + gameReport.getResult());
            if (gameReport.getResult() != null) {
                int gameType = gameReport.getResult().getGame().getGameType();
                List<Video> collections = gameReport.getResult().getVideos().collections;
                // only game type 1 needs the team collection check below
                boolean isAtomic = gameType != 1;

                // Example: a type 1 game whose collections include a video of collectionType 5
                // sets every "-1" entry to status 4 and sets isAtomic, so team generation is
                // skipped.
                if (!isAtomic) {
                    for (Video video : collections) {
                        if (video.isCollection()) {
                            if (video.getCollectionType() == 1 || video.getCollectionType() == 5) {
                                Iterator<CollectionStatusEntity> iter = ServiceHolder.collectionQueueService.getPendingCollections(gameId).iterator();
                                while (iter.hasNext()) {
                                    CollectionStatusEntity item = iter.next();
                                    // "-1" is the team entry that enqueueGame adds first for type
                                    // 1 games.
                                    if (item.userId.equals("-1")) {
                                        // Status 4 is neither 0 nor 1, so hasPendingCollections
                                        // stops counting this entry.
                                        item.status = 4;
                                    }
                                }
                                isAtomic = true;
                            }
                        }
                    }
                }

                boolean teamGenerated;
                if (isAtomic) {
                    // Games with no team collection to build, or whose team collection already
                    // exists, count as team done.
                    teamGenerated = true;
                } else {
                    teamGenerated = generator != null ? generator.generateTeamCollection(gameReport) : false;
                }

                boolean playersGenerated;
                if (generator != null) {
                    playersGenerated = generator.generatePlayerCollections(gameReport);
                } else {
                    playersGenerated = false;
                }

                // Both results must be true; a failure saves nothing and only logs, leaving the
                // stored status as it was.
                if (teamGenerated && playersGenerated) {
                    Realm realm = RealmManager.getInstance().getRealm();
                    RealmManager.getInstance().saveCollectionStatus(gameId, realm, true);
                    // Closes the Realm instance opened just above.
                    realm.close();
                    AppLogger.logDebugIfVerbose(logTag, "collection status true...");
                } else {
                    AppLogger.logDebugIfVerbose(logTag, "collection status false...");
                }
            }
        }
    }
}
