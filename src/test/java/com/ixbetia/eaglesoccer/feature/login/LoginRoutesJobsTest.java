/*
 * Exercises the log-in screen's phone, WeChat, password-reset and consent routes against a local
 * BackendServer, with Phone.setUp preparing the device side and the session logged out before each
 * test. Tests with the zh-rCN qualifier also depend on the UTC+8 time zone set in setup to put the
 * app in the China region. Each test builds LoginActivity itself, most through
 * openLoginWithTermsAccepted. phoneWithCode runs the whole SMS flow: it picks the phone tile and a
 * link, requests a code, waits for the button to disable, types a code, and then sets the same
 * password twice.
 */
package com.ixbetia.eaglesoccer.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.avos.avoscloud.AVOSCloud;
import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.Phone;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;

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
import unnamed.RegionConfig;
import unnamed.UserSession;

/**
 * The log-in screen's other routes (jobs A5 WeChat and A9 sign-up with a phone, in the China
 * region; A11 forgot password, both paths; A12 the terms and the GDPR dialog), against the
 * back-end stand-in. The China region is what LocaleUtils reads: the locale zh-CN (the qualifiers)
 * and a UTC+8 time zone (the phone's setting).
 */
@RunWith(AppTestRunner.class)
public class LoginRoutesJobsTest {

    /**
     * This number is typed into the form, used as the key for the server's SMS code, and expected
     * as the resulting user's phone number.
     */
    private static final String PHONE = "13800138000";

    private BackendServer server;
    private LoginActivity login;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        server.start();
        RegionConfig.setServerUrl(server.baseUrl());
        Phone.setUp(RuntimeEnvironment.getApplication());
        UserSession.getInstance().logout();
        // the phone's time zone, UTC+8: with the China tests' locale zh-CN, the China region
        ((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
                .setTimeZone("Asia/Shanghai");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void openLoginWithTermsAccepted() {
        // The activity is built per test rather than in setup, because
        // theLogInTilesWaitForTheTerms has to see the screen before the terms are checked.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login.findViewById(R.id.iv_check_terms));
    }

    private View inFragment(String tag, int id) {
        Fragment fragment = login.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private void type(String tag, int id, String text) {
        ((EditText) inFragment(tag, id)).setText(text);
    }

    /**
     * Waits for a started activity and then consumes it, so a second call waits for a further
     * start.
     */
    private Intent nextScreen() {
        Ui.until("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private boolean shows(String text) {
        return Ui.texts(login.getWindow().getDecorView()).contains(text);
    }

    /**
     * Login, the phone tile, then "Sign up" (type 0) or "Forgot password?" (type 1): the number and a code (null: the
     * one the SMS brought).
     */
    private void phoneWithCode(int link, String code) {
        Ui.click(login.findViewById(R.id.layout_login_with_phone));
        Ui.click(inFragment("PhoneLoginFragment", link));
        type("PhoneSignUpOrForgetFragment", R.id.et_phone_number, PHONE);
        Ui.click(inFragment("PhoneSignUpOrForgetFragment", R.id.tv_get_access_code));
        // The wait ends once the code button is disabled, which marks the code request as handled,
        // before the code is read.
        Ui.until("the code sent", () -> !inFragment("PhoneSignUpOrForgetFragment", R.id.tv_get_access_code).isEnabled());
        // With null, the code is read from AVOSCloud.sentSMSCode for this number, so the test
        // types exactly what was sent. Any other value is typed as given.
        type("PhoneSignUpOrForgetFragment", R.id.et_access_code, code != null ? code : AVOSCloud.sentSMSCode(PHONE));
        // The same tv_sign_up id submits the code on both the sign-up path and the forgot-password
        // path.
        Ui.click(inFragment("PhoneSignUpOrForgetFragment", R.id.tv_sign_up));
        type("SetPasswordFragment", R.id.et_set_new_password1, "secret123");
        type("SetPasswordFragment", R.id.et_set_new_password2, "secret123");
        Ui.click(inFragment("SetPasswordFragment", R.id.tv_next));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void weChatLogsInAndOpensTheProfileStep() {
        openLoginWithTermsAccepted();
        assertTrue(login.findViewById(R.id.layout_login_with_wechat).isShown());
        Ui.click(login.findViewById(R.id.layout_login_with_wechat));

        // WeChat answers through the app's WXEntryActivity
        Ui.until("WeChat's answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent entry = shadowOf(login).getNextStartedActivity();
        // The intent started by the login screen is handed to WXEntryActivity to deliver WeChat's
        // answer, and the entry activity finishes itself after handling it.
        Activity weChat = Robolectric.buildActivity(com.ixbetia.soccer.wxapi.WXEntryActivity.class, entry).setup().get();
        assertTrue(weChat.isFinishing());

        assertEquals(ImproveUserActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The WeChat route stores login type 2 in the session.
        assertEquals(2, UserSession.getInstance().getUser().getLoginType());
        // a second start in the region keeps the WeChat session
        UserSession.getInstance().setUser(null);
        // Rerunning the Application's onCreate with no user in memory restores the session from
        // storage. In this region, type 2 survives, whereas StartJobsTest shows it dropped outside
        // the region.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(2, UserSession.getInstance().getUser().getLoginType());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void signingUpWithAPhoneAndItsCodeOpensTheProfileStep() {
        openLoginWithTermsAccepted();
        phoneWithCode(R.id.tv_sign_up, null);

        Intent next = nextScreen();
        assertEquals(ImproveUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSignUp", false));
        // The phone sign-up stores login type 0.
        assertEquals(0, UserSession.getInstance().getUser().getLoginType());
        assertEquals(PHONE, UserSession.getInstance().getUser().getMobilePhoneNumber());
        // the account is on the server: the number and password log in
        UserSession.getInstance().logout();
        // Logging in with the phone and password and a null e-mail shows that the chosen password
        // was saved on the server.
        assertEquals(PHONE, ApiClient.getInstance().login(PHONE, "secret123", null).toBlocking().first()
                .getResult().getUser().getMobilePhoneNumber());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aWrongSmsCodeIsRefused() {
        openLoginWithTermsAccepted();
        // A fixed code that differs from the sent one makes the server refuse it.
        phoneWithCode(R.id.tv_sign_up, "111111");

        Ui.until("the message", () -> shows(login.getString(R.string.s_invalid_access_code)));
        assertNull(UserSession.getInstance().getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        // The account is created on the server first: SMS code 1 is registered for the number, so
        // verifySignupAccessCode accepts the request with the old password.
        RegisterRequest account = new RegisterRequest();
        account.setPhoneNumber(PHONE);
        account.setAccessCode("1");
        server.setSmsCode(PHONE, "1");
        account.setPassword("old-pass");
        ApiClient.getService().verifySignupAccessCode(account).toBlocking().first();
        openLoginWithTermsAccepted();

        // tv_forget_pwd goes through the same code and password steps as sign-up, but ends back on
        // the phone log-in instead of starting another screen.
        phoneWithCode(R.id.tv_forget_pwd, null);

        // back on the phone log-in
        Ui.until("the phone log-in", () -> inFragment("PhoneLoginFragment", R.id.et_phone_number) != null
                && inFragment("SetPasswordFragment", R.id.tv_next) == null);
        // Logging in with the new password after the reset shows that the server replaced
        // old-pass.
        assertEquals(PHONE, ApiClient.getInstance().login(PHONE, "secret123", null).toBlocking().first()
                .getResult().getUser().getMobilePhoneNumber());
    }

    /**
     * Registers the e-mail account with old-pass through the API and returns the server's user
     * object, which the consent test logs into the session directly.
     */
    private static LoginUserResponse.LoginResponseUser registerKim() {
        RegisterRequest account = new RegisterRequest();
        account.setEmail("kim@example.org");
        account.setPassword("old-pass");
        return ApiClient.getService().registerWithEmail(account).toBlocking().first().getResult().getUser();
    }

    @Test
    public void aForgottenPasswordSendsTheResetMail() {
        registerKim();
        openLoginWithTermsAccepted();

        Ui.click(login.findViewById(R.id.layout_login_with_email));
        Ui.click(inFragment("PhoneLoginFragment", R.id.tv_forget_pwd));
        type("EmailSignOrForgetFragment", R.id.et_email, "kim@example.org");
        Ui.click(inFragment("EmailSignOrForgetFragment", R.id.tv_sign_up));

        Ui.until("the tip", () -> shows(login.getString(R.string.s_reset_account_tip)));
        // The server records sent mail as text lines, so the reset mail is matched by its address
        // and the start of its subject.
        assertTrue(server.sentMessages().stream().anyMatch(m -> m.startsWith("to kim@example.org: reset your password")));
    }

    @Test
    public void theLogInTilesWaitForTheTerms() {
        // The activity is built without the helper so the mask can be checked before the terms are
        // accepted.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View mask = login.findViewById(R.id.rl_terms_unchecked_mask);
        assertTrue(mask.isShown());

        Ui.click(login.findViewById(R.id.iv_check_terms));

        assertFalse(mask.isShown());
        // The terms checkbox and the GDPR preference move together: checking sets the preference,
        // unchecking clears it, and the mask follows both times.
        assertTrue(PreferenceStore.isGdprAccepted());
        Ui.click(login.findViewById(R.id.iv_check_terms));
        assertTrue(mask.isShown());
        assertFalse(PreferenceStore.isGdprAccepted());
    }

    @Test
    public void mainAsksForTheConsentUntilItIsAccepted() {
        // A registered user is logged in with type 1, and the consent is then cleared, so
        // MainActivity must show the consent dialog when it starts.
        UserSession.getInstance().login(registerKim(), 1);
        PreferenceStore.setGdprAccepted(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            View accept = dialog.findViewById(R.id.btn_accept);
            // Accept stays disabled until the dialog's own terms box is checked.
            assertFalse(accept.isEnabled());

            Ui.click(dialog.findViewById(R.id.iv_check_terms));
            Ui.click(accept);

            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(PreferenceStore.isGdprAccepted());
        } finally {
            // Destroying the activity in finally means a failed assertion still leaves no
            // MainActivity running into the next test.
            main.pause().stop().destroy();
        }
    }
}
