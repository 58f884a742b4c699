/*
 * Saves games to the device's Realm through RealmManager, behind one lazily created shared
 * instance; each save opens its own Realm and closes it afterwards, so callers hold no Realm
 * between calls.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;

import io.realm.Realm;

/**
 * The local game store the game repository saves fetched and created games to.
 */
public class LocalStoreProvider {

    private static LocalStoreProvider instance;

    private LocalStoreProvider() {
    }

    public static synchronized LocalStoreProvider getInstance() {
        if (instance == null) {
            instance = new LocalStoreProvider();
        }
        return instance;
    }

    /**
     * Stores the game, replacing a stored one with its id; its server id is kept as s_id. The Realm
     * is opened and closed here, on the calling thread.
     */
    public void saveGame(Game game) {
        if (game == null) return;
        // A game without s_id gets its own id copied in, which changes the caller's object before
        // it is stored.
        if (game.getS_id() == null) {
            game.setS_id(game.getId());
        }
        Realm realm = RealmManager.getInstance().openRealm();
        // The finally block closes the Realm even when saving throws.
        try {
            RealmManager.getInstance().saveObject(realm, game);
        } finally {
            realm.close();
        }
    }
}
