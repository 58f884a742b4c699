/*
 * Walks the team-game screens under Robolectric: the game list, scheduling, viewing, editing,
 * sensor activation, tracking and score entry. After each step it checks the local Realm store and
 * the server. The tests build on the GameJobs helpers (scheduledGame, viewOfTheGame, activation,
 * tracking, opened, started, routedTo, answered) and on the shared sensors left and right, and
 * most of them start from scheduledGame's game. Local checks copy objects out of Realm before
 * closing it. Server checks block on the API's first response, and Ui.waitFor polls wherever the
 * app uploads in the background.
 */
package com.ixbetia.eaglesoccer.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.QuickGameSensorInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.feature.game.view.ActivateSensorActivity;
import com.ixbetia.eaglesoccer.feature.game.view.CreateGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.CreateTeamGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.GameTrackingActivity;
import com.ixbetia.eaglesoccer.feature.game.view.PreSyncActivity;
import com.ixbetia.eaglesoccer.feature.game.view.ScoreEditActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SyncProgressActivity;
import com.ixbetia.eaglesoccer.feature.game.view.TeamGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.ViewGameActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.view.CreateTeamActivity;
import com.ixbetia.eaglesoccer.host.Sensor;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;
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
import org.robolectric.shadows.ShadowActivity;

import unnamed.ApiClient;
import unnamed.RealmListConverter;
import unnamed.RealmManager;

/**
 * Team games with the foot sensors' stand-in (jobs E5 to E11 and E14): Back on the list (Home
 * again), no team yet, a game scheduled with its line-up (an empty one refused), edited and
 * deleted, viewed, its line-up's sensors activated (or a sensor's old game synced first), tracked
 * from kick-off to the end (or opened at halftime, its first half kept), and its final score
 * entered.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamGameJobsTest extends GameJobs {

    private static List<Game> storedGames() {
        Realm realm = RealmManager.getInstance().getRealm();
        // copyFromRealm detaches the games, so the list can still be read after the realm is
        // closed on the next line.
        List<Game> games = realm.copyFromRealm(RealmManager.getInstance().getAllGames(realm));
        realm.close();
        return games;
    }

    private static void tapCell(AdapterView<?> grid, int position) {
        // Clicks the item at the position with no view and id 0, then pauses 500 ms so the grid's
        // handler can react.
        grid.performItemClick(null, position, 0);
        pause(500);
    }

    @Test
    public void withoutATeamOneIsCreatedThenTheGameScheduledWithItsLineUp() {
        // logIn's return value is later compared with the line-up player's name.
        String kim = logIn("kim@example.org", "Kim");
        TeamGameActivity list = Robolectric.buildActivity(TeamGameActivity.class).setup().get();
        // With no team yet, Ready leads to a screen that offers creating a team.
        Ui.click(list.findViewById(R.id.btn_ready));
        CreateTeamGameActivity noTeam = opened(list, CreateTeamGameActivity.class);
        Ui.click(noTeam.findViewById(R.id.tv_create_team));
        CreateTeamActivity createTeam = opened(noTeam, CreateTeamActivity.class);
        ((EditText) createTeam.findViewById(R.id.et_create_team_name)).setText("Eagles");
        Ui.click(createTeam.findViewById(R.id.iv_top_bar_right_tv));
        // The game screen is held as a controller because the line-up screen is later visited
        // through it.
        ActivityController<CreateGameActivity> create = started(createTeam, CreateGameActivity.class);
        CreateGameActivity game = create.get();
        ((CommonCellView) game.findViewById(R.id.view_opponent)).getEditText().setText("Hawks");
        // Opens the start-time picker and accepts its default with Done.
        Ui.click(game.findViewById(R.id.view_startTime));
        Ui.click(game.findViewById(R.id.tv_done));

        // The first save, with an empty line-up, must be refused with the empty-line-up message.
        Ui.click(game.findViewById(R.id.iv_top_bar_right_tv));
        see(game, game.getString(R.string.str_var_can_not_be_empty, game.getString(R.string.s_lineup)));
        Ui.click(game.findViewById(R.id.view_lineup_shader));
        // Ui.visit runs the block on the screen started from the game screen, here the line-up.
        Ui.visit(create, lineUp -> {
            // Kim from the bench to the single slot at the top of the field
            tapCell(lineUp.findViewById(R.id.gv_player), 0);
            Ui.click(((ViewGroup) lineUp.findViewById(R.id.layout_top_player)).getChildAt(3)
                    .findViewById(R.id.iv_player_icon));
            // Back returns to the game screen with the line-up filled in.
            lineUp.onBackPressed();
        });
        Ui.click(game.findViewById(R.id.iv_top_bar_right_tv));

        // The game screen finishes once the game is saved.
        Ui.waitFor("the game to be made", game::isFinishing);
        // The only game stored is the new one, hence index 0.
        Game made = storedGames().get(0);
        assertEquals("Hawks", made.getOpponent());
        assertEquals(kim, made.getStartingLineup().get(0).getName());
        // The team created on the way must have reached the server with the game.
        assertEquals("Eagles", onTheServer(made.getId()).getTeam().getName());
    }

    @Test
    public void backOnTheTeamGameListGoesBackToHome() {
        logIn("kim@example.org", "Kim");
        TeamGameActivity list = Robolectric.buildActivity(TeamGameActivity.class).setup().get();

        // Back on the list must finish it; only isFinishing is checked.
        list.onBackPressed();

        assertTrue(list.isFinishing());
    }

    @Test
    public void anUpcomingGameShowsItsLineUpAndOffersTheSensorsActivation() {
        String gameId = scheduledGame();

        ViewGameActivity view = viewOfTheGame().get();

        see(view, "Hawks");
        assertTrue(shown(view).contains("Eagles"));
        // The line-up cell shows 7 followed by Sam, each on its own line of the shown text.
        assertTrue(shown(view).contains("7\nSam\n"));
        // An upcoming game offers the sensors' activation.
        assertTrue(view.findViewById(R.id.tv_next_to_activate_sensor).isShown());
        assertEquals("Hawks", stored(gameId).getOpponent());
    }

    @Test
    public void aScheduledGameIsEditedThenDeleted() {
        String gameId = scheduledGame();
        ActivityController<ViewGameActivity> view = viewOfTheGame();
        // Editing goes through the view's controller; the opponent becomes Lions and is saved.
        Ui.click(view.get().findViewById(R.id.iv_top_edit_right));
        Ui.visit(view, edit -> {
            ((CommonCellView) edit.findViewById(R.id.view_opponent)).getEditText().setText("Lions");
            Ui.click(edit.findViewById(R.id.iv_top_bar_right_tv));
        });
        see(view.get(), "Lions");
        // The edit must reach the server as well as the screen.
        assertEquals("Lions", onTheServer(gameId).getOpponent());

        Ui.click(view.get().findViewById(R.id.iv_top_edit_right));
        CreateGameActivity edit = opened(view.get(), CreateGameActivity.class);
        // The view is paused and stopped, as it would be behind the edit screen, so it has to
        // close itself from the background.
        view.pause().stop();
        Ui.click(edit.findViewById(R.id.tv_delete_game));

        Ui.waitFor("the edit screen to close", edit::isFinishing);
        // the game's view closes too, rather than show a game that is gone
        assertTrue(view.get().isFinishing());
        assertNull(stored(gameId));
        // materialize turns the error into a notification, so the blocking call returns instead of
        // throwing; an error shows the server no longer has the game.
        assertTrue(ApiClient.getInstance().getGameInfo(gameId).materialize().toBlocking().first().isOnError());
    }

    @Test
    public void theLineUpsSensorsAreActivatedAndTrackingOpens() {
        String gameId = scheduledGame();

        GameTrackingActivity tracking = tracking().get();

        see(tracking, tracking.getString(R.string.s_ready_to_start));
        assertEquals(gameId, tracking.getIntent().getStringExtra("gameId"));
        for (Sensor sensor : new Sensor[] {left, right}) {
            // each sensor was given the phone's time and started its game then
            assertTrue(sensor.heard().containsAll(Arrays.asList("pre-start", "start game")));
            // Both sensors' game starts must lie within a minute of now.
            assertTrue(Math.abs(sensor.gameStart() - System.currentTimeMillis()) < 60 * 1000);
        }
    }

    @Test
    public void aSensorStillHoldingAnOldGameIsSyncedFirst() {
        scheduledGame();
        // a practice with the pair this morning, ended but not synced: its records are still on them
        Game practice = new Game();
        practice.setId("local_1");
        practice.setPractice(true);
        // The practice ran from two hours ago to one hour ago.
        practice.setKickoffTime(System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        practice.setEndTime(System.currentTimeMillis() - 60 * 60 * 1000);
        // Links the practice to both sensors' addresses, so the activation finds that they still
        // hold it.
        QuickGameSensorInfo itsSensors = new QuickGameSensorInfo();
        itsSensors.setGameId("local_1");
        itsSensors.setSensorAddresses(RealmListConverter.toRealmStringList(Arrays.asList(left.mac, right.mac)));
        Realm realm = RealmManager.getInstance().getRealm();
        // The game and its sensor link are written in one transaction.
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(practice);
            r.copyToRealmOrUpdate(itsSensors);
        });
        realm.close();

        ActivateSensorActivity activate = activation();

        // Activation starts the sync for a result in the background, so the result queue is
        // polled.
        Ui.waitFor("the sync", () -> shadowOf(activate).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sync = shadowOf(activate).getNextStartedActivityForResult();
        assertEquals(SyncProgressActivity.class.getName(), sync.intent.getComponent().getClassName());
        // The sync is started with a sync_from of 2 here, where the score screen uses 1.
        assertEquals(2, sync.intent.getIntExtra("sync_from", 0));
        assertEquals("local_1", sync.intent.getStringExtra("gameId"));
    }

    @Test
    public void aTeamGameIsTrackedFromKickOffToTheEnd() {
        String gameId = scheduledGame();
        ActivityController<GameTrackingActivity> screen = tracking();
        GameTrackingActivity tracking = screen.get();

        Ui.click(tracking.findViewById(R.id.layout_kick_off));
        see(tracking, tracking.getString(R.string.s_game_tracking));
        answered(gameId);
        Ui.click(tracking.findViewById(R.id.layout_team_game_score));
        Ui.click(tracking.findViewById(R.id.iv_our_score_plus));
        Ui.click(tracking.findViewById(R.id.tv_done));
        see(tracking, "1 - 0");
        // Sam off, Kim on
        Ui.click(tracking.findViewById(R.id.layout_substitution));
        // The first cell of the top row is tapped first, then the first bench cell.
        tapCell(tracking.findViewById(R.id.gv_top_player), 0);
        tapCell(tracking.findViewById(R.id.gv_player), 0);
        Ui.click(tracking.findViewById(R.id.tv_done));
        // a shot by Kim
        Ui.click(tracking.findViewById(R.id.layout_tag_event));
        // Tag event at position 1 of its grid, player at position 0 of theirs.
        tapCell(tracking.findViewById(R.id.gv_tag_event), 1);
        tapCell(tracking.findViewById(R.id.gv_tag_player), 0);
        Ui.click(tracking.findViewById(R.id.tv_done));
        // minutes later
        pause(1000);
        Ui.click(tracking.findViewById(R.id.layout_halftime));
        see(tracking, tracking.getString(R.string.s_start_second_half));
        Ui.click(tracking.findViewById(R.id.layout_kick_off));

        Ui.click(tracking.findViewById(R.id.layout_end_game));
        tapInDialog(tracking.getString(R.string.s_end_game));

        ScoreEditActivity score = opened(tracking, ScoreEditActivity.class);
        // The tracking screen finishes as soon as the score screen opens.
        assertTrue(tracking.isFinishing());
        // the tracking screen goes without a crash
        screen.pause().stop().destroy();
        // The shown text is the message, so a failure prints what the score screen displayed.
        assertTrue(shown(score), shown(score).contains("Eagles\n1\nVS\n"));
        // The end reaches the server in the background, so it is polled.
        Ui.waitFor("the end on the server", () -> onTheServer(gameId).getEndTime() > 0);
        Game game = onTheServer(gameId);
        assertTrue(game.getKickoffTime() > 0 && game.getEndTime() > 0 && game.getScoreOurs() == 1);
        // kick-off, the score, the substitution, the shot, halftime and the second half are on the
        // server; the end waits in the store for the sync, which sends it with the report
        Ui.waitFor("the timeline", () -> events(timeline(gameId)).containsAll(
                Arrays.asList("1", "3", "2", "4:802", "5", "6")));
        Realm realm = RealmManager.getInstance().getRealm();
        // The seventh local event, after the six on the server, must be of type 7.
        assertEquals("7", events(realm.copyFromRealm(RealmManager.getInstance().getTimeLineEvents(gameId, realm)))
                .get(6));
        realm.close();
    }

    @Test
    public void aGameOpenedAtHalftimeKeepsTheFirstHalfAsItEnded() {
        String gameId = scheduledGame();
        // on Kim's tablet: kicked off 30 minutes ago, halftime for the last 10
        long now = System.currentTimeMillis();
        // Sets the halves straight through the server API, as another device would.
        UpdateSoccerGameRequest.Property halves = new UpdateSoccerGameRequest.Property();
        halves.setKickoffTime(now - 30 * 60 * 1000L);
        halves.setFirstHalfEndTime(now - 10 * 60 * 1000L);
        ApiClient.getService().updateGame(new UpdateSoccerGameRequest(gameId, halves)).toBlocking().first();
        TeamGameActivity list = Robolectric.buildActivity(TeamGameActivity.class).setup().get();
        see(list, "Hawks");
        // Taps the list row by its text.
        Ui.click(list.getWindow().getDecorView(), "Hawks");

        // A game already under way is routed straight to tracking.
        GameTrackingActivity tracking = routedTo(list, GameTrackingActivity.class);

        // the 20 minutes of the first half, not the 30 since kick-off
        see(tracking, "\n20:00\n");
        assertTrue(shown(tracking).contains(tracking.getString(R.string.s_start_second_half)));
    }

    /**
     * Builds one string per event: its type, plus ":" and the tagged event id when the content has
     * one, so type 4 tagging 802 gives "4:802".
     */
    private static List<String> events(List<TimeLineEvent> timeline) {
        List<String> events = new ArrayList<>();
        for (TimeLineEvent event : timeline) {
            events.add(event.getType() + (event.getContent() != null && event.getContent().getTaggedEventId() != null
                    ? ":" + event.getContent().getTaggedEventId() : ""));
        }
        return events;
    }

    /**
     * Reads the timeline from the server's report for the game.
     */
    private static List<TimeLineEvent> timeline(String gameId) {
        return ApiClient.getInstance().fetchGameReport(new FetchGameReportRequest(gameId, null)).toBlocking().first()
                .getResult().getTimeline();
    }

    @Test
    public void theFinalScoreIsSavedAndTheSyncOffered() {
        String gameId = scheduledGame();
        GameTrackingActivity tracking = tracking().get();
        Ui.click(tracking.findViewById(R.id.layout_kick_off));
        answered(gameId);
        Ui.click(tracking.findViewById(R.id.layout_end_game));
        tapInDialog(tracking.getString(R.string.s_end_game));
        ScoreEditActivity score = opened(tracking, ScoreEditActivity.class);
        answered(gameId);

        // Two taps for us and one for them give a score of 2 to 1.
        Ui.click(score.findViewById(R.id.iv_our_score_plus));
        Ui.click(score.findViewById(R.id.iv_our_score_plus));
        Ui.click(score.findViewById(R.id.iv_their_score_plus));
        Ui.click(score.findViewById(R.id.tv_next));

        PreSyncActivity preSync = opened(score, PreSyncActivity.class);
        // The score screen opens PreSync with a sync_from of 1.
        assertEquals(1, preSync.getIntent().getIntExtra("sync_from", 0));
        // The score is stored locally at once; the server copy is polled because it is sent in the
        // background.
        assertEquals(2, stored(gameId).getScoreOurs());
        Ui.waitFor("the score on the server", () -> onTheServer(gameId).getScoreTheirs() == 1);
        assertEquals(2, onTheServer(gameId).getScoreOurs());
    }
}
