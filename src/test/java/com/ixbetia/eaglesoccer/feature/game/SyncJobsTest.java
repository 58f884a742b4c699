/*
 * Drives the post-game sync and the background uploads end to end under Robolectric, then checks
 * the results in the local Realm store and on the server. The tests build on the GameJobs helpers
 * (scheduledGame, tracking, opened, see, pause, freshProcess) and on the two sensors left and
 * right it shares. playedGame walks a scheduled game through tracking to the PreSync screen. The
 * offline cases instead write a game and its report straight into Realm. Robolectric only queues
 * the services the app starts, so runStartedServices drains that queue and runs each one, and the
 * tests then poll the server with Ui.waitFor until the upload lands.
 */
package com.ixbetia.eaglesoccer.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.feature.SyncLocalDataService;
import com.ixbetia.eaglesoccer.database.entity.remote.GameHistoryEntity;
import com.ixbetia.eaglesoccer.feature.game.view.FetchGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.GameTrackingActivity;
import com.ixbetia.eaglesoccer.feature.game.view.PreSyncActivity;
import com.ixbetia.eaglesoccer.feature.game.view.ScoreEditActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SyncFailedActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SyncProgressActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.host.Sensor;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.PreferenceStore;
import unnamed.RealmManager;
import unnamed.UserSession;

/**
 * The sync of the sensors' records after a game (job E15) and the uploads that catch up later
 * (E16): a team game's report built from both sensors and uploaded, then in the History; a
 * sensor out of reach, the failure and the retry, or gone during the sync, failed once its connects
 * are used up; a practice's report uploaded at Main's start, once however often Main starts; and
 * the reports kept while offline sent when the network is back, a practice's not holding them back.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncJobsTest extends GameJobs {

    /** The scheduled game played with its sensors, from kick-off to the end and its score: PreSync. */
    private PreSyncActivity playedGame() {
        GameTrackingActivity tracking = tracking().get();
        Ui.click(tracking.findViewById(R.id.layout_kick_off));
        // Lets 3000 ms pass between kick-off and the end, so the game has some run time before it
        // is ended.
        pause(3000);
        Ui.click(tracking.findViewById(R.id.layout_end_game));
        // The end only takes effect once the dialog's end-game button is tapped; without this the
        // score screen never opens.
        tapInDialog(tracking.getString(R.string.s_end_game));
        ScoreEditActivity score = opened(tracking, ScoreEditActivity.class);
        Ui.click(score.findViewById(R.id.tv_next));
        return opened(score, PreSyncActivity.class);
    }

    /** Runs the services the app started as Android runs them: one instance a class, intents in order. */
    private void runStartedServices() {
        // Keeps one controller per service class name, so a second intent for the same class goes
        // to the instance already created, as Android delivers another onStartCommand to a running
        // service instead of creating a new one.
        Map<String, ServiceController<? extends Service>> running = new HashMap<>();
        Intent intent;
        // getNextStartedService removes intents in the order they were started and returns null
        // once the queue is empty; startId counts across all classes, so three intents get 1, 2
        // and 3.
        for (int startId = 1; (intent = shadowOf(app).getNextStartedService()) != null; startId++) {
            String name = intent.getComponent().getClassName();
            try {
                if (!running.containsKey(name)) {
                    // create() runs onCreate once, with the first intent seen for that class.
                    running.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent)
                            .create());
                }
            } catch (ClassNotFoundException e) {
                // A queued class name that cannot be loaded fails the test rather than being
                // skipped.
                throw new AssertionError(e);
            }
            // withIntent swaps in the current intent before each start, so every run sees its own
            // extras.
            running.get(name).withIntent(intent).startCommand(0, startId);
        }
    }

    /**
     * Blocks on the first response of a history request for 20 games and returns its games.
     */
    private static List<Game> history() {
        GameHistoryEntity history = ApiClient.getInstance().fetchGameHistory(new FetchGameHistoryRequest(null, 20))
                .toBlocking().first();
        return history.getResult().getGames();
    }

    /**
     * Returns the players' report the server holds for the game; callers treat a non-empty list as
     * the upload having landed.
     */
    private static List<PlayerReport> reportOnTheServer(String gameId) {
        return ApiClient.getInstance().fetchGameReport(new FetchGameReportRequest(gameId, null)).toBlocking().first()
                .getResult().getPlayersReport();
    }

    @Test
    public void aGamesRecordsAreReadFromEachSensorAndItsReportUploaded() {
        String gameId = scheduledGame();
        PreSyncActivity preSync = playedGame();

        Ui.click(preSync.findViewById(R.id.tv_sync_data));

        // The sync screen must reach 100% before the report screen opens from it.
        SyncProgressActivity sync = opened(preSync, SyncProgressActivity.class);
        see(sync, "100%");
        FetchGameActivity report = opened(sync, FetchGameActivity.class);
        // The report screen is opened for the same game that was synced.
        assertEquals(gameId, report.getIntent().getStringExtra("gameId"));
        for (Sensor sensor : new Sensor[] {left, right}) {
            assertTrue(sensor.heard().contains("read offline data"));
        }
        // The report must already be built and saved locally; the realm is closed once the lookup
        // is done.
        Realm realm = RealmManager.getInstance().getRealm();
        assertNotNull(RealmManager.getInstance().getGameReport(gameId, realm));
        realm.close();
        // The upload runs in the background, so the server is polled instead of read once.
        Ui.waitFor("the report on the server", () -> !reportOnTheServer(gameId).isEmpty());
        // The game's second player on the server must be named Sam.
        assertEquals("Sam", ApiClient.getInstance().fetchGameReport(new FetchGameReportRequest(gameId, null))
                .toBlocking().first().getResult().getGame().getPlayers().get(1).getName());
        PreferenceStore.setGdprAccepted(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // The second tab must list the game against Hawks once the upload is done.
            Ui.click(main.get().findViewById(R.id.fl_tab2));
            see(main.get(), "Hawks");
        } finally {
            // Main is torn down even when the check fails, so it does not run on into later tests.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aSensorOutOfReachFailsTheSyncUntilItIsBack() {
        scheduledGame();
        // The intent is kept so that PreSync can be rebuilt with the same extras after the
        // restart.
        Intent preSyncIntent = playedGame().getIntent();
        // later, the app started afresh, one sensor out of reach
        freshProcess();
        // The right sensor is off before the screen is built, so the first sync cannot reach it.
        right.switchOff();
        PreSyncActivity preSync = Robolectric.buildActivity(PreSyncActivity.class, preSyncIntent).setup().get();

        Ui.click(preSync.findViewById(R.id.tv_sync_data));

        SyncFailedActivity failed = opened(opened(preSync, SyncProgressActivity.class), SyncFailedActivity.class);
        see(failed, "Sam");
        // A new sensor object replaces right, so the heard() check below looks at what the retry
        // sent to it.
        right = Sensor.switchOn("AB13");
        Ui.click(failed.findViewById(R.id.tv_try_again));
        SyncProgressActivity retry = opened(failed, SyncProgressActivity.class);
        see(retry, "100%");
        opened(retry, FetchGameActivity.class);
        // Only the retry can have read register 21 from the new sensor, which shows the retry
        // talked to it.
        assertTrue(right.heard().contains("read register 21"));
    }

    @Test
    public void aSensorGoneOutOfReachFailsTheSyncOnceItsConnectsAreUsedUp() {
        scheduledGame();
        PreSyncActivity preSync = playedGame();
        Ui.click(preSync.findViewById(R.id.tv_sync_data));
        SyncProgressActivity sync = opened(preSync, SyncProgressActivity.class);

        // The sensor goes off only after the sync has started, so the failure has to come from the
        // connects running out in the middle of the sync.
        right.switchOff();
        // Uptime is noted at switch-off to bound the time until the failure screen.
        long off = SystemClock.uptimeMillis();

        opened(sync, SyncFailedActivity.class);
        // five connects of 10 s, not another 50 s of silence after them
        assertTrue(SystemClock.uptimeMillis() - off < 80 * 1000);
    }

    /** A practice played with the pair and ended, its report built, while the network was down. */
    private static Game anEndedPracticeWithItsReport() {
        Player me = new Player();
        me.setId(UserSession.getInstance().getUserId());
        Game practice = new Game();
        // The server's id for this practice ends up in its s_id after the upload (see the practice
        // upload test).
        practice.setId("local_7");
        practice.setPractice(true);
        practice.setGameType(2);
        practice.setName("Evening run");
        // Kicked off 40 minutes ago and ended 10 minutes ago: 30 minutes of play, both times in
        // the past.
        practice.setKickoffTime(System.currentTimeMillis() - 40 * 60 * 1000);
        practice.setEndTime(System.currentTimeMillis() - 10 * 60 * 1000);
        // The logged-in user is the only player, and the single player report below is theirs.
        practice.setPlayers(new RealmList<>(me));
        PlayerReport mine = new PlayerReport();
        mine.setUserId(me.getId());
        mine.setTotalDistance(2400);
        mine.setKicks(30);
        GameReport report = new GameReport();
        report.setGameID("local_7");
        report.setPlayersReport(new RealmList<>(mine));
        // Both are written only to the local store; nothing is sent at this point.
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, practice);
        RealmManager.getInstance().saveGameReport(realm, report);
        realm.close();
        return practice;
    }

    @Test
    public void aPracticesReportIsUploadedOnceAtMainsStart() {
        // The login has to come first, because the practice's player id is read from the session.
        logIn("kim@example.org", "Kim");
        anEndedPracticeWithItsReport();
        PreferenceStore.setGdprAccepted(true);

        // Main opens twice before the first upload is done: two runs queue up for the service
        for (int start = 0; start < 2; start++) {
            // Each pass runs Main's full lifecycle; the services it starts are only queued here.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Both queued intents go to a single service instance, in order.
        runStartedServices();

        // The local synced flag is polled because the upload finishes in the background.
        Ui.waitFor("the practice synced", () -> stored("local_7").isDataSynced());
        List<Game> games = history();
        // Exactly one game in the history shows that the second run did not upload the practice
        // again.
        assertEquals(1, games.size());
        assertEquals("Evening run", games.get(0).getName());
        // The local practice is now linked to the id the server gave it.
        assertEquals(games.get(0).getId(), stored("local_7").getS_id());
        // The distance is compared with a tolerance of 0.1.
        assertEquals(2400, reportOnTheServer(games.get(0).getId()).get(0).getTotalDistance(), 0.1);
    }

    /** The game ended and its report was built while the phone had no network. */
    private static void endedOffline(String gameId) {
        // Starts from the server's copy, so the local game carries the server's id.
        Game game = onTheServer(gameId);
        // Kicked off 50 minutes ago and ended 5 minutes ago.
        game.setKickoffTime(System.currentTimeMillis() - 50 * 60 * 1000);
        game.setEndTime(System.currentTimeMillis() - 5 * 60 * 1000);
        PlayerReport sams = new PlayerReport();
        // The only player report belongs to the team's second member, with a distance of 3100.
        sams.setUserId(game.getTeam().getMembers().get(1).getId());
        sams.setTotalDistance(3100);
        GameReport report = new GameReport();
        report.setGameID(gameId);
        report.setTeamReport(new TeamReport());
        report.setPlayersReport(new RealmList<>(sams));
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, game);
        RealmManager.getInstance().saveGameReport(realm, report);
        realm.close();
    }

    @Test
    public void theReportsKeptOfflineAreSentWhenTheNetworkIsBack() {
        String gameId = scheduledGame();
        endedOffline(gameId);

        // This broadcast stands for the network coming back; the app's receiver is expected to
        // start the sync service.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The service may be started later, so the queue is polled; peek leaves the intent in the
        // queue for runStartedServices.
        Ui.waitFor("the services", () -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(SyncLocalDataService.class.getName(), shadowOf(app).peekNextStartedService().getComponent()
                .getClassName());
        runStartedServices();
        Ui.waitFor("the report on the server", () -> !reportOnTheServer(gameId).isEmpty());
        // The server's report must carry the 3100 distance written by endedOffline.
        assertEquals(3100, reportOnTheServer(gameId).get(0).getTotalDistance(), 0.1);
    }

    @Test
    public void aPracticeKeptOfflineDoesNotHoldBackTheReportsAfterIt() {
        String gameId = scheduledGame();
        // The practice is stored before the game, so both reports are waiting when the service
        // runs.
        anEndedPracticeWithItsReport();
        endedOffline(gameId);

        // The service is started directly here rather than through the connectivity broadcast.
        ActivityNavigator.startSyncLocalDataService(app);
        runStartedServices();

        // Only the game's report is checked: it must arrive even though the practice is waiting
        // too.
        Ui.waitFor("the report on the server", () -> !reportOnTheServer(gameId).isEmpty());
    }
}
