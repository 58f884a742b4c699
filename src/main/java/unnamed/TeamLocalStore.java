/*
 * Reads all stored teams through RealmManager, with a Realm that is closed before the method
 * returns.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Team;

import java.util.List;

import io.realm.Realm;

/**
 * The teams stored on this device, for the team-game repository.
 */
public class TeamLocalStore {

    /**
     * Detached copies of every stored team. The Realm is opened and closed here.
     */
    public List<Team> getTeams() {
        Realm realm = RealmManager.getInstance().getRealm();
        try {
            return RealmManager.getInstance().getAllTeams(realm);
        } finally {
            // Closed in finally, so the Realm is also closed when getAllTeams throws.
            realm.close();
        }
    }
}
