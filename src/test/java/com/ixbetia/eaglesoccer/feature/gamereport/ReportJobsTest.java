/*
 * Drives the History tab and a game's report from start to finish. Each test seeds games, reports,
 * clips or heat maps on the local BackendServer through Seed. It then works MainActivity and
 * GameReportActivity through the Reports helpers and checks what is drawn and, where it matters,
 * what the server now holds. Setup starts the server, points the app at it and signs Kim up before
 * any screen is built. Teardown destroys whichever activities a test built, report first, then
 * stops the server. Checks poll through Ui.until because screens fill in after their setup.
 */
package com.ixbetia.eaglesoccer.feature.gamereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.view.FetchGameActivity;
import com.ixbetia.eaglesoccer.feature.gamereport.view.GameReportActivity;
import com.ixbetia.eaglesoccer.feature.gamereport.view.HeatMapView;
import com.ixbetia.eaglesoccer.feature.leaderboard.view.LeaderBoardActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.feature.share.ShareActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.Phone;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.soccer.share.ShareEntity;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.PreferenceStore;
import unnamed.RealmManager;
import unnamed.RegionConfig;
import unnamed.TopMenuItem;
import unnamed.UserSession;

/**
 * Game history and reports (jobs F1 to F8), signed in with an e-mail account on the back-end
 * stand-in, on games, reports and clips the app uploaded after playing them (Seed).
 */
@RunWith(AppTestRunner.class)
public class ReportJobsTest {

    /**
     * Base time in epoch milliseconds for every seeded game and clip; tests offset it in
     * milliseconds, so 86400000 is one day, 3600000 one hour and 300000 five minutes.
     */
    private static final long START = 1500000000000L;

    /**
     * Started fresh for each test and stopped in stop(); its base URL is the one the app's
     * ApiClient is pointed at.
     */
    private BackendServer server;
    /**
     * Set by history() and report() so stop() can destroy it; it stays null in the synced-practice
     * test, which builds no main screen.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set only when a report is opened, by report() or directly in the synced-practice test, and
     * destroyed before main.
     */
    private ActivityController<GameReportActivity> reportScreen;

    @Before
    public void signIn() throws Exception {
        server = new BackendServer();
        // Started before baseUrl() is read, so every request from here on, Seed's included,
        // reaches this server.
        server.start();
        RegionConfig.setServerUrl(server.baseUrl());
        Phone.setUp(RuntimeEnvironment.getApplication());
        // Leaves Kim's session as the app's, so every test begins signed in as her; tests that
        // need her id read it from UserSession before switching accounts.
        Seed.signUp("kim@example.org");
        PreferenceStore.setGdprAccepted(true);
    }

    @After
    public void stop() {
        // The report is torn down before main because report() opens it from main's History; each
        // controller runs pause, stop and destroy in lifecycle order.
        if (reportScreen != null) {
            reportScreen.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        // Stopped last, after the screens that talk to it are gone.
        server.stop();
    }

    /** Main's History tab, as the user first opens it. */
    private View history() {
        // setup() runs create, start and resume; the controller is kept in the field so stop() can
        // destroy it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return Reports.history(main.get());
    }

    /** The game's report, opened from its card in the History. */
    private GameReportActivity report(String gameId) {
        // The assignment inside the call sets main as well, so teardown destroys both the
        // History's activity and the report built from its card's intent.
        reportScreen = Reports.report(main = Robolectric.buildActivity(MainActivity.class).setup(), gameId);
        return reportScreen.get();
    }

    private static RecyclerView shown(View history) {
        return Reports.shown(history);
    }

    private static List<String> cards(View history) {
        return Reports.cards(history);
    }

    /**
     * Passing no adapter type returns the first shown view of that class anywhere in the tree.
     */
    private static <T> T find(View view, Class<T> type) {
        return Reports.find(view, type, null);
    }

    private static List<Long> clips(GameReportActivity report) {
        return Reports.clips(report);
    }

    @Test
    public void historyListsTheGamesNewestFirst() {
        Game older = Seed.quickGame("Eagles", "Lions", START, 2, 1);
        // The newer game starts one day later (START plus 86400000 ms), so newest-first puts its
        // id ahead of the older one although it was seeded second.
        Game newer = Seed.quickGame("Eagles", "Hawks", START + 86400000L, 0, 0);

        View history = history();

        // Waits for both cards because the History fills in after setup; cards reads the adapter's
        // items, so the order compared is the adapter's order.
        Ui.until("both games", () -> cards(history).size() == 2);
        assertEquals(List.of(newer.getId(), older.getId()), cards(history));
    }

    @Test
    public void historyWithoutGamesSaysSo() {
        View history = history();

        // Checked without a wait, so the empty-history message must be present as soon as shown()
        // lays out the list.
        assertTrue(Ui.texts(shown(history)).contains(main.get().getString(R.string.e_no_game_history)));
    }

    @Test
    public void theCreatorDeletesAGameAndTheHistoryStaysUsable() {
        Game game = Seed.quickGame("Eagles", "Lions", START, 2, 1);
        View history = history();
        Ui.until("the game", () -> cards(history).size() == 1);

        // findViewById returns the first delete icon in the laid-out list, which is this game's
        // because it is the only card.
        Ui.click(shown(history).findViewById(R.id.iv_delete_game_history_item));
        // The confirmation is the dialog shown last; its button is found by the delete-game label
        // rather than by id.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Ui.click(confirm.getWindow().getDecorView(), main.get().getString(R.string.s_delete_game));

        // Both waits are needed: the card goes once the deletion is done, and the dialog must also
        // be dismissed rather than left showing.
        Ui.until("the card removed", () -> cards(history).isEmpty());
        Ui.until("no dialog left", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Asks the server's history directly, so the deletion is checked on the back end and not
        // only in the adapter.
        assertTrue(ApiClient.getService().fetchGameHistory(new FetchGameHistoryRequest(null, 10)).toBlocking().first()
                .getResult().getGames().isEmpty());
    }

    @Test
    public void anotherUsersGameIsNotDeletedFromTheHistory() {
        // Kim's id is read now because Seed.signUp below switches the session to Sam.
        String kim = UserSession.getInstance().getUserId();
        Seed.signUp("sam@example.org");
        // Sam, signed in at this point, creates the practice with Kim as its player, so Kim sees
        // it without being its creator.
        Seed.practice(START, kim);
        // Kim signs in again before the History is built, so the screen is hers.
        Seed.signIn("kim@example.org");
        View history = history();
        Ui.until("sam's game", () -> cards(history).size() == 1);

        Ui.click(shown(history).findViewById(R.id.iv_delete_game_history_item));

        // The dialog raised by the delete icon must tell a non-creator that only the creator can
        // delete, and offer no delete-practice action.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.texts(dialog).contains(main.get().getString(R.string.s_practice_creator_can_delete)));
        assertFalse(Ui.texts(dialog).contains(main.get().getString(R.string.s_delete_practice)));
    }

    @Test
    public void theReportsVideoTabListsTheGamesClips() throws Exception {
        String kim = UserSession.getInstance().getUserId();
        Game game = Seed.quickGame("Eagles", "Lions", START, 2, 1);
        // The report must exist for the report screen to load; every test that seeds one uses 5200
        // m, 120 kicks, 14 sprints and 7.5 m/s.
        Seed.report(game.getId(), kim, 5200, 120, 14, 7.5f);
        Seed.clip(game.getId(), START + 300000, 801, kim);
        Seed.clip(game.getId(), START + 900000, 802, kim);
        // This clip belongs to another game a day earlier, stamped 80000000 ms (about 22 hours)
        // before START; it must not appear in this report's Video tab.
        Seed.clip(Seed.quickGame("Eagles", "Hawks", START - 86400000L, 0, 0).getId(), START - 80000000L, 801, kim);
        GameReportActivity report = report(game.getId());

        // The Video tab is found by its visible label.
        Ui.click(report.getWindow().getDecorView(), "Video");

        Ui.until("both clips", () -> clips(report).size() == 2);
        // Only this game's two clips, the one at START plus five minutes before the one at plus
        // fifteen.
        assertEquals(List.of(START + 300000, START + 900000), clips(report));
    }

    @Test
    public void aReportsCommentIsEditedAndShownOnReturn() {
        String kim = UserSession.getInstance().getUserId();
        Game game = Seed.quickGame("Eagles", "Lions", START, 2, 1);
        Seed.report(game.getId(), kim, 5200, 120, 14, 7.5f);
        GameReportActivity report = report(game.getId());
        // Waiting for the 120 kicks to be drawn makes sure the report has loaded before its edit
        // button is used.
        Ui.until("the statistics", () -> Ui.texts(report.getWindow().getDecorView()).contains("120"));

        Ui.click(report.findViewById(R.id.btn_edit_report));
        // The edit screen is driven inside Ui.visit on the report's controller: the comment is
        // typed into its own entry opened from view_comment and saved there, then the whole edit
        // is saved.
        Ui.visit(reportScreen, edit -> {
            Ui.click(edit.findViewById(R.id.view_comment));
            Ui.answer(edit, comment -> {
                ((EditText) comment.findViewById(R.id.et_comment)).setText("Great match");
                Ui.click(comment.findViewById(R.id.tv_save));
            });
            Ui.click(edit.findViewById(R.id.btn_save_changes));
        });

        // the statistics are drawn anew as the report comes in: the view is looked up each time
        Ui.until("the new comment", () -> "Great match".contentEquals(((TextView) report.findViewById(R.id.tv_comment)).getText()));
        // The server's copy must hold the comment too; only one player report was seeded, so index
        // 0 is Kim's.
        assertEquals("Great match", ApiClient.getInstance().getGameReport(new FetchGameReportRequest(game.getId(), null))
                .toBlocking().first().getResult().getPlayersReport().get(0).getComment());
    }

    @Test
    public void theLeaderboardShowsEachPlayersNumber() {
        String kim = UserSession.getInstance().getUserId();
        // Seed.team makes Kim the team's number 9; Sam is added below as number 7.
        String team = Seed.team("Eagles FC");
        String sam = Seed.player(team, "Sam", 7);
        Game game = Seed.teamGame(team, "Lions", START, 2, 1);
        // Kim's seeded figures beat Sam's on both top speed (7.5 against 6.1) and sprints (14
        // against 6), so the top-speed tile and the leaderboard both put Kim's 9 first.
        Seed.report(game.getId(), kim, 5200, 120, 14, 7.5f);
        Seed.report(game.getId(), sam, 3800, 80, 6, 6.1f);
        GameReportActivity report = report(game.getId());
        // The tile is looked up on every poll and checked for null first, because it exists only
        // once the team figures have been drawn.
        Ui.until("the top speed's player", () -> report.findViewById(R.id.rl_top_speed) != null && "9".contentEquals(
                ((TextView) report.findViewById(R.id.rl_top_speed).findViewById(R.id.ftv_player_number)).getText()));

        Ui.click(report.getWindow().getDecorView(), report.getString(R.string.s_sprint_speed));

        // The leaderboard is started for a result; Robolectric only records the start, so its
        // intent is replayed into a LeaderBoardActivity built here.
        Activity board = Robolectric.buildActivity(LeaderBoardActivity.class,
                shadowOf(report).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = find(board.getWindow().getDecorView(), RecyclerView.class);
        // An exact 480 by 800 layout makes the RecyclerView bind the rows that fit; with two
        // players both fit, and child order is ranking order.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            numbers.add(((TextView) rows.getChildAt(i).findViewById(R.id.ftv_player_number)).getText().toString());
        }
        assertEquals(List.of("9", "7"), numbers);
    }

    @Test
    public void aReportIsSharedAsItsImageAndLink() {
        String kim = UserSession.getInstance().getUserId();
        Game game = Seed.quickGame("Eagles", "Lions", START, 2, 1);
        Seed.report(game.getId(), kim, 5200, 120, 14, 7.5f);
        GameReportActivity report = report(game.getId());

        Ui.click(report.findViewById(R.id.iv_share));

        // The test waits until an activity start has been recorded, since the share sheet is
        // opened only after the report's image is ready.
        Ui.until("the share sheet", () -> shadowOf(report).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(report).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), sheet.getComponent().getClassName());
        // The shared content travels as a serializable extra under share_entity.
        ShareEntity shared = (ShareEntity) sheet.getSerializableExtra("share_entity");
        // Only the link's end is checked: its path carries the game's id and Kim's id as uid,
        // whatever host comes before it.
        assertTrue(shared.getWebUrl().endsWith("/soccer/game?id=" + game.getId() + "&uid=" + kim));
        // The image must be a written, non-empty file at the path given.
        assertTrue(new File(shared.getImagePath()).length() > 0);
    }

    @Test
    public void aGameOnlyOnThePhoneIsNotShared() {
        // This game exists only in the local Realm and is never sent to the server.
        Game game = new Game();
        game.setId("local_1");
        game.setGameType(2);
        game.setStartTime(START);
        game.setKickoffTime(START);
        game.setEndTime(START + 3600000L);
        game.setCreatorId(UserSession.getInstance().getUserId());
        game.setPlayers(new RealmList<>());
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, game);
        // The Realm instance is closed once the game is saved, so this thread keeps no instance
        // open while the screens run.
        realm.close();

        // The History must list this local game for report() to find and click its card.
        GameReportActivity report = report("local_1");

        // isShown is false when the icon or any of its parents is hidden, so this holds however
        // the share control is hidden.
        assertFalse(report.findViewById(R.id.iv_share).isShown());
    }

    @Test
    public void aSyncedPracticesReportIsAskedForByItsServerIdAndStaysOpen() {
        String kim = UserSession.getInstance().getUserId();
        // Seeded on the server first, so the practice and its report exist under the server's id.
        Game practice = Seed.practice(START, kim);
        Seed.report(practice.getId(), kim, 5200, 120, 14, 7.5f);
        // the practice as the phone keeps it once synced: its own id, the server's beside it
        practice.setId("local_7");
        practice.setDataSynced(true);
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, practice);
        realm.close();

        // the sync's end opens the practice's report
        Activity fetch = Robolectric.buildActivity(FetchGameActivity.class,
                new Intent().putExtra("gameId", "local_7").putExtra("game_id_from", 1)).setup().get();
        // The intent FetchGameActivity starts is replayed into a report screen, kept in
        // reportScreen so teardown destroys it.
        reportScreen = Robolectric.buildActivity(GameReportActivity.class, shadowOf(fetch).getNextStartedActivity()).setup();

        // Seeing the seeded 120 kicks shows the report was fetched, although the screen was opened
        // with local_7.
        Ui.until("the practice's figures", () -> Ui.texts(reportScreen.get().getWindow().getDecorView()).contains("120"));
        // The screen must also stay open after loading rather than finishing itself.
        assertFalse(reportScreen.get().isFinishing());
    }

    /** The heat layers on the AMap of the statistics' heat map (the one shown now). */
    private static int heatLayers(GameReportActivity report) {
        // find skips hidden views, so this is the heat map on show.
        HeatMapView heatMap = find(report.getWindow().getDecorView(), HeatMapView.class);
        // Counts the tile overlays on the AMap MapView inside it; the heat map tests expect
        // exactly one.
        return ((com.amap.api.maps.MapView) heatMap.findViewById(R.id.amap_view)).getMap().getTileOverlays().size();
    }

    /**
     * In the China region (zh-CN with the qualifiers, UTC+8 here), where the map is AMap, Kim's
     * quick game with her report and heat map.
     */
    private static Game gameWithHeatMap() {
        ((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .setTimeZone("Asia/Shanghai");
        Game game = Seed.quickGame("Eagles", "Lions", START, 2, 1);
        Seed.report(game.getId(), UserSession.getInstance().getUserId(), 5200, 120, 14, 7.5f);
        // Uploaded for the signed-in user, Kim, whose report was just seeded.
        Seed.heatMap(game.getId(), 39.9, 116.4);
        return game;
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theStatisticsDrawTheHeatLayerOnTheMap() {
        // The zh-rCN qualifiers together with the Shanghai time zone set in gameWithHeatMap give
        // the AMap-based heat map that heatLayers reads.
        GameReportActivity report = report(gameWithHeatMap().getId());

        Ui.until("the heat layer", () -> heatLayers(report) == 1);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theHeatMapsFieldIsSetAndTheHeatMapRedrawnInIt() {
        Game game = gameWithHeatMap();
        GameReportActivity report = report(game.getId());
        // Waits for the drawn heat map so its edit icon is there to click.
        Ui.until("the heat map", () -> heatLayers(report) == 1);

        // Opens the field editor from the heat map card; Ui.answer then confirms it with the top
        // bar's right-hand button.
        Ui.click(find(report.getWindow().getDecorView(), HeatMapView.class).findViewById(R.id.iv_right_edit));
        Ui.answer(report, edit -> Ui.click(edit.findViewById(R.id.tv_top_bar_right)));
        // Cycling the controller through pause, stop, restart and resume brings the report back to
        // the front, as on returning from the editor.
        reportScreen.pause().stop().restart().resume();

        // The saved heat map read back from the server must come to contain the text editing,
        // polled until it does.
        Ui.until("the field on the server", () -> ApiClient.getInstance().getGameReport(new FetchGameReportRequest(game.getId(), null))
                .toBlocking().first().getResult().getPlayersReport().get(0).getHeatMap().contains("editing"));
        // The field image must then be shown with a drawable set; it is looked up anew on each
        // poll.
        Ui.until("the heat map drawn in the field", () -> {
            ImageView field = find(report.getWindow().getDecorView(), HeatMapView.class).findViewById(R.id.iv_heatmap);
            return field.isShown() && field.getDrawable() != null;
        });
    }

    @Test
    public void theReportsPlayerFilterShowsEachPlayersClips() throws Exception {
        String kim = UserSession.getInstance().getUserId();
        // Sam's id comes from the sign-up, which also switches the session to Sam, so Kim signs
        // back in before the practice is created.
        String sam = Seed.signUp("sam@example.org").getId();
        Seed.signIn("kim@example.org");
        // The practice lists both players, so both can be chosen in the report's player filter.
        Game game = Seed.practice(START, kim, sam);
        Seed.report(game.getId(), kim, 5200, 120, 14, 7.5f);
        // Each clip is posted under whoever is signed in, so the test signs in as Sam for his clip
        // and back as Kim before opening the report.
        Seed.clip(game.getId(), START + 300000, 802, kim);
        Seed.signIn("sam@example.org");
        Seed.clip(game.getId(), START + 900000, 802, sam);
        Seed.signIn("kim@example.org");
        GameReportActivity report = report(game.getId());
        Ui.click(report.getWindow().getDecorView(), "Video");
        // Before any filtering, the Video tab shows only Kim's clip, at START plus five minutes.
        Ui.until("kim's clip", () -> clips(report).equals(List.of(START + 300000)));

        Ui.click(report.findViewById(R.id.rl_filter_container));
        // The filter's choices appear in the most recent popup window, whose ListView holds the
        // players as TopMenuItem entries.
        ListView players = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                ListView.class);
        // The list order is not assumed: Sam is at 0 if the first entry is his, otherwise at 1,
        // which relies on exactly two players being listed.
        int position = ((TopMenuItem) players.getItemAtPosition(0)).id.equals(sam) ? 0 : 1;
        // performItemClick with a null view still passes the position and id to the list's
        // item-click listener.
        players.performItemClick(null, position, position);

        // After choosing Sam, only his clip at START plus fifteen minutes must remain.
        Ui.until("sam's clip only", () -> clips(report).equals(List.of(START + 900000)));
    }
}
