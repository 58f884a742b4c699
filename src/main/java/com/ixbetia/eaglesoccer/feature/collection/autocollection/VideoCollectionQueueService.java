/*
 * IntentService that, for a game id, walks the collection statuses stored in Realm, builds each
 * game's report, queues per-user pending entries, and starts CollectionGenerateService for the
 * game. Pending entries live in a static map shared by every instance and read by the static
 * hasPendingCollections. Reports live in an instance map that the generate service reads through
 * ServiceHolder, where the constructor registers this instance. The loop stops at the end of the
 * statuses or at the first one whose game is gone, and it closes the Realm on both paths.
 */
package com.ixbetia.eaglesoccer.feature.collection.autocollection;

import android.app.IntentService;
import android.content.Intent;

import com.ixbetia.eaglesoccer.database.entity.local.CollectionStatusRealm;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.CollectionStatusEntity;
import unnamed.GameReportAssembler;
import unnamed.RealmManager;
import unnamed.ServiceHolder;
import unnamed.UserSession;

public class VideoCollectionQueueService extends IntentService {

	private static final String logTag = "videotest-" + VideoCollectionQueueService.class.getSimpleName();

	/**
	 * Maps a game id to one status entry per user; entries start at 0, and
	 * CollectionGenerateService may set the team entry to 4.
	 */
	private static volatile Map<String, List<CollectionStatusEntity>> pendingCollections = new HashMap<>();
	/**
	 * Reports keyed by game id, replaced on each pass and read by CollectionGenerateService.
	 */
	private volatile Map<String, GameReportEntity> gameReports = new HashMap<>();

	public VideoCollectionQueueService() {
		super(VideoCollectionQueueService.class.getName());
		ServiceHolder.collectionQueueService = this;
		AppLogger.logDebugIfVerbose(logTag, "constructor() " + ServiceHolder.collectionQueueService);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLogger.logDebugIfVerbose(logTag, "VideoCollectionQueueService onDestroy() ");
	}

	/**
	 * Returns true at the first entry with status 0 or 1 in any game. Example: entries [4, 0] give
	 * true, and entries [4, 4] give false.
	 */
	public static boolean hasPendingCollections() {
		for (String gameId : pendingCollections.keySet()) {
			List<CollectionStatusEntity> statuses = pendingCollections.get(gameId);
			if (statuses != null) {
				for (CollectionStatusEntity status : statuses) {
					// status 0 or 1 means the collection is not done yet
					if (status.status != 0 && status.status != 1) {
						continue;
					}
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onHandleIntent(Intent workIntent) {
		AppLogger.logDebugIfVerbose(logTag, "onHandleIntent");
		Realm realm = RealmManager.getInstance().getRealm();
		String gameId = workIntent.getStringExtra("gameId");

		List<CollectionStatusRealm> collections = RealmManager.getInstance().getCollectionStatuses(gameId, realm);
		AppLogger.logDebugIfVerbose(logTag, "onHandleIntent() 0000");
		Iterator<CollectionStatusRealm> iterator = collections.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				AppLogger.logDebugIfVerbose(logTag, "onHandleIntent() 4444");
				realm.close();
				break;
			}
			CollectionStatusRealm item = iterator.next();
			Game game = RealmManager.getInstance().getGame(item.getGameId(), realm);
			// A status whose game no longer exists is deleted and ends the loop, so the statuses
			// after it wait for a later intent.
			if (game == null) {
				RealmManager.getInstance().deleteCollectionStatus(item.getGameId());
				AppLogger.logDebugIfVerbose(logTag, "onHandleIntent() 1111");
				realm.close();
				break;
			}
			// Built for every status item, even when a report for the game is already cached.
			GameReportEntity gameReport = GameReportAssembler.getInstance().buildGameReport(new FetchGameReportRequest(game.getId(), ""));
			// Entries are created only for a game seen for the first time; enqueueGame also
			// returns early on a known id.
			if (!gameReports.containsKey(game.getId())) {
				AppLogger.logDebugIfVerbose(logTag, "onHandleIntent() 2222");
				enqueueGame(game);
			}

			AppLogger.logDebugIfVerbose(logTag, "onHandleIntent() 3333");
			// Stored before the generate service starts, so its getGameReport call finds this
			// report.
			gameReports.put(game.getId(), gameReport);
			ActivityNavigator.startCollectionGenerateService(this, game.getId());
		}


	}

	public void enqueueGame(Game game) {
		// A repeat enqueue keeps the existing entries and their statuses.
		if (pendingCollections.containsKey(game.getId())) {
			return;
		}

		if (pendingCollections.get(game.getId()) == null) {
			String userId;
			List<CollectionStatusEntity> collectionStatusEntities = new ArrayList<>();
			RealmList<Player> players = game.getPlayers();
			// Example: a type 1 game with three players gets four entries, the team entry "-1"
			// first and then one per player.
			if (game.getGameType() == 1) {
				collectionStatusEntities.add(newCollectionStatus("-1", game.getId()));
				for (Player player : players) {
					collectionStatusEntities.add(newCollectionStatus(player.getId(), game.getId()));
				}

			} else if (game.getGameType() == 2) {

				// Type 2 games get only the signed-in user's entry, and none if that user is not
				// among the players.
				for (Player player : players) {
					userId = player.getId();
					if (UserSession.getInstance().getUserId().equals(userId)) {
						collectionStatusEntities.add(newCollectionStatus(userId, game.getId()));
						break;
					}
				}
			}

			// An empty list is stored too, so the game still counts as enqueued and
			// hasPendingCollections finds nothing for it.
			pendingCollections.put(game.getId(), collectionStatusEntities);
		}
	}

	/**
	 * New entries start at status 0, which hasPendingCollections counts as pending.
	 */
	private CollectionStatusEntity newCollectionStatus(String userId, String gameId) {
		CollectionStatusEntity status = new CollectionStatusEntity();
		status.status = 0;
		status.userId = userId;
		status.gameId = gameId;
		return status;
	}

	public GameReportEntity getGameReport(String gameId) {
		return gameReports.get(gameId);
	}

	/**
	 * Returns the live list, which callers may change, or null when the game was never enqueued.
	 */
	public List<CollectionStatusEntity> getPendingCollections(String gameId) {
		return pendingCollections.get(gameId);
	}

	/**
	 * Same list as getPendingCollections.
	 */
	public List<CollectionStatusEntity> getCollectionStatuses(String gameId) {
		return getPendingCollections(gameId);
	}
}
