/*
 * Drives the team screens in Robolectric, with native graphics, against a local back-end server,
 * checking both what each screen shows and what the server then holds. Each test gets its own
 * server, points the app at it and registers and logs in a first user. Teams, invitation links and
 * second users are set up through the API client with blocking calls, so they exist before any
 * screen is built. The screen helpers reach a screen the way a user does: the team list, then a
 * team's card for its profile. Because logIn replaces the session's user, every later helper call
 * speaks for whoever logged in last.
 */
package com.ixbetia.eaglesoccer.feature.teammanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.game.view.TeamInvitationActivity;
import com.ixbetia.eaglesoccer.feature.gamereport.Reports;
import com.ixbetia.eaglesoccer.feature.leaderboard.view.LeaderBoardActivity;
import com.ixbetia.eaglesoccer.feature.share.ShareActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.view.CreateTeamActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.view.TeamManagerActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.network.request.FetchTeamListRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamProfileRequest;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateTeamPorpertiesRequest;
import com.ixbetia.soccer.share.ShareEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.EventBus;
import unnamed.RegionConfig;
import unnamed.StringContentItem;
import unnamed.TeamDataRepository;
import unnamed.UserSession;

/**
 * The teams of a user (jobs C1 to C9): the list, the picker, a team's profile, creating, editing,
 * deleting and quitting a team, its QR code, the invitation menu and joining by a link, from the
 * screens a user reaches, against the back-end stand-in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamJobsTest {

    /**
     * Started before each test and stopped after it; its base URL is both the app's server address
     * and the prefix that invitation links are expected to carry.
     */
    private BackendServer server;

    @Before
    public void kimIsLoggedIn() throws Exception {
        // A fresh server for each test, so no team or account carries over from an earlier test.
        server = new BackendServer();
        server.start();
        // Set before logIn, whose registration is the first request each test sends.
        RegionConfig.setServerUrl(server.baseUrl());
        // Kim owns every team a test creates before it logs in another user.
        logIn("kim@example.org");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A new account, logged in as the app logs one in. */
    static String logIn(String email) {
        RegisterRequest register = new RegisterRequest();
        register.setEmail(email);
        register.setPassword("secret123");
        // Blocks until the registration answers, so the session holds the new user before its id
        // is read back.
        UserSession.getInstance().login(ApiClient.getService().registerWithEmail(register).toBlocking().first()
                .getResult().getUser(), 1);
        return UserSession.getInstance().getUserId();
    }

    static String createTeam(String name) {
        // Blocks until the server answers and returns the new team's id; the team belongs to
        // whoever is logged in at the time.
        return ApiClient.getInstance().createTeam(new UpdateTeamPorpertiesRequest(name, null, "3"))
                .toBlocking().first().getResult().getTeam().getId();
    }

    /** The team's invitation link as the back end makes it (its path and query). */
    static String invitation(String teamId) {
        // Returns only the path and query, which join and invitationScreen take as they are; the
        // QR and share tests expect the full form, which starts with the server's base URL.
        return ApiClient.getService().inviteToTeam(teamId).toBlocking().first().getResult().getInvitationUrl();
    }

    /** The names of the logged-in user's teams on the back end. */
    static List<String> teamsOnTheServer() {
        List<String> names = new ArrayList<>();
        // Asked for the session's current user id, so after another logIn this lists that user's
        // teams.
        List<Team> teams = ApiClient.getInstance().fetchTeamList(new FetchTeamListRequest(UserSession.getInstance()
                .getUserId())).toBlocking().first().getResult().getTeams();
        // A null list counts as no teams, so callers can test the result with isEmpty.
        for (int i = 0; teams != null && i < teams.size(); i++) {
            names.add(teams.get(i).getName());
        }
        return names;
    }

    static TeamProfileEntity.Result profileOnTheServer(String teamId) {
        return ApiClient.getInstance().fetchTeamProfile(new FetchTeamProfileRequest(teamId)).toBlocking().first()
                .getResult();
    }

    static String shown(Activity screen) {
        // The profile test expects these texts in view order, one per line, since it searches for
        // a block joined by newlines.
        return Ui.texts(screen.getWindow().getDecorView());
    }

    static void see(Activity screen, String text) {
        // The label quotes the text and names the screen's class, so a timeout says what was
        // awaited and where; the condition reads the screen's texts afresh on every check.
        Ui.until("\"" + text + "\" on " + screen.getClass().getSimpleName(), () -> shown(screen).contains(text));
    }

    static void tapInDialog(String text) {
        // Only the most recently shown dialog is searched, so this must come right after the tap
        // that opens it.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Profile → My teams. */
    static ActivityController<TeamManagerActivity> myTeams() {
        // setup takes the screen through create, start and resume with no extras; given key_action
        // 1, the same activity opens as a picker instead.
        return Robolectric.buildActivity(TeamManagerActivity.class).setup();
    }

    /** My teams → the team's card. */
    static ActivityController<TeamManagerActivity> profileOf(String team) {
        ActivityController<TeamManagerActivity> manager = myTeams();
        see(manager.get(), team);
        Ui.click(manager.get().getWindow().getDecorView(), team);
        // Waits for the profile title, then for the part of the members line before its first
        // placeholder, since the count is not known here.
        see(manager.get(), manager.get().getString(R.string.s_team_profile));
        see(manager.get(), manager.get().getString(R.string.s_team_members).split("%")[0]);
        return manager;
    }

    /** A create or edit screen: the name typed, then Save. */
    static void saveTeamAs(Activity edit, String name) {
        ((EditText) edit.findViewById(R.id.et_create_team_name)).setText(name);
        // On the create and edit screens the top bar's right view is Save.
        Ui.click(edit.findViewById(R.id.iv_top_bar_right_tv));
    }

    @Test
    public void myTeamsListsBothTeamsUnderTheirHeaderWhenShownAgain() {
        createTeam("Eagles");
        createTeam("Hawks");
        ActivityController<TeamManagerActivity> list = myTeams();
        // Waits for the team created last before the screen is cycled.
        see(list.get(), "Hawks");

        // back from another screen the list is refreshed with its header in it
        list.pause().stop().restart().resume();
        // Runs main-looper work up to one second of its clock ahead, so whatever the restart
        // queued has its turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        see(list.get(), "Eagles");
        // The header has to come back with the reloaded list, not only the team names.
        assertTrue(shown(list.get()).contains(list.get().getString(R.string.s_my_team)));
        assertTrue(shown(list.get()).contains("Hawks"));
    }

    @Test
    public void pickingATeamHandsItsIdBackAndCloses() {
        String eagles = createTeam("Eagles");
        List<String> picked = new ArrayList<>();
        // Subscribed before the picker opens, so the event its tap sends is caught; events of any
        // other type are ignored.
        EventBus.getInstance().getObservable().subscribe(event -> {
            if (event instanceof StringContentItem) {
                picked.add(((StringContentItem) event).value);
            }
        });
        // key_action 1 makes the team list act as a picker, titled with s_select_team.
        Activity selector = Robolectric.buildActivity(TeamManagerActivity.class,
                new Intent().putExtra("key_action", 1)).setup().get();
        see(selector, selector.getString(R.string.s_select_team));
        see(selector, "Eagles");

        Ui.click(selector.getWindow().getDecorView(), "Eagles");

        // Exactly one event carrying this team's id: a second event or a different value fails the
        // comparison.
        assertEquals(List.of(eagles), picked);
        assertTrue(selector.isFinishing());
    }

    @Test
    public void aNewTeamsProfileShowsItsMemberAndZeros() {
        createTeam("Eagles");

        TeamManagerActivity profile = profileOf("Eagles").get();

        // With 1 formatted in, the members line counts only the creator.
        see(profile, profile.getString(R.string.s_team_members, 1));
        String texts = shown(profile);
        // The concedes block reads label, total label, 0, average label, 0, each on a line of its
        // own and in that order.
        assertTrue(texts.contains(profile.getString(R.string.s_concedes) + "\n"
                + profile.getString(R.string.str_report_total) + "\n0\n" + profile.getString(R.string.s_average) + "\n0\n"));
        // No format placeholder may be left unfilled anywhere on the profile.
        assertFalse(texts.contains("%1$"));
        assertTrue(profile.findViewById(R.id.iv_edit).isShown());
        assertNotNull(((ImageView) profile.findViewById(R.id.iv_edit)).getDrawable());
        assertNotNull(((ImageView) profile.findViewById(R.id.iv_qr_display)).getDrawable());
    }

    @Test
    public void theGoldenBootsLeaderboardOpensWhenTheCachedProfileIsShownLast() {
        String eagles = createTeam("Eagles");
        TeamManagerActivity manager = profileOf("Eagles").get();
        // Polls the local repository until the profile fetched from the server has been saved
        // there.
        Ui.until("the profile cached", () -> new TeamDataRepository().loadLocalTeamProfile(eagles).toBlocking().first() != null);
        // A further second of wall time lets the server's answers reach the screen before the
        // cached profile is shown over them.
        long settled = System.currentTimeMillis() + 1000;
        Ui.until("the server's answers shown", () -> System.currentTimeMillis() > settled);

        // back from a player's page, the cached profile (no players' reports) answers after the server
        manager.showTeamProfile(new TeamDataRepository().loadLocalTeamProfile(eagles).toBlocking().first());
        // The right part of the golden boot row starts the leaderboard for a result.
        Ui.click(manager.findViewById(R.id.rl_golden_boot).findViewById(R.id.ll_right_info));

        // Robolectric only records the start, so the recorded intent is built into a real
        // leaderboard screen.
        Activity board = Robolectric.buildActivity(LeaderBoardActivity.class,
                shadowOf(manager).getNextStartedActivityForResult().intent).setup().get();
        // the server's reports kept: Kim's row
        assertEquals(1, Reports.find(board.getWindow().getDecorView(), RecyclerView.class, null).getAdapter().getItemCount());
    }

    @Test
    public void aTeamCreatedFromMyTeamsIsSavedAndListed() {
        ActivityController<TeamManagerActivity> list = myTeams();
        // A user with no teams sees the create message in place of a list.
        see(list.get(), list.get().getString(R.string.s_team_create_message));

        // The top bar's right icon opens the create screen.
        Ui.click(list.get().findViewById(R.id.iv_top_bar_right));
        Ui.visit(list, create -> saveTeamAs(create, "Eagles"));

        see(list.get(), "Eagles");
        // The server must hold exactly this one team, so a second save would fail the test.
        assertEquals(List.of("Eagles"), teamsOnTheServer());
    }

    @Test
    public void aTeamWithoutANameIsRefused() {
        ActivityController<TeamManagerActivity> list = myTeams();
        Ui.click(list.get().findViewById(R.id.iv_top_bar_right));
        // The intent the list recorded is built into the create screen, as a start would have
        // done.
        Activity create = Robolectric.buildActivity(CreateTeamActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();

        saveTeamAs(create, "");

        // The empty-name message has the field's name formatted in; the screen stays open and no
        // team reaches the server.
        see(create, create.getString(R.string.str_var_can_not_be_empty, create.getString(R.string.s_team_name)));
        assertFalse(create.isFinishing());
        assertTrue(teamsOnTheServer().isEmpty());
    }

    @Test
    public void closingTheCreateScreenBeforeTheServerAnswersIsQuiet() throws InterruptedException {
        // Built with no intent, as the list would start it.
        ActivityController<CreateTeamActivity> create = Robolectric.buildActivity(CreateTeamActivity.class).setup();
        saveTeamAs(create.get(), "Eagles");
        // Destroyed straight after Save, before the main looper has run any answer.
        create.pause().stop().destroy();

        // the answer, were the request still heard, is back by now: it would be saved with the
        // closed screen's Realm, and the runner fails the test on that crash
        Thread.sleep(1000);
        // Runs whatever was posted in the meantime; the test passes as long as nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEditedTeamIsSavedAndItsProfileCloses() {
        createTeam("Eagles");
        TeamManagerActivity manager = profileOf("Eagles").get();

        Ui.click(manager.findViewById(R.id.iv_edit));
        Ui.answer(manager, edit -> saveTeamAs(edit, "Falcons"));

        see(manager, "Falcons");
        // The profile title is gone because the screen has gone back to the list, which shows the
        // new name.
        assertFalse(shown(manager).contains(manager.getString(R.string.s_team_profile)));
        // The rename replaces the name on the server instead of adding a second team.
        assertEquals(List.of("Falcons"), teamsOnTheServer());
    }

    @Test
    public void aDeletedTeamIsGoneFromTheListAndTheServer() {
        createTeam("Eagles");
        createTeam("Hawks");
        TeamManagerActivity manager = profileOf("Hawks").get();

        Ui.click(manager.findViewById(R.id.iv_edit));
        Ui.answer(manager, edit -> {
            Ui.click(edit.findViewById(R.id.tv_create_team_delete));
            // Confirms in the dialog that the delete tap opened.
            tapInDialog(edit.getString(R.string.str_delete));
        });

        // the list comes back with the teams it held, then reloads
        Ui.until("Eagles alone on the list", () -> shown(manager).contains("Eagles") && !shown(manager).contains("Hawks"));
        // Only the deleted team is gone; the other one is kept.
        assertEquals(List.of("Eagles"), teamsOnTheServer());
    }

    @Test
    public void aMemberWhoQuitsLeavesTheTeam() {
        String eagles = createTeam("Eagles");
        String link = invitation(eagles);
        // From here on the session is Lee's, and every helper below speaks for Lee.
        logIn("lee@example.org");
        // Lee joins through the API, so profileOf opens a team Lee is a member of but does not
        // own.
        join(link);
        TeamManagerActivity manager = profileOf("Eagles").get();

        Ui.click(manager.findViewById(R.id.fb_quit_team));
        // The dialog's button shows the quit string in capitals, so it is matched upper-cased.
        tapInDialog(manager.getString(R.string.s_quit).toUpperCase());

        see(manager, manager.getString(R.string.s_team_create_message));
        // Lee has no teams left, while the team itself remains on the server with Kim as its only
        // member.
        assertTrue(teamsOnTheServer().isEmpty());
        assertEquals(1, profileOnTheServer(eagles).getTeam().getMembers().size());
    }

    @Test
    public void theTeamsQrCodeHoldsItsInvitationLink() throws Exception {
        String eagles = createTeam("Eagles");
        TeamManagerActivity manager = profileOf("Eagles").get();

        Ui.click(manager.findViewById(R.id.iv_qr_display));

        ImageView qr = manager.findViewById(R.id.iv_qrcode_display);
        // the image loader hands over its images in batches, on the main looper's clock
        Ui.until("the QR image", () -> {
            // Each poll moves the main looper's clock on by 100 ms before checking the image
            // again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return qr.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One int per pixel, read row by row with a stride of the image's width.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // read as the pure code it is, square to the image: zxing's search for the finder patterns
        // in a camera's picture misses them in some codes of this size, drawn right or not
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // teamId must come first in the query, right after the join path; the rest of the query is
        // not checked. On failure, the link itself is the message.
        assertTrue(link, link.startsWith(server.baseUrl() + "soccer/joinTeam?teamId=" + eagles + "&"));
        assertFalse(shown(manager).contains("%1$"));
    }

    @Test
    public void sendingAnInvitationSharesTheTeamsLink() {
        String eagles = createTeam("Eagles");
        TeamManagerActivity manager = profileOf("Eagles").get();

        // Tapping the add text opens a menu dialog.
        Ui.click(manager.getWindow().getDecorView(), manager.getString(R.string.s_add));
        tapInDialog(manager.getString(R.string.s_send_invitation));

        // peek leaves the recorded start in place for getNextStartedActivity to take.
        Ui.until("the share sheet", () -> shadowOf(manager).peekNextStartedActivity() != null);
        Intent share = shadowOf(manager).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The entity travels in the intent as a Serializable under share_entity.
        ShareEntity entity = (ShareEntity) share.getSerializableExtra("share_entity");
        assertEquals(ShareEntity.SHARE_TYPE_TEAM_INVITATION, entity.getShareType());
        assertEquals(manager.getString(R.string.s_invite_player_title, "Eagles"), entity.getTitle());
        assertTrue(entity.getWebUrl(),
                entity.getWebUrl().startsWith(server.baseUrl() + "soccer/joinTeam?teamId=" + eagles + "&"));
    }

    /** The invitation screen as Main opens it for a link (its path and query). */
    static Activity invitationScreen(String link) {
        // key_url carries the relative link just as invitation returns it.
        return Robolectric.buildActivity(TeamInvitationActivity.class,
                new Intent().putExtra("key_url", link)).setup().get();
    }

    /** Another user accepts the link, as on the invitation screen. */
    static void join(String link) {
        // A scheme and host are put in front only so that Uri can parse the link's query; the host
        // is never used.
        android.net.Uri uri = android.net.Uri.parse("http://host/" + link);
        // The three query parameters are passed on unchanged, and the call blocks until the server
        // has answered.
        ApiClient.getInstance().acceptTeamInvitation(uri.getQueryParameter("teamId"),
                uri.getQueryParameter("timestamp"), uri.getQueryParameter("token")).toBlocking().first();
    }

    @Test
    public void acceptingAnInvitationLinkJoinsTheTeamAndOpensIt() {
        String eagles = createTeam("Eagles");
        String link = invitation(eagles);
        logIn("lee@example.org");
        Activity invitation = invitationScreen(link);
        // The greeting names the team, which shows the link was resolved to it.
        see(invitation, "invites you to join the team Eagles");

        // The top button accepts the invitation.
        Ui.click(invitation.findViewById(R.id.btn_top));

        see(invitation, invitation.getString(R.string.s_team_invitation_success, "Eagles"));
        // The team screen starts some time after the success message; seven seconds of main-looper
        // time lets that start happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent team = shadowOf(invitation).getNextStartedActivity();
        assertEquals(TeamManagerActivity.class.getName(), team.getComponent().getClassName());
        // The intent names the joined team by its id under key_team_id.
        assertEquals(eagles, team.getStringExtra("key_team_id"));
        // The team is now among Lee's teams on the server.
        assertEquals(List.of("Eagles"), teamsOnTheServer());
    }

    @Test
    public void anInvitationWithAWrongTokenIsRefused() {
        String link = invitation(createTeam("Eagles"));
        logIn("lee@example.org");
        // Only the hex token is swapped; teamId and timestamp stay as the server issued them.
        Activity invitation = invitationScreen(link.replaceFirst("token=[0-9a-f]+", "token=0123"));

        Ui.click(invitation.findViewById(R.id.btn_top));

        see(invitation, invitation.getString(R.string.s_failed));
        // The refused join leaves Lee with no teams.
        assertTrue(teamsOnTheServer().isEmpty());
    }
}
