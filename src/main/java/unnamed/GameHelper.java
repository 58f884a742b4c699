/*
 * Static helpers for stored games. Each opens its own Realm through RealmManager when not handed
 * one, and closes it before returning. They create local ids, map a game id to its server id, list
 * practices with data still to upload, pick a game's cover image, merge the hand-tagged and
 * auto-tagged players of a video, and end a sync flow by opening the game.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.AutoTaggedUserIds;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Static game helpers: local game ids, sync state, cover images, tagged players, and the report
 * shown once a game's sync flow ends. Methods without a Realm parameter open and close their own.
 */
public class GameHelper {

    private static final String TAG = GameHelper.class.getSimpleName();

    private GameHelper() {
    }

    /**
     * Games made on the device get a "local_" id until the server gives them an s_id.
     */
    public static String createId() {
        // The random UUID after the prefix makes each local id distinct: "local_" followed by 36
        // characters.
        return "local_" + UUID.randomUUID().toString();
    }

    public static boolean isGameSynced(Game game) {
        return game.isDataSynced();
    }

    /**
     * Only null or an empty string fails; any other string counts as valid, local or server.
     */
    public static boolean isValidGameId(String gameId) {
        return !TextUtils.isEmpty(gameId);
    }

    /**
     * The server id stored for the game with this local or server id. The id itself when no game
     * is stored or it has no server id yet.
     */
    public static String resolveServerId(String gameId) {
        Realm realm = RealmManager.getInstance().getRealm();
        Game game = RealmManager.getInstance().getGame(gameId, realm);
        // A game stored under a local id whose s_id is set returns that s_id. An id with no stored
        // game, or an empty s_id, comes back unchanged.
        String serverId = game == null || TextUtils.isEmpty(game.getS_id()) ? gameId : game.getS_id();
        // The result is a plain String, so it stays valid after the Realm closes.
        realm.close();
        return serverId;
    }

    /**
     * Detached copies of the games whose data has not reached the server yet: the unsynced
     * practices that were kicked off (one just created, not yet started, has no data).
     */
    public static List<Game> findUnuploadedGames() {
        Realm realm = RealmManager.getInstance().getRealm();
        List<Game> games = new ArrayList<>();
        // These games are read after realm.close below, which relies on getUnsyncedPracticeGames
        // returning detached objects.
        for (Game game : RealmManager.getInstance().getUnsyncedPracticeGames(realm)) {
            // A kickoff time of 0 marks a practice that was never started and has no data to
            // upload.
            if (game.getKickoffTime() != 0) {
                games.add(game);
            }
        }
        realm.close();
        return games;
    }

    /**
     * The locally stored thumbnail of the game, else its cover image url.
     */
    public static String getCoverImage(Realm realm, Game game) {
        String thumbPath = RealmManager.getInstance().getGameThumbPath(realm, game.getId());
        // An empty or null thumbnail path falls back to the cover image url.
        return TextUtils.isEmpty(thumbPath) ? game.getCoverImageUrl() : thumbPath;
    }

    /**
     * The players tagged on the video by hand, followed by those the kick auto-tagging stored for
     * it, each once.
     */
    public static List<String> collectTaggedUserIds(Video video) {
        // The hand-tagged ids come first and keep their order; auto-tagged ones are appended after
        // them.
        List<String> userIds = RealmListConverter.toStringList(video.getTaggedUserIds());
        Realm realm = RealmManager.getInstance().getRealm();
        AutoTaggedUserIds autoTagged = RealmManager.getInstance().getAutoTaggedUserIds(realm, video.getGameId(),
                video.getPlayingTime());
        realm.close();
        if (autoTagged != null) {
            for (String userId : RealmListConverter.toStringList(autoTagged.getTaggedUserIds())) {
                // contains keeps each id once: hand-tagged [a, b] and auto-tagged [b, c] give [a,
                // b, c].
                if (!userIds.contains(userId)) {
                    userIds.add(userId);
                }
            }
        }
        return userIds;
    }

    /**
     * Ends the sync flow of a game. With openReport the game opens through FetchGameActivity, which
     * shows the report of an ended game; the sync flows that move on to another game pass false.
     */
    public static void publishGameCard(Activity activity, String gameId, boolean synced, boolean openReport) {
        // synced is only logged; it never changes what the method does.
        AppLogger.logDebugIfVerbose(TAG, "publishGameCard() gameId = " + gameId + ", synced = " + synced);
        if (openReport) {
            // Without openReport the method only logs, and no screen opens.
            ActivityNavigator.openFetchGame(activity, gameId, 1);
        }
    }
}
