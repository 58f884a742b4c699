/*
 * Each test opens a store for its own user id through storeOf, so no test sees another's games. It
 * saves Game or Video objects through RealmManager, reads them back with the same Realm and closes
 * it at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The local store's rules that the game jobs rest on, through RealmManager as the app calls it. */
@RunWith(AppTestRunner.class)
public class RealmManagerTest {

    /**
     * Only id and updatedAt are set; several tests hinge on how saveGame compares updatedAt
     * between copies with the same id.
     */
    private static Game game(String id, long updatedAt) {
        Game game = new Game();
        game.setId(id);
        game.setUpdatedAt(updatedAt);
        return game;
    }

    /** The store of this user, as the app opens it after a log-in. */
    private static Realm storeOf(String userId) {
        // The user id must be set before resetConfiguration; eachUserHasItsOwnStore shows the
        // store then opened belongs to that user.
        PreferenceStore.setCurrentUserId(userId);
        RealmManager.resetConfiguration();
        return RealmManager.getInstance().getRealm();
    }

    @Test
    public void serverGameIsFoundByItsIdAndAnOlderCopyIsDropped() {
        Realm realm = storeOf("user1");
        RealmManager.getInstance().saveGame(realm, game("g1", 20));
        Game older = game("g1", 10);
        older.setName("older");
        // This copy has updatedAt 10, older than the stored 20, so the stored game must survive:
        // still updatedAt 20, and still one game in all.
        RealmManager.getInstance().saveGame(realm, older);

        Game found = RealmManager.getInstance().getGameCopy("g1", realm);
        assertNotNull(found);
        assertEquals("g1", found.getS_id());
        assertEquals(20, found.getUpdatedAt());
        assertEquals(1, RealmManager.getInstance().getAllGames(realm).size());
        realm.close();
    }

    @Test
    public void deletingAServerGameTakesItsVideosButKeepsLocalGames() {
        Realm realm = storeOf("user2");
        RealmManager.getInstance().saveGame(realm, game("g2", 1));
        // The ids with the local_ prefix are the games the deletion must leave in place.
        RealmManager.getInstance().saveGame(realm, game("local_g3", 1));
        Video video = new Video();
        video.setPrimaryKey("v1");
        video.setGameId("g2");
        RealmManager.getInstance().saveRealmObject(realm, video);

        RealmManager.getInstance().deleteGameData(realm, "g2");
        // Run on both ids: g2 and its video go, while local_g3 is still found afterwards.
        RealmManager.getInstance().deleteGameData(realm, "local_g3");

        assertNull(RealmManager.getInstance().getGame("g2", realm));
        assertTrue(RealmManager.getInstance().getVideosByGame("g2", realm).isEmpty());
        assertNotNull(RealmManager.getInstance().getGame("local_g3", realm));
        realm.close();
    }

    @Test
    public void eachUserHasItsOwnStore() {
        Realm realm = storeOf("userA");
        RealmManager.getInstance().saveGame(realm, game("gA", 1));
        realm.close();

        realm = storeOf("userB");
        // userA's game is absent from userB's store even though the same manager is used.
        assertNull(RealmManager.getInstance().getGame("gA", realm));
        realm.close();
    }

    @Test
    public void serverCopyWithoutCoverKeepsTheStoredCoverImage() {
        Realm realm = storeOf("user4");
        Game first = game("g4", 1);
        first.setCoverImageUrl("http://img/cover.jpg");
        RealmManager.getInstance().saveGame(realm, first);
        // The second copy is newer (updatedAt 2) but has no cover, and the merged game keeps the
        // cover from the first save.
        RealmManager.getInstance().saveGame(realm, game("g4", 2));

        Game merged = RealmManager.getInstance().getGame("g4", realm);
        assertEquals("http://img/cover.jpg", merged.getCoverImageUrl());
        realm.close();
    }

    @Test
    public void teamGameWithoutServerIdIsNotAnUnsyncedPractice() {
        Realm realm = storeOf("user5");
        // A local_ game without the practice flag must not be listed, so only local_practice comes
        // back.
        RealmManager.getInstance().saveGame(realm, game("local_team", 1));
        Game practice = game("local_practice", 1);
        practice.setPractice(true);
        RealmManager.getInstance().saveGame(realm, practice);

        List<Game> unsynced = RealmManager.getInstance().getUnsyncedPracticeGames(realm);
        assertEquals(1, unsynced.size());
        assertEquals("local_practice", unsynced.get(0).getId());
        realm.close();
    }
}
