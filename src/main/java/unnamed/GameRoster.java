/*
 * Cleans up lineups of player ids and stores them in Realm as a game's GamePlayerInfo record.
 * parseLineup splits comma-joined entries into one RealmString per id. saveLineup writes such a
 * list in one transaction and creates the game's record on its first save.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.GamePlayerInfo;

import java.util.LinkedHashSet;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * A game's lineup, the ids of the players in it, kept as its GamePlayerInfo record.
 */
public class GameRoster {

    /**
     * The player ids of a lineup as a new, unmanaged list: an entry may hold several ids
     * separated by commas; blanks and repeats are dropped. Null gives an empty list.
     */
    public static RealmList<RealmString> parseLineup(RealmList<RealmString> lineup) {
        // LinkedHashSet drops repeats but keeps first-seen order: the entries "a, b" and "b,c"
        // give a, b, c.
        Set<String> ids = new LinkedHashSet<>();
        if (lineup != null) {
            for (RealmString entry : lineup) {
                if (entry == null || entry.getName() == null) continue;
                for (String id : entry.getName().split(",")) {
                    // The piece is trimmed before the check, so blank pieces such as the empty one
                    // in "a,,b" are dropped.
                    if (!TextUtils.isEmpty(id.trim())) {
                        ids.add(id.trim());
                    }
                }
            }
        }
        // A RealmList made with new is unmanaged, so it can be filled and returned without a Realm
        // or a transaction.
        RealmList<RealmString> result = new RealmList<>();
        for (String id : ids) {
            RealmString item = new RealmString();
            item.setName(id);
            result.add(item);
        }
        return result;
    }

    /**
     * Stores the lineup as the game's GamePlayerInfo, replacing the one stored before.
     */
    public static void saveLineup(final String gameId, final RealmList<RealmString> playerIds) {
        // executeTransaction runs on this thread before returning, and finally closes the Realm
        // even if the transaction throws.
        Realm realm = RealmManager.getInstance().getRealm();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // If several records share the gameId, only the first one found is updated.
                    GamePlayerInfo info = realm.where(GamePlayerInfo.class).equalTo("gameId", gameId).findFirst();
                    if (info == null) {
                        // On the first save for this game a record is created and tied to it by
                        // gameId.
                        info = realm.createObject(GamePlayerInfo.class);
                        info.setGameId(gameId);
                    }
                    // New RealmString objects are built from the names, so the caller's list is
                    // never attached to the record. A null list stores an empty lineup.
                    RealmList<RealmString> ids = new RealmList<>();
                    if (playerIds != null) {
                        for (RealmString id : playerIds) {
                            RealmString copy = new RealmString();
                            copy.setName(id.getName());
                            ids.add(copy);
                        }
                    }
                    // The new list replaces the earlier ids; it is not appended to them.
                    info.setGamePlayerids(ids);
                }
            });
        } finally {
            realm.close();
        }
    }
}
