/*
 * Drives the login activity's e-mail log-in and e-mail sign-up flows against a local BackendServer
 * whose base URL is put into RegionConfig before each activity is built. Setup accepts the terms
 * and opens the e-mail tile, so every test starts on the PhoneLoginFragment's e-mail fields. The
 * helpers find views inside fragments by tag, type into them and click them. Accounts are created
 * directly through ApiClient and then logged out, so only server state carries into the UI step.
 * Assertions wait with Ui.until for asynchronous results, then check the started activity's class,
 * its extras and the UserSession.
 */
package com.ixbetia.eaglesoccer.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.RegionConfig;
import unnamed.UserSession;

/** Log in and sign up with an e-mail and a password on the login screen (jobs A8, A10), against the back-end stand-in. */
@RunWith(AppTestRunner.class)
public class LoginJobsTest {

    private BackendServer server;
    private LoginActivity login;

    @Before
    public void openLoginWithEmail() throws Exception {
        server = new BackendServer();
        server.start();
        // The URL is set before the activity is built, because the screen sends its requests to
        // whatever RegionConfig holds. Clearing the user makes each test start logged out.
        RegionConfig.setServerUrl(server.baseUrl());
        UserSession.getInstance().setUser(null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The terms checkbox must be clicked first: the log-in tiles stay masked until it is
        // checked, so clicking the e-mail tile earlier would not reach it.
        Ui.click(login.findViewById(R.id.iv_check_terms));
        Ui.click(login.findViewById(R.id.layout_login_with_email));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View inFragment(String tag, int id) {
        Fragment fragment = login.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null both when no fragment has the tag and when the fragment has no view yet, so
        // Ui.until conditions can poll for a fragment that is still being added without throwing.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private void type(String tag, int id, String text) {
        ((EditText) inFragment(tag, id)).setText(text);
    }

    private String register(String email, String password) {
        RegisterRequest register = new RegisterRequest();
        register.setEmail(email);
        register.setPassword(password);
        // Blocks on the first emission of the registration call and takes the new user's id, which
        // the log-in test later compares with the session's user id.
        String id = ApiClient.getService().registerWithEmail(register).toBlocking().first()
                .getResult().getUser().getId();
        // Logging out leaves the account only on the server, so only the UI step that follows can
        // set the session.
        UserSession.getInstance().logout();
        return id;
    }

    private void logIn(String email, String password) {
        type("PhoneLoginFragment", R.id.et_email, email);
        type("PhoneLoginFragment", R.id.et_email_password, password);
        Ui.click(inFragment("PhoneLoginFragment", R.id.tv_login));
    }

    private void signUpWith(String email) {
        // The sign-up link on the e-mail log-in fragment leads to EmailSignOrForgetFragment, whose
        // own tv_sign_up button submits the typed address.
        Ui.click(inFragment("PhoneLoginFragment", R.id.tv_sign_up));
        type("EmailSignOrForgetFragment", R.id.et_email, email);
        Ui.click(inFragment("EmailSignOrForgetFragment", R.id.tv_sign_up));
    }

    @Test
    public void loggingInWithEmailAndPasswordOpensMain() {
        String id = register("lee@example.org", "pass-1234");

        logIn("lee@example.org", "pass-1234");

        // Peeking leaves the intent queued, so the assertion below can still take it with
        // getNextStartedActivity.
        Ui.until("Main", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(id, UserSession.getInstance().getUserId());
    }

    @Test
    public void anUnknownAccountIsToldAndStaysOnLogin() {
        logIn("nobody@example.org", "pass-1234");

        String noUser = login.getString(R.string.s_no_user);
        // Searches every text under the window's decor view for the no-user message, whichever
        // view shows it.
        Ui.until("the message", () -> Ui.texts(login.getWindow().getDecorView()).contains(noUser));
        // No started activity and no user show that the failed log-in left both the screen and the
        // session as they were.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserSession.getInstance().getUser());
    }

    @Test
    public void signingUpWithEmailSetsAPasswordThenOpensTheProfileStep() {
        signUpWith("kim@example.org");
        Ui.until("the password step",
                () -> inFragment("SetPasswordFragment", R.id.et_set_new_password1) != null);
        type("SetPasswordFragment", R.id.et_set_new_password1, "secret123");
        type("SetPasswordFragment", R.id.et_set_new_password2, "secret123");
        Ui.click(inFragment("SetPasswordFragment", R.id.tv_next));

        Ui.until("the profile step", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ImproveUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSignUp", false));
        assertEquals("kim@example.org", UserSession.getInstance().getUser().getEmail());
        // the account is on the server: its password logs in
        UserSession.getInstance().logout();
        // The phone argument is null, so the server is asked to match by e-mail and the password
        // chosen in the UI.
        assertEquals("kim@example.org", ApiClient.getInstance().login(null, "secret123", "kim@example.org")
                .toBlocking().first().getResult().getUser().getEmail());
    }

    @Test
    public void signingUpWithAnEmailInUseShowsTheConfirmationLinkDialog() {
        register("taken@example.org", "pass-1234");

        signUpWith("taken@example.org");

        String linkSent = login.getString(R.string.s_a_confirmation_link_has);
        Ui.until("the dialog", () -> ShadowDialog.getLatestDialog() != null
                && Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(linkSent));
        // For an address already in use, the password step is never added.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("SetPasswordFragment"));
    }
}
