/*
 * Reads a stored player from the device's Realm through RealmManager, behind one lazily created
 * shared instance, and returns a copy that outlives the Realm it came from.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;

import io.realm.Realm;

/**
 * Local side of the nearby-games repository: answers from what the device already stores, such as
 * the creator of a recommended game.
 */
public class NearbyClientProvider {

    private static NearbyClientProvider instance;

    private NearbyClientProvider() {
    }

    public static NearbyClientProvider getInstance() {
        if (instance == null) {
            instance = new NearbyClientProvider();
        }
        return instance;
    }

    /**
     * A detached copy of the stored player, or null when none has this id. The Realm is opened and
     * closed here.
     */
    public Player getPlayer(String playerId) {
        Realm realm = RealmManager.getInstance().getRealm();
        // The copy is taken before close, since objects read from a Realm cannot be used after it
        // closes; a missing player passes through as null.
        Player player = RealmManager.getInstance().copyOrNull(RealmManager.getInstance().getPlayerById(playerId, realm),
                realm);
        realm.close();
        return player;
    }
}
