/*
 * Runs the practice flows from the setup screen through tracking to the sync offer. Each test logs
 * in, then pairs the sensors on the account or builds a team whose member wears them, and opens
 * the practice setup. For an individual practice it goes straight to tracking; for a team practice
 * it goes through sensor activation first. trackedToTheEnd drives one fixed sequence of taps and
 * returns the stored game, which the tests then check for its type, its tagged events and what the
 * sensors heard. One test continues from the sync offer into the report and checks that the report
 * stays open.
 */
package com.ixbetia.eaglesoccer.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.feature.game.view.ActivateSensorActivity;
import com.ixbetia.eaglesoccer.feature.game.view.CreatePracticeActivity;
import com.ixbetia.eaglesoccer.feature.game.view.PreSyncActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SyncProgressActivity;
import com.ixbetia.eaglesoccer.feature.game.view.TrackingPracticeActivity;
import com.ixbetia.eaglesoccer.feature.gamereport.view.GameReportActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.view.TeamManagerActivity;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import unnamed.RealmManager;

/**
 * Practices with the foot sensors' stand-in (job E13): an individual practice and a team practice,
 * each created, tracked (kick-off, pause, resume, a tagged event) and ended, which offers the sync;
 * the individual practice's report, opened by its sync, with its figures at once.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeJobsTest extends GameJobs {

    /** Home → Practice. */
    private static CreatePracticeActivity practice() {
        // The setup screen is opened with gameType 2, which is the type the individual test later
        // finds on the stored game. After a team is chosen, the team test finds type 1 instead.
        return Robolectric.buildActivity(CreatePracticeActivity.class, new Intent().putExtra("gameType", 2)).setup()
                .get();
    }

    /** Kick-off, pause, resume, a goal tagged, end: the sync is offered; returns the game. */
    private static Game trackedToTheEnd(TrackingPracticeActivity tracking) {
        // The first tap on kick-off starts the practice. After 3000 ms, a second tap pauses it,
        // which is why "Resume" must then be shown.
        see(tracking, tracking.getString(R.string.s_ready_to_start));
        Ui.click(tracking.findViewById(R.id.ll_kick_off));
        pause(3000);
        Ui.click(tracking.findViewById(R.id.ll_kick_off));
        see(tracking, tracking.getString(R.string.s_resume));
        Ui.click(tracking.findViewById(R.id.ll_resume));
        see(tracking, tracking.getString(R.string.s_pause));
        // Opens the tag grid and picks its first item; the tests later expect exactly one tagged
        // id, 801.
        Ui.click(tracking.findViewById(R.id.ll_tag_event));
        ((AdapterView<?>) tracking.findViewById(R.id.gv_tag_event)).performItemClick(null, 0, 0);
        pause(500);
        Ui.click(tracking.findViewById(R.id.tv_done));
        Ui.click(tracking.findViewById(R.id.ll_kick_off));
        Ui.click(tracking.findViewById(R.id.ll_end));
        // Ending asks for confirmation, and the confirmed end must lead to the pre-sync screen.
        tapInDialog(tracking.getString(R.string.s_end_practice));

        PreSyncActivity preSync = opened(tracking, PreSyncActivity.class);
        see(preSync, preSync.getString(R.string.s_practice_sync_data_to_get));
        // The sync offer must have been opened with sync_from 1. Its gameId is used to read the
        // game from the local store.
        assertEquals(1, preSync.getIntent().getIntExtra("sync_from", 0));
        Game game = stored(preSync.getIntent().getStringExtra("gameId"));
        assertTrue(game.isPractice());
        // The stored game must carry a kick-off time and an end time after it.
        assertTrue(game.getKickoffTime() > 0 && game.getEndTime() > game.getKickoffTime());
        return game;
    }

    private static List<Integer> taggedEvents(String gameId) {
        List<Integer> tagged = new ArrayList<>();
        Realm realm = RealmManager.getInstance().getRealm();
        // Only events with content and a tag id count; others such as kick-off entries are
        // skipped, so an untagged practice gives an empty list.
        for (TimeLineEvent event : RealmManager.getInstance().getTimeLineEvents(gameId, realm)) {
            if (event.getContent() != null && event.getContent().getTaggedEventId() != null) {
                tagged.add(event.getContent().getTaggedEventId());
            }
        }
        realm.close();
        return tagged;
    }

    @Test
    public void anIndividualPracticeIsTrackedWithItsSensorAndEnded() {
        logIn("kim@example.org", "Kim");
        pairOnTheAccount();
        CreatePracticeActivity practice = practice();
        // Waits until Next is enabled and the ready label shows, which happens once the paired
        // sensors are usable.
        Ui.waitFor("I'm ready", () -> practice.findViewById(R.id.ftv_next).isEnabled()
                && shown(practice).contains(practice.getString(R.string.s_i_am_ready)));

        Ui.click(practice.findViewById(R.id.ftv_next));

        Game game = trackedToTheEnd(opened(practice, TrackingPracticeActivity.class));
        // the practice's setup closes under it
        assertTrue(practice.isFinishing());
        assertEquals(2, game.getGameType());
        assertEquals(List.of(801), taggedEvents(game.getId()));
        // Each sensor must have received the start command.
        assertTrue(left.heard().contains("start game") && right.heard().contains("start game"));
    }

    @Test
    public void aPracticesReportShowsItsFiguresRightAfterItsSyncAndStays() {
        logIn("kim@example.org", "Kim");
        pairOnTheAccount();
        CreatePracticeActivity practice = practice();
        Ui.waitFor("I'm ready", () -> practice.findViewById(R.id.ftv_next).isEnabled());
        Ui.click(practice.findViewById(R.id.ftv_next));
        Game game = trackedToTheEnd(opened(practice, TrackingPracticeActivity.class));
        // A new pre-sync screen is built from the same extras the app used, so the sync starts
        // from a known entry.
        PreSyncActivity preSync = Robolectric.buildActivity(PreSyncActivity.class, new Intent()
                .putExtra("gameId", game.getId()).putExtra("sync_from", 1)).setup().get();

        Ui.click(preSync.findViewById(R.id.tv_sync_data));

        // the report opens before the upload (a service) has made the practice on the server
        GameReportActivity report = routedTo(opened(preSync, SyncProgressActivity.class), GameReportActivity.class);
        see(report, report.getString(R.string.s_max_speed));
        // After ten seconds on the looper clock, the report must still be open and the practice
        // still stored locally.
        pause(10000);
        assertFalse(report.isFinishing());
        assertNotNull(stored(game.getId()));
    }

    @Test
    public void aTeamPracticeActivatesItsPlayersSensorsThenIsTracked() {
        logIn("kim@example.org", "Kim");
        teamWithSamWearingThePair();
        CreatePracticeActivity practice = practice();
        // Switches the setup to a team practice, then opens team selection.
        Ui.click(practice.getWindow().getDecorView(), practice.getString(R.string.s_team));
        Ui.click(practice.getWindow().getDecorView(), practice.getString(R.string.s_select_team));
        TeamManagerActivity teams = opened(practice, TeamManagerActivity.class);
        see(teams, "Eagles");
        Ui.click(teams.getWindow().getDecorView(), "Eagles");
        // Picking the team in the manager brings its name back onto the setup screen.
        see(practice, "Eagles");

        Ui.click(practice.findViewById(R.id.ftv_next));

        // With a team chosen, Next goes to sensor activation rather than straight to tracking.
        ActivateSensorActivity activate = opened(practice, ActivateSensorActivity.class);
        see(activate, "2/2 activated");
        see(activate, activate.getString(R.string.s_i_m_ready));
        Ui.click(activate.findViewById(R.id.tv_ready));
        Game game = trackedToTheEnd(opened(activate, TrackingPracticeActivity.class));
        assertEquals(1, game.getGameType());
        assertEquals("Eagles", game.getTeam().getName());
        assertEquals(List.of(801), taggedEvents(game.getId()));
    }
}
