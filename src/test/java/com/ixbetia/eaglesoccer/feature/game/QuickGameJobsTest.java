/*
 * Runs the quick game flows: finding, creating, joining, publishing and closing a game. A test
 * logs in one account to publish a game, then logs in as a second account to find it from Home, by
 * its code or from the nearby list. Other tests create a game on this phone and follow it to the
 * tracking screen. Screens are opened with Robolectric and chained through the shared started,
 * opened and routedTo helpers. Results are checked in three places: the local store, the server,
 * and the sensors' in-game state.
 */
package com.ixbetia.eaglesoccer.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.game.view.FetchGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.QuickGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.QuickGameTrackingActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.network.request.CreateQuickGameRequest;
import com.ixbetia.eaglesoccer.network.request.PublishSoccerGameRequest;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApiClient;
import unnamed.PreferenceStore;
import unnamed.RealmManager;

/**
 * Quick games with the foot sensors' stand-in (jobs E1 to E4 and E12): Home's recommendations and
 * my own game resumed, a quick game started once the sensor is connected, joined by its code or
 * from the nearby list, published, unpublished and closed before kick-off.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickGameJobsTest extends GameJobs {

    /** A quick game that the logged-in user made here and published; returns its join code. */
    private static String publishedGame(String opponent) {
        // Created under whichever account is logged in at the time, at the same coordinates as the
        // phone, so that the game counts as nearby.
        String gameId = ApiClient.getService().createQuickGame(new CreateQuickGameRequest("Lions", opponent, "Park", 3))
                .toBlocking().first().getResult().getGame().getId();
        // Returns the code other accounts use to join, not the game id.
        return ApiClient.getService().publishQuickGame(new PublishSoccerGameRequest(gameId,
                Arrays.asList(31.23, 121.47))).toBlocking().first().getResult().getGameCode();
    }

    /** Home → Quick game, the sensor pair connected: "I'm ready" is enabled. */
    private QuickGameActivity quickGame() {
        // The sensors are paired on the account before the screen opens, because Ready only
        // becomes enabled once they connect.
        pairOnTheAccount();
        // has_nearby is passed as true, as Home passes it when nearby games exist.
        QuickGameActivity quick = Robolectric.buildActivity(QuickGameActivity.class,
                new Intent().putExtra("has_nearby", true)).setup().get();
        Ui.waitFor("I'm ready", () -> quick.findViewById(R.id.btn_ready).isEnabled());
        return quick;
    }

    /** Quick start: the opponent typed, "I'm ready"; the game's tracking screen. */
    private ActivityController<QuickGameTrackingActivity> startedQuickGame() {
        QuickGameActivity quick = quickGame();
        ((CommonCellView) quick.findViewById(R.id.view_opponent)).getEditText().setText("Hawks");
        Ui.click(quick.findViewById(R.id.btn_ready));
        // Ready leads through FetchGameActivity to tracking; the controller is returned so a test
        // can end the screen's lifecycle.
        return started(opened(quick, FetchGameActivity.class), QuickGameTrackingActivity.class);
    }

    private static List<String> playerIds(Game game) {
        List<String> ids = new ArrayList<>();
        // Ids in the order the game lists its players.
        for (Player player : game.getPlayers()) {
            ids.add(player.getId());
        }
        return ids;
    }

    @Test
    public void homeRecommendsANearbyGameWithItsCreatorsName() {
        logIn("lee@example.org", "Lee");
        // The first account publishes a game before the second account logs in, so Home sees a
        // nearby game made by someone else.
        publishedGame("Tigers");
        logIn("kim@example.org", "Kim");
        // Marked accepted before Home is built.
        PreferenceStore.setGdprAccepted(true);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            see(main.get(), "Lee started a game nearby. Join them!");
        } finally {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void myOwnUnfinishedGameIsResumedWhenMainOpens() {
        String kim = logIn("kim@example.org", "Kim");
        // a quick game made here before the app was closed, kept in the store
        Game mine = ApiClient.getService().createQuickGame(new CreateQuickGameRequest("Lions", "Hawks", "Park", 3))
                .toBlocking().first().getResult().getGame();
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, mine);
        realm.close();
        String gameId = mine.getId();
        PreferenceStore.setGdprAccepted(true);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // Home routes on its own through FetchGameActivity to the stored game's tracking
            // screen.
            QuickGameTrackingActivity tracking = routedTo(main.get(), QuickGameTrackingActivity.class);
            assertEquals(gameId, tracking.getIntent().getStringExtra("gameId"));
            see(tracking, "Ready to start");
            assertEquals(kim, stored(gameId).getCreatorId());
        } finally {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aQuickGameStartsOnceTheSensorIsConnected() {
        String kim = logIn("kim@example.org", "Kim");

        QuickGameTrackingActivity tracking = startedQuickGame().get();

        see(tracking, "Ready to start");
        String gameId = tracking.getIntent().getStringExtra("gameId");
        assertEquals("Hawks", stored(gameId).getOpponent());
        // On the server, the game's only player is its creator.
        assertEquals(Arrays.asList(kim), playerIds(onTheServer(gameId)));
        assertTrue(left.inGame() && right.inGame());
    }

    @Test
    public void aQuickGameIsStillCreatedAfterTheUserLeftTheAppAndCameBack() {
        logIn("kim@example.org", "Kim");
        pairOnTheAccount();
        ActivityController<QuickGameActivity> screen = Robolectric.buildActivity(QuickGameActivity.class,
                new Intent().putExtra("has_nearby", true)).setup();
        QuickGameActivity quick = screen.get();
        Ui.waitFor("I'm ready", () -> quick.findViewById(R.id.btn_ready).isEnabled());
        // The user leaves the app and comes back, by stopping and restarting the same instance,
        // between Ready turning enabled and the tap.
        screen.pause().stop().restart().start().resume();
        ((CommonCellView) quick.findViewById(R.id.view_opponent)).getEditText().setText("Hawks");
        Ui.click(quick.findViewById(R.id.btn_ready));

        QuickGameTrackingActivity tracking = routedTo(quick, QuickGameTrackingActivity.class);
        assertEquals("Hawks", stored(tracking.getIntent().getStringExtra("gameId")).getOpponent());
    }

    @Test
    public void aRightCodeJoinsAnotherPlayersGameAndAWrongOneIsNotFound() {
        logIn("lee@example.org", "Lee");
        String code = publishedGame("Tigers");
        String kim = logIn("kim@example.org", "Kim");
        QuickGameActivity quick = quickGame();
        Ui.click(quick.getWindow().getDecorView(), "Join game");
        see(quick, quick.getString(R.string.s_game_code));
        // The prompt must not show an unfilled format placeholder.
        assertFalse(shown(quick).contains("%1$s"));
        EditText pin = quick.findViewById(R.id.pin_entry);

        // The wrong code is chosen to differ from the right one: 9999, or 9998 when the real code
        // is 9999.
        pin.setText(code.equals("9999") ? "9998" : "9999");
        // Waits a second after typing before tapping Ready.
        pause(1000);
        Ui.click(quick.findViewById(R.id.btn_ready));
        see(quick, "Game not found");
        assertTrue(shown(quick).contains("Invalid code"));

        // The field is emptied before the right code is typed in.
        pin.setText("");
        pin.setText(code);
        pause(1000);
        Ui.click(quick.findViewById(R.id.btn_ready));

        QuickGameTrackingActivity tracking = routedTo(quick, QuickGameTrackingActivity.class);
        String gameId = tracking.getIntent().getStringExtra("gameId");
        assertEquals("Tigers", stored(gameId).getOpponent());
        // Joining adds this account to the game's players on the server.
        assertTrue(playerIds(onTheServer(gameId)).contains(kim));
    }

    @Test
    public void aNearbyGameIsJoinedFromTheList() {
        logIn("lee@example.org", "Lee");
        publishedGame("Tigers");
        String kim = logIn("kim@example.org", "Kim");
        pairOnTheAccount();
        PreferenceStore.setGdprAccepted(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            see(main.get(), "Lee started a game nearby. Join them!");
            // Home's quick game entry opens the quick game screen; the nearby tab lists the first
            // account's game under its creator's name.
            Ui.click(main.get().findViewById(R.id.quick_game));
            QuickGameActivity quick = opened(main.get(), QuickGameActivity.class);
            Ui.waitFor("I'm ready", () -> quick.findViewById(R.id.btn_ready).isEnabled());
            Ui.click(quick.getWindow().getDecorView(), quick.getString(R.string.s_nearby));
            see(quick, "Lee started a game");

            // Selects the listed game, then confirms with Ready.
            Ui.click(quick.getWindow().getDecorView(), "Lee started a game");
            Ui.click(quick.findViewById(R.id.btn_ready));

            QuickGameTrackingActivity tracking = routedTo(quick, QuickGameTrackingActivity.class);
            String gameId = tracking.getIntent().getStringExtra("gameId");
            assertEquals("Tigers", stored(gameId).getOpponent());
            assertTrue(left.inGame() && right.inGame());
        } finally {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aPublishedGameShowsItsCodeAndClosingBeforeKickOffDeletesIt() {
        logIn("kim@example.org", "Kim");
        ActivityController<QuickGameTrackingActivity> screen = startedQuickGame();
        QuickGameTrackingActivity tracking = screen.get();
        String gameId = tracking.getIntent().getStringExtra("gameId");

        // The first tap publishes the game and shows its code.
        Ui.click(tracking.findViewById(R.id.sb_quick_game_publish));
        see(tracking, "Game code: ");
        // Takes the text after "Game code: " up to the end of its line; that text must resolve on
        // the back end to this game's id.
        String code = shown(tracking).split("Game code: ")[1].split("\n")[0];
        // the code shown is the one the back end joins
        assertEquals(gameId, ApiClient.getInstance().getGame(code, null).toBlocking().first().getResult().getGame()
                .getId());
        // A second tap unpublishes the game. After that, looking it up by the code must fail.
        // materialize turns the error into a notification, so the test can assert on it instead of
        // having it thrown.
        Ui.click(tracking.findViewById(R.id.sb_quick_game_publish));
        see(tracking, tracking.getString(R.string.s_multiple_player_game));
        assertTrue(ApiClient.getInstance().getGame(code, null).materialize().toBlocking().first().isOnError());

        // Closing the screen before kick-off must delete the game.
        Ui.click(tracking.findViewById(R.id.iv_top_bar_left));

        Ui.waitFor("the screen to close", tracking::isFinishing);
        screen.pause().stop().destroy();
        // The game must be gone from the local store, and fetching it from the server by its id
        // must fail.
        assertNull(stored(gameId));
        assertTrue(ApiClient.getInstance().getGameInfo(gameId).materialize().toBlocking().first().isOnError());
    }
}
