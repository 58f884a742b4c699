/*
 * Runs the settings and My account screens under Robolectric against a local back-end server. Each
 * change is checked on screen, in the UserSession and, through the API client, on the server
 * itself. Setup starts the server, sets it as the region's URL, prepares the phone, signs up an
 * account and marks GDPR as accepted before any screen opens; teardown stops the server. Screens
 * shown as fragments are reached by tag through inFragment, which returns null once the fragment
 * or its view is gone, and several waits use that null to tell that a screen has closed.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aigestudio.wheelpicker.WheelPicker;
import com.avos.avoscloud.AVOSCloud;
import com.google.gson.JsonObject;
import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.feature.gamereport.Seed;
import com.ixbetia.eaglesoccer.feature.login.LoginActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.Phone;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.adapter.rxjava.HttpException;
import unnamed.ApiClient;
import unnamed.NetworkUtils;
import unnamed.PreferenceStore;
import unnamed.RegionConfig;
import unnamed.UserSession;

/**
 * Settings and my account (jobs B3 settings, B4 log out, B5 edit my account, B6 bind a phone in
 * the China region, B7 add an e-mail, B8 change the password, B10 feedback, B11 help), signed in
 * with an e-mail account on the back-end stand-in.
 */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    /**
     * Started fresh for each test; feedback() reads the posts it received.
     */
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = new BackendServer();
        server.start();
        RegionConfig.setServerUrl(server.baseUrl());
        Phone.setUp(RuntimeEnvironment.getApplication());
        // The tests below log in with password secret123, which they expect this sign-up to have
        // set.
        Seed.signUp("kim@example.org");
        PreferenceStore.setGdprAccepted(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static View inFragment(FragmentActivity activity, String tag, int id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null when the tagged fragment is absent or has no view; callers cast or click
        // the result directly, so a missing fragment surfaces as a NullPointerException.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private static void type(FragmentActivity activity, String tag, int id, String text) {
        ((EditText) inFragment(activity, tag, id)).setText(text);
    }

    private static boolean shows(Activity activity, String text) {
        return Ui.texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static String loggedInEmail(String email, String password) {
        // Logs in through the blocking client with null as the first argument; a refused login
        // surfaces as the HttpException that the password test catches.
        return ApiClient.getInstance().login(null, password, email).toBlocking().first().getResult().getUser().getEmail();
    }

    @Test
    public void metricUnitsChangeTheProfilesFigures() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // Tab 3 shows distances, first in miles.
            Ui.click(main.get().findViewById(R.id.fl_tab3));
            String miles = main.get().getString(R.string.s_unit_miles);
            Ui.until("the distance in miles", () -> shows(main.get(), miles));
            // Pause and stop keep MainActivity alive behind the settings screen, and restart and
            // resume later bring it back, so the test can check that it picks up the new unit.
            main.pause().stop();

            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            Ui.click(settings.findViewById(R.id.layout_unit));
            ((WheelPicker) settings.findViewById(R.id.wheel_date_picker_day)).setSelectedItemPosition(1);
            Ui.click(settings.findViewById(R.id.tv_pick_done));
            assertEquals(settings.getString(R.string.s_metric), ((TextView) settings.findViewById(R.id.tv_unit_info)).getText());
            Ui.click(settings.findViewById(R.id.iv_top_bar_left));
            main.restart().resume();

            String km = main.get().getString(R.string.s_unit_km);
            Ui.until("the distance in km", () -> shows(main.get(), km));
            assertFalse(shows(main.get(), miles));
        } finally {
            // Runs even when an assertion fails, so the activity is always destroyed.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void loggingOutOpensLoginAndEndsTheSession() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.tv_logout));
        // Confirms by clicking the dialog's view that carries the logout string's text.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.str_common_logout));

        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        // Logging out clears the session's user.
        assertNull(UserSession.getInstance().getUser());
    }

    @Test
    public void myAccountSavesTheEditedProfile() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.view_given_name).findViewById(R.id.et_optional)).setText("Kim Lee");
        // Opening each picker and pressing Done keeps the picker's preselected value, which is
        // enough to give a height above zero.
        for (int row : new int[] {R.id.view_height, R.id.view_weight}) {
            Ui.click(account.findViewById(row));
            Ui.click(account.findViewById(R.id.tv_pick_done));
        }
        Ui.click(account.findViewById(R.id.iv_top_bar_right_tv));

        Ui.until("the screen to close", account::isFinishing);
        assertEquals("Kim Lee", UserSession.getInstance().getUser().getName());
        assertTrue(UserSession.getInstance().getUser().getHeight() > 0);
        // Logging in again reads the name back from the server, not from the phone.
        assertEquals("Kim Lee", ApiClient.getInstance().login(null, "secret123", "kim@example.org").toBlocking().first()
                .getResult().getUser().getName());
    }

    @Test
    public void aWeightChosenInPoundsIsShownAsChosenWhenMyAccountIsReopened() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.view_given_name).findViewById(R.id.et_optional)).setText("Kim");
        Ui.click(account.findViewById(R.id.view_height));
        Ui.click(account.findViewById(R.id.tv_pick_done));
        Ui.click(account.findViewById(R.id.view_weight));
        // the 31st row (74 lbs when every pound from 44 was offered)
        ((WheelPicker) account.findViewById(R.id.wheel_date_picker_day)).setSelectedItemPosition(30);
        Ui.click(account.findViewById(R.id.tv_pick_done));
        // The weight row's text right after the pick, compared later with the row on a reopened
        // screen.
        String chosen = Ui.texts(account.findViewById(R.id.view_weight));
        Ui.click(account.findViewById(R.id.iv_top_bar_right_tv));
        Ui.until("the screen to close", account::isFinishing);

        MyAccountActivity reopened = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The chosen weight must carry the pounds unit, and the reopened screen must show exactly
        // the same text.
        assertTrue(chosen, chosen.contains(account.getString(R.string.s_unit_lbs)));
        assertEquals(chosen, Ui.texts(reopened.findViewById(R.id.view_weight)));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aPhoneIsBoundWithItsSmsCode() {
        // with the locale zh-CN, the phone's time zone UTC+8 makes the China region
        ((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .setTimeZone("Asia/Shanghai");
        UserSession.getInstance().login(ApiClient.getInstance().loginWithWechat("wechat-code").toBlocking().first()
                .getResult(), 2);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Ui.click(account.findViewById(R.id.layout_bind_phone_number));
        type(account, "BindPhoneFragment", R.id.tv_phone_number, "13900139000");
        Ui.click(inFragment(account, "BindPhoneFragment", R.id.tv_get_accesscode));
        // The code button turning disabled is the sign the SMS code was sent, and the only thing
        // waited on.
        Ui.until("the code sent", () -> !inFragment(account, "BindPhoneFragment", R.id.tv_get_accesscode).isEnabled());
        // Types the code the SMS service recorded for this number.
        type(account, "BindPhoneFragment", R.id.tv_accesscode, AVOSCloud.sentSMSCode("13900139000"));
        Ui.click(inFragment(account, "BindPhoneFragment", R.id.btn_bind));

        // My account shows the bound number, which can't be changed any more
        TextView number = account.findViewById(R.id.tv_bind_phone_number);
        Ui.until("the bound number", () -> "13900139000".contentEquals(number.getText()));
        assertFalse(number.isEnabled());
        assertTrue(UserSession.getInstance().getUser().isMobilePhoneVerified());
        HashMap<String, String> phone = new HashMap<>();
        phone.put("phoneNumber", "13900139000");
        // A lookup by phone number confirms the server now knows the bound number.
        assertTrue(ApiClient.getService().checkUserExists(phone).toBlocking().first().getResult().isExists());
    }

    @Test
    public void anAddedEmailIsSavedAndShown() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Ui.click(account.findViewById(R.id.view_email));
        type(account, "AddEmailFragment", R.id.et_email, "kim.lee@example.org");
        Ui.click(inFragment(account, "AddEmailFragment", R.id.tv_done));

        Ui.until("My account to show it", () -> inFragment(account, "AddEmailFragment", R.id.tv_done) == null
                && shows(account, "kim.lee@example.org"));
        assertEquals("kim.lee@example.org", UserSession.getInstance().getUser().getEmail());
        // The new address must log in with the unchanged password.
        assertEquals("kim.lee@example.org", loggedInEmail("kim.lee@example.org", "secret123"));
    }

    @Test
    public void aChangedPasswordReplacesTheOldOne() {
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Ui.click(account.findViewById(R.id.tv_change_password));
        type(account, "ChangePasswordFragment", R.id.et_original_password, "secret123");
        type(account, "ChangePasswordFragment", R.id.et_set_new_password, "better456");
        type(account, "ChangePasswordFragment", R.id.et_repeat_new_password, "better456");
        Ui.click(inFragment(account, "ChangePasswordFragment", R.id.tv_done));

        Ui.until("the screen to close", () -> inFragment(account, "ChangePasswordFragment", R.id.tv_done) == null);
        // After the change only the new password logs in; the old one fails with server error code
        // 210, asserted as it stands.
        assertEquals("kim@example.org", loggedInEmail("kim@example.org", "better456"));
        try {
            loggedInEmail("kim@example.org", "secret123");
            throw new AssertionError("the old password still logs in");
        } catch (HttpException e) {
            assertEquals(210, NetworkUtils.parseServerError(e).getCode());
        }
    }

    private SettingActivity openFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.tv_feedback));
        return settings;
    }

    private List<JsonObject> feedback() {
        // Filters posts by their endpoint field; a post without that field makes getAsString throw
        // a NullPointerException.
        return server.receivedPosts().stream().filter(p -> "sendFeedback".equals(p.get("endpoint").getAsString()))
                .collect(Collectors.toList());
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() {
        SettingActivity settings = openFeedback();
        // The contact field is prefilled with the account's e-mail.
        assertEquals("kim@example.org", ((TextView) inFragment(settings, "FeedbackFragment", R.id.et_feed_back_contact)).getText().toString());
        type(settings, "FeedbackFragment", R.id.et_feed_back_msg, "The sprint count looks low");
        Ui.click(inFragment(settings, "FeedbackFragment", R.id.iv_top_bar_right_tv));

        Ui.until("the thanks", () -> shows(settings, settings.getString(R.string.s_feedback_tip)));
        // the thanks stays a few seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Ui.until("the screen to close", () -> inFragment(settings, "FeedbackFragment", R.id.iv_top_bar_right_tv) == null);
        // Exactly one feedback post, carrying the message, the contact and the session's user id.
        assertEquals(1, feedback().size());
        JsonObject sent = feedback().get(0).getAsJsonObject("body");
        assertEquals("The sprint count looks low", sent.get("content").getAsString());
        assertEquals("kim@example.org", sent.get("contactInfo").getAsString());
        assertEquals(UserSession.getInstance().getUserId(), feedback().get(0).get("userId").getAsString());
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        SettingActivity settings = openFeedback();
        // Sending with an empty message leaves the form shown, opens no dialog and posts nothing.
        Ui.click(inFragment(settings, "FeedbackFragment", R.id.iv_top_bar_right_tv));

        assertTrue(inFragment(settings, "FeedbackFragment", R.id.et_feed_back_msg).isShown());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(feedback().isEmpty());
    }

    @Test
    public void helpShowsTheChargingPageAndOpensTheSupportCenter() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.tv_help));
        // Help is built from the intent that settings started, because a started activity only
        // gets recorded, not run.
        Intent helpIntent = shadowOf(settings).getNextStartedActivity();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, helpIntent).setup().get();

        Ui.click(help.findViewById(R.id.tv_charging));
        // Choosing the team type shows the team charging steps and hides the standard ones.
        Ui.click(inFragment(help, "ChooseTypeFragment", R.id.fl_team));
        assertTrue(inFragment(help, "ChargingFragment", R.id.tv_team_step_one).isShown());
        assertFalse(inFragment(help, "ChargingFragment", R.id.tv_standard_step_one).isShown());

        Ui.click(help.findViewById(R.id.tv_support_center));
        // The support center opens as an ACTION_VIEW intent carrying the URL from the string
        // resource.
        Intent browser = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(help.getString(R.string.str_support_center_url), browser.getDataString());
    }
}
