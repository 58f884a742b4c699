/*
 * Shared groundwork for the game screen tests. Each test gets a fresh back end, a phone whose
 * location is set and whose requested permissions are all granted, and two sensors that are
 * switched on and listed in the back end's catalog. The helpers go in a fixed order: logIn, then
 * pairOnTheAccount or teamWithSamWearingThePair, then the screen helpers. The screen helpers
 * chain: viewOfTheGame feeds activation, which feeds tracking. Every screen hop goes through
 * started, which waits for the activity's next recorded start, checks its class and then builds
 * that screen from the same intent.
 */
package com.ixbetia.eaglesoccer.feature.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.feature.game.view.ActivateSensorActivity;
import com.ixbetia.eaglesoccer.feature.game.view.FetchGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.GameTrackingActivity;
import com.ixbetia.eaglesoccer.feature.game.view.TeamGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.ViewGameActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.Phone;
import com.ixbetia.eaglesoccer.host.Sensor;
import com.ixbetia.eaglesoccer.network.request.AddSoccerSensorRequest;
import com.ixbetia.eaglesoccer.network.request.CreateSoccerTeamGameRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamProfileRequest;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;
import com.ixbetia.eaglesoccer.network.request.SocccerCreateSubserRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateTeamPorpertiesRequest;

import java.util.HashMap;

import io.realm.Realm;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApiClient;
import unnamed.BleControllerManager;
import unnamed.BleScanner;
import unnamed.EventBus;
import unnamed.GameRemoteRepository;
import unnamed.NearbyGameRepository;
import unnamed.PreferenceStore;
import unnamed.RealmManager;
import unnamed.RegionConfig;
import unnamed.SensorSyncManager;
import unnamed.TeamGameRepository;
import unnamed.UserSession;

/**
 * What the game jobs share: the back-end stand-in, the phone at a place (31.23, 121.47) with
 * Bluetooth on, a pair of foot sensors switched on and known to the back end, and the taps and
 * waits of a user going from screen to screen.
 */
public abstract class GameJobs {

    /**
     * Made new in each test's setup and stopped after it; the app is pointed at its base URL
     * before any screen is built.
     */
    protected BackendServer server;
    protected Application app;
    /**
     * The two sensors, switched on per test; pairOnTheAccount sends left as side 0 and right as
     * side 1.
     */
    protected Sensor left;
    protected Sensor right;

    @Before
    public void aPhoneWithTwoSensorsOn() throws Exception {
        server = new BackendServer();
        server.start();
        RegionConfig.setServerUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        Phone.setUp(app);
        Phone.setLocation(app, 31.23, 121.47);
        // Grants every permission the app's package requests, as if the user accepted each prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Clears singletons left by the previous test before this test builds any screen.
        freshProcess();
        left = Sensor.switchOn("AB12");
        right = Sensor.switchOn("AB13");
        // Both sensors go into the catalog under the same box code, so that pairOnTheAccount can
        // add them to an account by their codes.
        server.addCatalogSensor(left.code, left.mac, "BOX7");
        server.addCatalogSensor(right.code, right.mac, "BOX7");
    }

    /** The app's process starts afresh: no scanner, connections, bus or recommendations left. */
    protected static void freshProcess() {
        // The loop sets each listed class's static field named instance to null. Nothing built in
        // an earlier test carries over into the next one.
        for (Class<?> single : new Class<?>[] {BleScanner.class, BleControllerManager.class, SensorSyncManager.class,
                EventBus.class, BluetoothLeScannerCompat.class, NearbyGameRepository.class, GameRemoteRepository.class,
                TeamGameRepository.class}) {
            ReflectionHelpers.setStaticField(single, "instance", null);
        }
        GameTrackingHelper.clearInstance();
    }

    /**
     * Switches every sensor off and stops the server, so the next test's setup starts both anew.
     */
    @After
    public void switchOff() {
        Sensor.switchAllOff();
        server.stop();
    }

    /** A new account with that name, logged in as the app logs one in; returns its id. */
    protected static String logIn(String email, String name) {
        // Registration and login come first, so that the profile update that follows runs under
        // the new account. Calling logIn again switches the session to another account, which is
        // how tests set up a second user.
        RegisterRequest register = new RegisterRequest();
        register.setEmail(email);
        register.setPassword("secret123");
        UserSession.getInstance().login(ApiClient.getService().registerWithEmail(register).toBlocking().first()
                .getResult().getUser(), 1);
        HashMap<String, String> profile = new HashMap<>();
        profile.put("name", name);
        // The name set here is the one other users see, for example in Home's nearby
        // recommendation.
        ApiClient.getInstance().updateProfile(profile).toBlocking().first();
        // The id comes from the session, not from the registration reply.
        return UserSession.getInstance().getUserId();
    }

    /** The pair on the logged-in account, as paired in Sensor management; returns its pair id. */
    protected String pairOnTheAccount() {
        // The first request sends a null pair id, and the reply's pair id is carried into the
        // second request. Both sensors therefore end up in one pair.
        String pairId = null;
        Sensor[] sides = {left, right};
        // Only the first user sensor in each reply is read for the pair id. The value returned is
        // the pair id from the second reply.
        for (int side = 0; side < sides.length; side++) {
            AddSoccerSensorRequest add = new AddSoccerSensorRequest(sides[side].code, pairId, null, side);
            pairId = ApiClient.getInstance().addSoccerSensor(add).toBlocking().first().getResult().getUserSensors()
                    .get(0).getPairId();
        }
        return pairId;
    }

    /**
     * The logged-in user's team Eagles with Sam, number 7, who wears the pair; kept on this phone
     * as My teams keeps it (each member's number and sensors).
     */
    protected Team teamWithSamWearingThePair() {
        // The pair is made first, because the new member below is created already wearing it.
        String pair = pairOnTheAccount();
        String eagles = ApiClient.getInstance().createTeam(new UpdateTeamPorpertiesRequest("Eagles", null, "3"))
                .toBlocking().first().getResult().getTeam().getId();
        SocccerCreateSubserRequest sam = new SocccerCreateSubserRequest();
        sam.setTeamId(eagles);
        sam.setName("Sam");
        sam.setHeight("175");
        sam.setWeight("70");
        sam.setRole(1);
        sam.setNumber(7);
        sam.setSensorPairId(pair);
        ApiClient.getInstance().createSubuser(sam).toBlocking().first();
        // The full team profile is fetched back after the member is added, so the returned team
        // carries its members with their ids. scheduledGame relies on those ids.
        Team team = ApiClient.getInstance().fetchTeamProfile(new FetchTeamProfileRequest(eagles)).toBlocking().first()
                .getResult().getTeam();
        // The team is saved to the local store the way the app keeps teams, and the realm is
        // closed once the save is done.
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveTeam(realm, team);
        realm.close();
        return team;
    }

    /**
     * Kim's team Eagles with Sam, who wears the pair, and a game against Hawks in an hour with Sam
     * in the line-up, scheduled on another of Kim's devices; returns the game's id.
     */
    protected String scheduledGame() {
        logIn("kim@example.org", "Kim");
        Team team = teamWithSamWearingThePair();
        // Twenty slots, of which only slot 17 is filled, with the id of the member named Sam; if
        // no member has that name, every slot stays null.
        String[] lineUp = new String[20];
        for (Player member : team.getMembers()) {
            if ("Sam".equals(member.getName())) {
                lineUp[17] = member.getId();
            }
        }
        // Created straight through the service, so this phone has not stored the game. The
        // kick-off is now plus 3600 × 1000 = 3,600,000 ms, which is one hour ahead.
        return ApiClient.getService().createTeamGame(new CreateSoccerTeamGameRequest(team.getId(),
                System.currentTimeMillis() + 3600 * 1000, 1, "Hawks", false, "Park", lineUp)).toBlocking().first()
                .getResult().getGame().getId();
    }

    /** Home → Team game → the game's card: FetchGame opens the game's view. */
    protected static ActivityController<ViewGameActivity> viewOfTheGame() {
        // The list loads the scheduled game, and the test waits until the opponent's name appears
        // before tapping it.
        TeamGameActivity list = Robolectric.buildActivity(TeamGameActivity.class).setup().get();
        see(list, "Hawks");
        Ui.click(list.getWindow().getDecorView(), "Hawks");
        // Two hops: the list must have started FetchGameActivity, and that screen must have
        // started the game's view.
        return started(opened(list, FetchGameActivity.class), ViewGameActivity.class);
    }

    /** The view's "Next: activate sensors", confirmed: the activation screen. */
    protected static ActivateSensorActivity activation() {
        ViewGameActivity view = viewOfTheGame().get();
        // the line-up's members are in, Sam's pair stored for the team (which the button checks)
        String teamId = ReflectionHelpers.getField(view, "teamId");
        Ui.waitFor("Sam's pair", () -> view.teamMembers.stream().anyMatch(member -> member.getSensorInfoFromTeamUser(teamId)
                != null && !TextUtils.isEmpty(member.getSensorInfoFromTeamUser(teamId).getPairId())));
        Ui.click(view.findViewById(R.id.tv_next_to_activate_sensor));
        // Confirms the dialog; the view then closes itself, which the assertion after it checks.
        tapInDialog(view.getString(R.string.s_continue));
        assertTrue(view.isFinishing());
        return opened(view, ActivateSensorActivity.class);
    }

    /** Both sensors activated, "I'm ready": the tracking screen. */
    protected static ActivityController<GameTrackingActivity> tracking() {
        ActivateSensorActivity activate = activation();
        // Waits until both sensors count as activated before the user taps Ready.
        see(activate, "2/2 activated");
        see(activate, activate.getString(R.string.s_i_m_ready));
        Ui.click(activate.findViewById(R.id.tv_ready));
        ActivityController<GameTrackingActivity> tracking = started(activate, GameTrackingActivity.class);
        // the game as the server has it comes in while the user looks at the screen, and the
        // players' sensors guide shows (its timer runs on the real clock, not the looper's)
        pause(1000);
        Ui.waitFor("the sensors guide", () -> PreferenceStore.getBooleanByResId(R.string.pref_view_players_sensor, false));
        return tracking;
    }

    /**
     * Asks the back end on every call, so each result reflects the server's current state.
     */
    protected static Game onTheServer(String gameId) {
        return ApiClient.getInstance().getGameInfo(gameId).toBlocking().first().getResult().getGame();
    }

    /**
     * The phone holds the server's answer to its last push of the game, which replaces the stored
     * game (the user goes on at a game's pace, not before it comes).
     */
    protected static void answered(String gameId) {
        // Both sides are read afresh on each poll. The game must already be stored, since its
        // update time is read.
        Ui.waitFor("the server's answer", () -> stored(gameId).getUpdatedAt() == onTheServer(gameId).getUpdatedAt());
    }

    protected static String shown(Activity screen) {
        // All texts in the screen's window, joined; see and the tests search this for substrings.
        return Ui.texts(screen.getWindow().getDecorView());
    }

    protected static void see(Activity screen, String text) {
        try {
            // Waits until the text shows. On a timeout, it names the screen and dumps everything
            // the screen showed, so the failure says what was on screen instead.
            Ui.waitFor("\"" + text + "\"", () -> shown(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + screen.getClass().getSimpleName() + ": "
                    + shown(screen));
        }
    }

    /** The user waits that long (the main looper's clock) before the next tap. */
    protected static void pause(long millis) {
        // The target time is fixed before waiting. For example, pause(1000) at an uptime of 5000
        // waits until the uptime reaches 6000.
        long until = SystemClock.uptimeMillis() + millis;
        Ui.waitFor("a pause", () -> SystemClock.uptimeMillis() >= until);
    }

    protected static void tapInDialog(String text) {
        // Only the most recently shown dialog is searched, so a dialog opened earlier cannot take
        // the tap.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The screen the activity started next, opened as Android opens it. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** The screen the activity started next, opened as Android opens it, with its lifecycle. */
    protected static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        try {
            // Waits for a recorded start; a timeout names the expected class and shows the texts
            // of the screen that failed to start it.
            Ui.waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", on " + from.getClass().getSimpleName() + ": " + shown(from));
        }
        // Takes the start off the record, so the next call sees the following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Also takes the matching entry off the for-result record, so that record does not lag
        // behind the one just taken.
        shadowOf(from).getNextStartedActivityForResult();
        // Fails if the app started some other screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the app's own intent, so its extras (such as gameId) reach the new screen;
        // setup runs it through to resumed.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** FetchGame, which the activity started, routes to the screen of the game. */
    protected static <T extends Activity> T routedTo(Activity from, Class<T> type) {
        // For screens the app reaches only through FetchGameActivity: first that screen, then the
        // one it starts.
        return opened(opened(from, FetchGameActivity.class), type);
    }

    /** The game as the app stores it (a detached copy), or null. */
    protected static Game stored(String gameId) {
        Realm realm = RealmManager.getInstance().getRealm();
        Game game = RealmManager.getInstance().getGame(gameId, realm);
        // copyFromRealm detaches the game, so it can still be read after the realm closes below; a
        // missing game gives null.
        Game copy = game == null ? null : realm.copyFromRealm(game);
        realm.close();
        return copy;
    }
}
