/*
 * Covers logging in through the watch app and Facebook, choosing and cropping a profile photo, and
 * parsing the watch app's token answer, using a local BackendServer and the Phone helpers for the
 * other apps. Native graphics mode lets BitmapFactory decode the cropped file's real size and
 * type. Each log-in test accepts the terms, clicks a tile, and lets Ui.answer deliver the other
 * app's result to the waiting activity. It then checks that the profile step opens with the
 * expected login type. Results are cross-checked by calling the same server log-in again with the
 * token the helper app hands out.
 */
package com.ixbetia.eaglesoccer.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.CropImageActivity;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.feature.adddevice.view.AddDeviceActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.Phone;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiClient;
import unnamed.AuthResult;
import unnamed.HeatmapPrefs;
import unnamed.RegionConfig;
import unnamed.UserSession;

/**
 * Log-ins through other apps (jobs A6 Facebook, A7 the watch account), the profile step's photo
 * (A13) and its crop (A14), with the phone's stand-ins answering and the back-end stand-in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherAppsJobsTest {

    private BackendServer server;

    @Before
    public void startServerAndPhone() throws Exception {
        server = new BackendServer();
        server.start();
        RegionConfig.setServerUrl(server.baseUrl());
        Phone.setUp(RuntimeEnvironment.getApplication());
        // as the splash does at every start (A2)
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        UserSession.getInstance().logout();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static LoginActivity loginWithTermsAccepted() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login.findViewById(R.id.iv_check_terms));
        return login;
    }

    /**
     * Waits for the login screen's next start, consumes it, and asserts that it is
     * ImproveUserActivity.
     */
    private static void assertOpensTheProfileStep(Activity login) {
        Ui.until("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ImproveUserActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWatchAccountLogsInWithTheWatchAppsTokens() {
        LoginActivity login = loginWithTermsAccepted();
        Ui.click(login.findViewById(R.id.layout_login_with_amazfit_foreign));
        // Ui.answer delivers the watch app's reply to the login activity, which then signs in with
        // the tokens it carries.
        Ui.answer(login);

        assertOpensTheProfileStep(login);
        // The watch-account route stores login type 4 in the session.
        assertEquals(4, UserSession.getInstance().getUser().getLoginType());
        // the account's watch uid, as the server has it, is kept for the heat maps
        String uid = ApiClient.getInstance().loginWithAmazfitToken("access-" + Phone.WatchApp.account, null)
                .toBlocking().first().getResult().getAuthData().huami.uid;
        assertEquals(uid, HeatmapPrefs.getSession());
    }

    @Test
    public void withoutTheWatchAppItsLinkOpens() {
        // With the watch app's package removed, the tile starts a view intent for a web link
        // instead of a log-in.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(Phone.WATCH_APP);
        LoginActivity login = loginWithTermsAccepted();
        Ui.click(login.findViewById(R.id.layout_login_with_amazfit_foreign));

        Ui.until("the link", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent link = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the start of the link is checked, not its full path.
        assertTrue(link.getDataString().startsWith("https://api-watch.huami.com/forwarding/"));
        // No user is set, because no log-in took place.
        assertTrue(UserSession.getInstance().getUser() == null);
    }

    @Test
    public void theFacebookAccountLogsIn() {
        LoginActivity login = loginWithTermsAccepted();
        Ui.click(login.findViewById(R.id.layout_login_with_facebook));
        Ui.answer(login);

        assertOpensTheProfileStep(login);
        // A Facebook log-in stores login type 3.
        assertEquals(3, UserSession.getInstance().getUser().getLoginType());
        // A second Facebook log-in with the same token returns the same id, which shows that the
        // session holds the server's account.
        assertEquals(UserSession.getInstance().getUserId(), ApiClient.getInstance()
                .loginWithFacebook("token-" + com.facebook.katana.ProxyAuth.account).toBlocking().first()
                .getResult().getId());
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedAndSavedAsTheAvatar() {
        LoginActivity login = loginWithTermsAccepted();
        Ui.click(login.findViewById(R.id.layout_login_with_facebook));
        Ui.answer(login);
        assertOpensTheProfileStep(login);
        // the user allows the camera and the photos
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The profile screen is built directly with isFromSignUp set to true, the same extra the
        // log-in route passes.
        ImproveUserActivity profile = Robolectric.buildActivity(ImproveUserActivity.class,
                new Intent().putExtra("isFromSignUp", true)).setup().get();

        Ui.click(profile.findViewById(R.id.iv_avatar));
        // Clicking the avatar opens a dialog of choices, and picking the album entry starts the
        // gallery.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.s_choose_from_album));
        // The first answer returns the gallery's photo. The second runs the crop screen and
        // presses its crop button before its result comes back.
        Ui.answer(profile);
        Ui.answer(profile, crop -> Ui.click(crop.findViewById(R.id.tv_crop)));
        ((android.widget.EditText) profile.findViewById(R.id.et_username)).setText("Sam");
        // Each picker is opened and then closed with its done button, so both fields take whatever
        // value the picker shows.
        for (int field : new int[] {R.id.tv_height, R.id.tv_weight}) {
            Ui.click(profile.findViewById(field));
            Ui.click(profile.findViewById(R.id.tv_pick_done));
        }
        // Submitting the profile must lead to AddDeviceActivity.
        Ui.click(profile.findViewById(R.id.et_done));

        Ui.until("the sensor step", () -> shadowOf(profile).peekNextStartedActivity() != null);
        assertEquals(AddDeviceActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // the server keeps the uploaded photo as the account's avatar
        String avatar = ApiClient.getInstance().loginWithFacebook("token-" + com.facebook.katana.ProxyAuth.account)
                .toBlocking().first().getResult().getAvatar().getUrl();
        // The URL is passed as the failure message, and the avatar must lie under the server's
        // files/ path.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "files/"));
        assertEquals(avatar, UserSession.getInstance().getUser().getAvatar());
    }

    @Test
    public void theCropReturnsASquareJpeg() {
        // The gallery helper finishes with a result straight away, and its data URI is the photo
        // given to the crop screen.
        Activity gallery = Robolectric.buildActivity(Phone.Gallery.class).setup().get();
        Uri photo = shadowOf(gallery).getResultIntent().getData();

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class,
                new Intent().putExtra("uri", photo)).setup().get();
        Ui.click(crop.findViewById(R.id.tv_crop));

        Ui.until("the crop", crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File cropped = new File(shadowOf(crop).getResultIntent().getData().getPath());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decoding only the bounds fills in the MIME type and the size without loading the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals("image/jpeg", size.outMimeType);
        // The crop must produce a 256 by 256 JPEG.
        assertEquals(256, size.outWidth);
        assertEquals(256, size.outHeight);
    }

    @Test
    public void theWatchAppsAnswerWithoutAnExpiryStillGivesTheTokens() {
        // as Phone.WatchApp answers, but without expires_in
        Bundle answer = new Bundle();
        // The token URL goes under the payload key, which is the form AuthResult.parseResult
        // reads.
        answer.putString("payload", Uri.parse("https://sdk-redirect.example").buildUpon()
                .appendQueryParameter("access_token", "access-" + Phone.WatchApp.account)
                .appendQueryParameter("refresh_token", "refresh-" + Phone.WatchApp.account)
                .appendQueryParameter("token_type", "bearer").build().toString());

        AuthResult result = AuthResult.parseResult(answer, null);

        // Leaving out expires_in must not turn the result into an error.
        assertFalse(result.hasError());
        assertEquals("access-" + Phone.WatchApp.account, result.getAccessToken());
        assertEquals("refresh-" + Phone.WatchApp.account, result.getRefreshToken());
    }
}
