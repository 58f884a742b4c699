/*
 * Base for tasks that upload one game's report. A subclass calls prepareUpload when it starts and
 * finishUpload once the upload succeeded. finishUpload marks the game synced, in its held copy and
 * in Realm, and logs how long the upload took. Callback lets a listener learn that the upload
 * ended.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;

import io.realm.Realm;

/**
 * Base of the tasks that upload one game's report; a finished upload marks the game synced.
 */
public abstract class GameReportCallbacks {

    /**
     * Told once per upload that it is over, successful or not, with the game's id.
     */
    public interface Callback {
        void onFinished(String gameId);
    }

    private static final String TAG = GameReportCallbacks.class.getSimpleName();

    /**
     * The game is marked synced outside any transaction, so it must be an unmanaged object.
     */
    protected Game game;

    /**
     * Set by prepareUpload. If finishUpload runs without it, this stays 0 and the logged time is
     * the whole clock value.
     */
    private long uploadStartedAt;

    public GameReportCallbacks(Game game) {
        this.game = game;
    }

    protected void prepareUpload() {
        uploadStartedAt = System.currentTimeMillis();
        AppLogger.logDebugIfVerbose(TAG, "uploading the report of game " + game.getId());
    }

    /**
     * Marks the game as synced, in the store and in the held copy.
     */
    protected void finishUpload() {
        // The held copy is updated first, so it reads as synced even when no stored game is found.
        game.setDataSynced(true);
        Realm realm = RealmManager.getInstance().openRealm();
        try {
            final Game stored = RealmManager.getInstance().getGame(game.getId(), realm);
            // A game no longer stored is marked only in the held copy.
            if (stored != null) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        stored.setDataSynced(true);
                    }
                });
            }
        } finally {
            realm.close();
        }
        AppLogger.logDebugIfVerbose(TAG, "uploaded the report of game " + game.getId() + " in "
                + (System.currentTimeMillis() - uploadStartedAt) + " ms");
    }
}
