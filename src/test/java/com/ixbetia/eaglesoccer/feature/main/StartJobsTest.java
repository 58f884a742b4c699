/*
 * Checks what happens at start: the Application's onCreate restoring or dropping the stored
 * session, the splash choosing between guide, login and main, and the guide's pages and the ways
 * it closes. It also covers the watch app's entry activity and the main screen's tabs and back
 * handling. Every test begins with no user in memory. logIn builds a user from JSON and stores it
 * through UserSession.login, so onCreate can restore it. Only the tab test starts a BackendServer,
 * and it tears down both the activity and the server in finally.
 */
package com.ixbetia.eaglesoccer.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.feature.game.view.HomeFragment;
import com.ixbetia.eaglesoccer.feature.login.LoginActivity;
import com.ixbetia.eaglesoccer.feature.userprofile.view.UserProfileFragment;
import com.ixbetia.eaglesoccer.host.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowDialog;

import unnamed.GameHistoryFragment;
import unnamed.HeatmapPrefs;
import unnamed.PreferenceStore;
import unnamed.RegionConfig;
import unnamed.UserSession;

/**
 * The start: the Application, the splash's routes, the guide, the watch app's entry and the main
 * tabs (jobs A1, A2, A3, A4, B1).
 */
@RunWith(AppTestRunner.class)
public class StartJobsTest {

    @Before
    public void noSession() {
        UserSession.getInstance().setUser(null);
    }

    private static void logIn(String id, int loginType) {
        // Only id, sessionToken, height and weight are filled in, and every other field keeps
        // Gson's default.
        LoginUserResponse.LoginResponseUser user = new Gson().fromJson(
                "{\"id\":\"" + id + "\",\"sessionToken\":\"t\",\"height\":180,\"weight\":70}",
                LoginUserResponse.LoginResponseUser.class);
        UserSession.getInstance().login(user, loginType);
    }

    /** The splash's next screen, once its init task and its 2 s have passed. */
    private static Intent nextAfter(Activity splash) {
        Ui.until("the splash to move on", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void applicationStartRestoresTheSessionOfTheLastLogin() {
        logIn("a1-user", 1);
        // Clearing the in-memory user leaves only what login stored, so the id can come back only
        // through onCreate.
        UserSession.getInstance().setUser(null);

        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("a1-user", UserSession.getInstance().getUserId());
    }

    @Test
    public void applicationStartDropsALoginTypeOfAnotherRegion() {
        // WeChat (type 2) is kept in the China region only.
        logIn("a1-wechat", 2);
        UserSession.getInstance().setUser(null);

        RuntimeEnvironment.getApplication().onCreate();

        assertNull(UserSession.getInstance().getUser());
        // After the drop, the stored id may be either absent or empty, and both are accepted.
        assertTrue(PreferenceStore.getCurrentUserId() == null || PreferenceStore.getCurrentUserId().isEmpty());
    }

    @Test
    public void firstStartShowsTheFivePageGuideThenLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guideIntent = nextAfter(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_viewpager);
        // The pager has five pages, and the done button shows only on the last one, at index 4.
        assertEquals(5, pager.getAdapter().getCount());
        View done = guide.findViewById(R.id.tv_guide_done);
        assertFalse(done.isShown());
        pager.setCurrentItem(4);
        assertTrue(done.isShown());
        Ui.click(done);

        assertTrue(guide.isFinishing());
        assertFalse(PreferenceStore.isShowGuideNeeded());
        // Robolectric does not pass the guide's result back to the splash by itself, so it is
        // handed over here with the guide's result code, after which the splash starts
        // LoginActivity.
        shadowOf(splash).receiveResult(guideIntent, shadowOf(guide).getResultCode(), null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingPastTheGuidesLastPageClosesIt() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_viewpager);
        // Jumps to the last page without animation, so a single swipe goes past the end.
        pager.setCurrentItem(4, false);

        Ui.swipe(pager);

        assertTrue(guide.isFinishing());
        assertFalse(PreferenceStore.isShowGuideNeeded());
    }

    @Test
    public void withoutASessionTheSplashOpensLogin() {
        PreferenceStore.setShowGuideNeeded(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), nextAfter(splash).getComponent().getClassName());
        // The splash's timer thread starts the next screen, then finishes the splash.
        Ui.until("the splash to finish", splash::isFinishing);
    }

    @Test
    public void withASessionTheSplashOpensMainWithTheLinkItWasGiven() {
        PreferenceStore.setShowGuideNeeded(false);
        logIn("a2-user", 1);
        // The link's path ends in actjoinTeam?code=7, and Main must receive joinTeam?code=7 under
        // key_url, which means the act prefix is removed.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zepp://soccer/startapp/actjoinTeam?code=7"));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();

        Intent main = nextAfter(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("joinTeam?code=7", main.getStringExtra("key_url"));
    }

    private static Activity openFromTheWatchApp(String userId) {
        // The watch app's call carries the watch account's id in the user_id extra.
        Intent intent = new Intent("com.ixbetia.soccer.action.start_soccer").putExtra("user_id", userId);
        return Robolectric.buildActivity(OtherAppLandActivity.class, intent).setup().get();
    }

    @Test
    public void theWatchAppOpensTheWatchLogInWithoutASession() {
        Activity land = openFromTheWatchApp("8001");

        // No wait is needed here, because the entry activity starts its next screen during setup.
        Intent next = shadowOf(land).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra asks LoginActivity to start the watch-app log-in by itself.
        assertTrue(next.getBooleanExtra("param_huami_auto_auth", false));
        assertTrue(land.isFinishing());
    }

    @Test
    public void theWatchAppOpensTheAppForTheSameAccount() {
        logIn("a4-user", 4);
        // HeatmapPrefs holds the watch uid of the logged-in account. When it matches user_id, the
        // app continues to the splash and keeps the session.
        HeatmapPrefs.setSession("8001");

        Activity land = openFromTheWatchApp("8001");

        assertEquals(SplashActivity.class.getName(),
                shadowOf(land).getNextStartedActivity().getComponent().getClassName());
        assertEquals("a4-user", UserSession.getInstance().getUserId());
    }

    @Test
    public void anotherWatchAccountIsOfferedASwitchThatLogsOut() {
        logIn("a4-user", 4);
        HeatmapPrefs.setSession("8001");

        Activity land = openFromTheWatchApp("8002");

        // With a different watch uid, nothing starts until the user picks an option in the dialog.
        assertNull(shadowOf(land).getNextStartedActivity());
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), land.getString(R.string.s_switch_account));
        Intent next = shadowOf(land).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Choosing to switch logs out before the login screen opens.
        assertNull(UserSession.getInstance().getUser());
    }

    @Test
    public void mainShowsHomeHistoryAndProfileAndBackReturnsHomeFirst() throws Exception {
        BackendServer server = new BackendServer();
        server.start();
        ActivityController<MainActivity> controller = null;
        try {
            RegionConfig.setServerUrl(server.baseUrl());
            logIn("b1-user", 1);
            // Consent is set in advance so the GDPR dialog does not cover the tabs.
            PreferenceStore.setGdprAccepted(true);
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            assertTrue(main.getCurrentFragment() instanceof HomeFragment);

            Ui.click(main.findViewById(R.id.fl_tab2));
            assertTrue(main.getCurrentFragment() instanceof GameHistoryFragment);
            Ui.click(main.findViewById(R.id.fl_tab3));
            assertTrue(main.getCurrentFragment() instanceof UserProfileFragment);
            assertTrue(main.getCurrentFragment().isVisible());

            // The first back press from another tab returns to tab 0 without finishing.
            main.onBackPressed();
            assertEquals(0, main.getCurrentTabIndex());
            assertFalse(main.isFinishing());
            main.onBackPressed();
            // The finish from the second back press is only seen after the main looper has run its
            // pending tasks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isFinishing());
        } finally {
            if (controller != null) {
                // a live MainActivity would send later splashes straight to Main
                controller.pause().stop().destroy();
            }
            server.stop();
        }
    }
}
