/*
 * Drives the team manager's player screens under Robolectric against a local BackendServer. Each
 * test starts logged in as the owner of one team that already has one sub-user player, created
 * over the API. Navigation, waiting and dialog taps come from TeamJobsTest's static helpers, and
 * the private helpers here walk from the team profile to a player's card and on to its edit
 * screen. Results are checked on screen and again by reading the team back from the server through
 * member, so a test passes only if the app really sent the change.
 */
package com.ixbetia.eaglesoccer.feature.teammanager;

import static com.ixbetia.eaglesoccer.feature.teammanager.TeamJobsTest.createTeam;
import static com.ixbetia.eaglesoccer.feature.teammanager.TeamJobsTest.logIn;
import static com.ixbetia.eaglesoccer.feature.teammanager.TeamJobsTest.profileOf;
import static com.ixbetia.eaglesoccer.feature.teammanager.TeamJobsTest.profileOnTheServer;
import static com.ixbetia.eaglesoccer.feature.teammanager.TeamJobsTest.see;
import static com.ixbetia.eaglesoccer.feature.teammanager.TeamJobsTest.shown;
import static com.ixbetia.eaglesoccer.feature.teammanager.TeamJobsTest.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.teammanager.view.TeamManagerActivity;
import com.ixbetia.eaglesoccer.feature.userprofile.view.AddPlayerActivity;
import com.ixbetia.eaglesoccer.feature.userprofile.view.AssignSensorActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.network.request.SocccerCreateSubserRequest;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiClient;
import unnamed.RegionConfig;

/**
 * The players of a team (jobs C10 to C15): a player's profile in the team, adding, editing and
 * removing a player, inviting a sub-user to claim the account and assigning a sensor pair, from
 * the team's screens, against the back-end stand-in.
 */
@RunWith(AppTestRunner.class)
public class PlayerJobsTest {

    private BackendServer server;
    /**
     * Id of the team created in setup; member and the API steps read it, while the screens find
     * the team by its name.
     */
    private String eagles;

    @Before
    public void kimHasATeamWithSam() throws Exception {
        server = new BackendServer();
        server.start();
        // Must come before logIn, so the registration and every later request, the screens' own
        // included, go to this test's server.
        RegionConfig.setServerUrl(server.baseUrl());
        logIn("kim@example.org");
        eagles = createTeam("Eagles");
        // The player is created over the API rather than through the screens, so every test starts
        // with two members: the logged-in owner and this sub-user.
        SocccerCreateSubserRequest sam = new SocccerCreateSubserRequest();
        sam.setTeamId(eagles);
        sam.setName("Sam");
        sam.setHeight("175");
        sam.setWeight("70");
        sam.setRole(1);
        sam.setNumber(7);
        sam.setPosition(3);
        // toBlocking().first() waits for the response, so the player exists on the server before
        // any screen loads.
        ApiClient.getInstance().createSubuser(sam).toBlocking().first();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The team's member with that name on the back end, or null. */
    private Player member(String name) {
        // Reads a fresh profile from the server on every call, so it reflects what the app sent
        // rather than what a screen shows; the first member whose name matches wins, and no match
        // gives null, which the refusal and removal checks rely on.
        for (Player player : profileOnTheServer(eagles).getTeam().getMembers()) {
            if (name.equals(player.getName())) {
                return player;
            }
        }
        return null;
    }

    /** The team's profile → All → the player's card. */
    private static TeamManagerActivity playerProfile(String name) {
        // Opens the team from My teams, shows all members and taps the player's name; waiting for
        // the player-profile title makes sure the card has loaded before the caller reads it.
        TeamManagerActivity manager = profileOf("Eagles").get();
        Ui.click(manager.findViewById(R.id.tv_show_all_members));
        see(manager, name);
        Ui.click(manager.getWindow().getDecorView(), name);
        see(manager, manager.getString(R.string.s_player_profile));
        return manager;
    }

    /** The player's profile → edit. */
    private static AddPlayerActivity editScreen(String name) {
        TeamManagerActivity manager = playerProfile(name);
        Ui.click(manager.findViewById(R.id.iv_edit));
        // Robolectric only records a started intent, so the edit screen is built here from the
        // next one the manager started; setup carries it through create, start and resume.
        return Robolectric.buildActivity(AddPlayerActivity.class, shadowOf(manager).getNextStartedActivity())
                .setup().get();
    }

    private static EditText nameField(Activity player) {
        // The name cell wraps its EditText in a CommonCellView, so text is typed through
        // getEditText rather than into the cell itself.
        return ((CommonCellView) player.findViewById(R.id.view_given_name)).getEditText();
    }

    /**
     * Opens the picker for the given field and confirms it with Done, keeping the value the picker
     * starts on; the tests need some value set, not a particular one.
     */
    private static void pick(Activity player, int field) {
        Ui.click(player.findViewById(field));
        Ui.click(player.findViewById(R.id.tv_pick_done));
    }

    @Test
    public void aPlayersProfileInTheTeamShowsTheirNumberAndPosition() {
        TeamManagerActivity profile = playerProfile("Sam");

        // Number and position are expected as consecutive lines of the joined screen text, with
        // the position shown as its label string.
        see(profile, "7\n" + profile.getString(R.string.s_position_midfield) + "\n");
        // The team's name on its own line and a visible edit button are also expected on the
        // player's card.
        assertTrue(shown(profile).contains("Eagles\n"));
        assertTrue(profile.findViewById(R.id.iv_edit).isShown());
    }

    @Test
    public void aPlayerAddedFromTheTeamIsOnTheServerAndItsProfile() {
        ActivityController<TeamManagerActivity> team = profileOf("Eagles");
        Ui.click(team.get().getWindow().getDecorView(), team.get().getString(R.string.s_add));
        tapInDialog(team.get().getString(R.string.s_add_player));

        // The block works on the add screen opened from the dialog: name, height and weight are
        // filled, then the top bar's right button saves.
        Ui.visit(team, add -> {
            nameField(add).setText("Alex");
            pick(add, R.id.view_height);
            pick(add, R.id.view_weight);
            Ui.click(add.findViewById(R.id.iv_top_bar_right_tv));
        });

        // Three members: the owner and the player from setup, plus the new one. The count shows
        // only once the team screen has reloaded after the save.
        see(team.get(), team.get().getString(R.string.s_team_members, 3));
        assertTrue(shown(team.get()).contains("Alex"));
        // Read from the server: a player added this way is stored as a sub-user.
        assertTrue(member("Alex").isSubuser());
    }

    @Test
    public void aPlayerWithoutAHeightIsRefused() {
        ActivityController<TeamManagerActivity> team = profileOf("Eagles");
        Ui.click(team.get().getWindow().getDecorView(), team.get().getString(R.string.s_add));
        tapInDialog(team.get().getString(R.string.s_add_player));
        // Built by hand from the started intent, so the test keeps a handle on the add screen and
        // can check that it stays open.
        Activity add = Robolectric.buildActivity(AddPlayerActivity.class,
                shadowOf(team.get()).getNextStartedActivity()).setup().get();

        nameField(add).setText("Alex");
        // Only weight is picked and height is left empty, which must be refused before anything
        // reaches the server.
        pick(add, R.id.view_weight);
        Ui.click(add.findViewById(R.id.iv_top_bar_right_tv));

        see(add, add.getString(R.string.str_var_can_not_be_empty, add.getString(R.string.str_my_account_height)));
        // The screen staying open and the name missing on the server together show that the save
        // never went through.
        assertFalse(add.isFinishing());
        assertNull(member("Alex"));
    }

    @Test
    public void anEditedPlayerIsSaved() {
        AddPlayerActivity edit = editScreen("Sam");

        nameField(edit).setText("Samuel");
        Ui.click(edit.findViewById(R.id.iv_top_bar_right_tv));

        // The screen closing is the sign that the save finished; only after that is the server
        // read.
        Ui.until("the screen to close", edit::isFinishing);
        // Finding the renamed player with the number given in setup shows that the rename kept the
        // player's other fields.
        assertEquals(7, member("Samuel").getNumber());
    }

    @Test
    public void aRemovedPlayerLeavesTheTeam() {
        AddPlayerActivity edit = editScreen("Sam");

        Ui.click(edit.findViewById(R.id.tv_delete_user));
        // Removal waits for confirmation in a dialog, whose Continue button is found by its text.
        tapInDialog(edit.getString(R.string.s_continue));

        Ui.until("the screen to close", edit::isFinishing);
        assertNull(member("Sam"));
    }

    @Test
    public void aSubUserIsInvitedByEmailToClaimTheAccount() {
        AddPlayerActivity edit = editScreen("Sam");

        ((EditText) edit.findViewById(R.id.et_email)).setText("sam@example.org");
        // After sending, the screen is expected to show a pending sync status and a disabled email
        // field.
        Ui.click(edit.findViewById(R.id.tv_send_invitation));

        see(edit, edit.getString(R.string.s_sync_status) + ": " + edit.getString(R.string.s_pending));
        assertFalse(edit.findViewById(R.id.et_email).isEnabled());
        // The address is stored in the player's sub-user info on the server. Only the last message
        // in the outbox is checked, since earlier steps may have sent others.
        assertEquals("sam@example.org", member("Sam").getSubuserInfo().getEmail());
        List<String> sent = server.sentMessages();
        assertTrue(sent.get(sent.size() - 1).startsWith("to sam@example.org: claim the player Sam"));
    }

    @Test
    public void aSensorPairIsAssignedToAPlayer() {
        // Two catalog sensors under one box id; fetchSensor for that box then reports them as one
        // pair, and its pair id is what the player must end up with.
        server.addCatalogSensor("SL1", "AA:BB:CC:00:00:01", "BOX1");
        server.addCatalogSensor("SR1", "AA:BB:CC:00:00:02", "BOX1");
        String pair = ApiClient.getInstance().fetchSensor("BOX1").toBlocking().first().getResult()
                .getUserSensors().get(0).getPairId();
        AddPlayerActivity edit = editScreen("Sam");

        Ui.click(edit.findViewById(R.id.layout_assign_sensor));
        Activity assign = Robolectric.buildActivity(AssignSensorActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        ListView sensors = assign.findViewById(R.id.lv_sensor_list);
        // The sensor list fills asynchronously, so the test waits for at least one row before
        // picking.
        Ui.until("the pair", () -> sensors.getAdapter().getCount() > 0);
        // A click at position 0 with a null view picks the first pair; the assign screen then
        // finishes and hands the pair back to the edit screen.
        sensors.performItemClick(null, 0, 0);
        Ui.until("the pair to be picked", assign::isFinishing);
        see(edit, edit.getString(R.string.s_assign_sensor) + ":");
        // The pair reaches the server only when the edit screen is saved, which the wait for
        // closing then confirms.
        Ui.click(edit.findViewById(R.id.iv_top_bar_right_tv));

        Ui.until("the screen to close", edit::isFinishing);
        assertEquals(pair, member("Sam").getSensorInfo().getPairId());
    }
}
