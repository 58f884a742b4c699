/*
 * Each test starts a fresh back-end server, points the app at it, prepares the phone and signs up
 * a user, then drives real screens; the server is stopped afterwards. Permission answers go
 * through the app's own permission screen, which answerPermissions() builds from the intent the
 * app started and then feeds a result. The analytics check reads the client's local event
 * database. The camera check follows the output Uri through the content resolver. The debug checks
 * destroy and rebuild the settings screen to see what it kept.
 */
package com.ixbetia.eaglesoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixbetia.debugtool.DebugToolActivity;
import com.ixbetia.eaglesoccer.feature.gamereport.Seed;
import com.ixbetia.eaglesoccer.feature.setting.HelpActivity;
import com.ixbetia.eaglesoccer.feature.setting.MyAccountActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.Phone;
import com.ixbetia.eaglesoccer.permission.ShadowActivity;

import java.io.File;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AnalyticsTracker2;
import unnamed.FileProviderHelper;
import unnamed.RegionConfig;

/**
 * What the jobs share (I1 runtime permissions, I3 analytics, I4 the FileProvider) and the debug
 * settings (H1), as the screens that use them run, signed in on the back-end stand-in.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrossCuttingJobsTest {

    /**
     * Both permissions the take-photo path asks for; granting them up front keeps the app's
     * permission screen from opening at all.
     */
    private static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private BackendServer server;
    private Application app;

    @Before
    public void signIn() throws Exception {
        // A new server for each test, started before its URL is given to the app.
        server = new BackendServer();
        server.start();
        RegionConfig.setServerUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The phone is set up after the URL is set, and the sign-up comes last, so the test's
        // screens open signed in.
        Phone.setUp(app);
        Seed.signUp("kim@example.org");
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so the next test can start its own server.
        server.stop();
    }

    /** The permission screen the app opened answers as the user does. */
    private void answerPermissions(int result) {
        // Waits for the app to start an activity, takes it off the queue, and checks that it is
        // the app's permission screen and not some other screen.
        Ui.until("the permission screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(ShadowActivity.class.getName(), asked.getComponent().getClassName());
        // The screen is built from the very intent the app sent, so it sees the permissions that
        // were asked for.
        Activity screen = Robolectric.buildActivity(ShadowActivity.class, asked).setup().get();
        String[] permissions = asked.getStringArrayExtra("permissions");
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, result);
        // Granting in the shadow too makes later permission checks see the grant; a denial grants
        // nothing.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(permissions);
        }
        // Every permission asked for gets the same result, and the helper then waits until the
        // screen finishes.
        screen.onRequestPermissionsResult(42, permissions, results);
        Ui.until("the permission screen to close", screen::isFinishing);
    }

    private static boolean dialogShows(String text) {
        // True only for the latest dialog, and only while it shows the text somewhere among its
        // views.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void aDeniedCameraIsExplainedAndOnceGrantedThePhotoMenuOpens() {
        // First tap is denied, so the explanation dialog shows; it is dismissed so that it can't
        // be taken for a later dialog.
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();

        Ui.click(account.findViewById(R.id.iv_user_avatar));
        answerPermissions(PackageManager.PERMISSION_DENIED);
        Ui.until("the explanation", () -> dialogShows(account.getString(R.string.s_allow_access_to_camera)));
        ShadowDialog.getLatestDialog().dismiss();

        // Second tap is granted and brings no explanation; the third tap, with the permissions now
        // held, opens the photo menu.
        Ui.click(account.findViewById(R.id.iv_user_avatar));
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertFalse(dialogShows(account.getString(R.string.s_allow_access_to_camera)));
        Ui.click(account.findViewById(R.id.iv_user_avatar));

        assertTrue(dialogShows(account.getString(R.string.s_take_photo)));
    }

    private int eventsRecorded(String name) {
        // Counts the rows in the client's local event table whose data holds the name in double
        // quotes: the name x is searched for as %"x"%. Until the client writes its database there
        // is none, which counts as 0, so Ui.until keeps polling.
        File db = app.getDatabasePath("mixpanel");
        if (!db.exists()) {
            return 0;
        }
        try (SQLiteDatabase events = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = events.rawQuery("SELECT data FROM events WHERE data LIKE ?", new String[] {"%\"" + name + "\"%"})) {
            return rows.getCount();
        }
    }

    @Test
    public void openingHelpReachesTheAnalyticsClient() {
        // each test starts the app anew, but the client an earlier test's app made stays in this JVM
        ReflectionHelpers.setStaticField(AnalyticsTracker2.class, "tracker", null);
        // With the static client cleared, init() builds a new one for this test's app.
        AnalyticsTracker2.init();

        Robolectric.buildActivity(HelpActivity.class).setup();

        // Exactly one event: opening the screen records it once.
        Ui.until("the event in the client's queue", () -> eventsRecorded(AnalyticsTracker2.eventViewSettingHelp) == 1);
    }

    @Test
    public void theCameraWritesThePhotoThroughTheAppsProvider() throws Exception {
        // Granted before the screen opens, so the avatar tap goes straight to the photo menu.
        shadowOf(app).grantPermissions(PHOTO_PERMISSIONS);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        Ui.click(account.findViewById(R.id.iv_user_avatar));
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), account.getString(R.string.s_take_photo));

        // Ui.answer gives back the camera activity that the account screen started.
        Activity camera = Ui.answer(account);

        Uri photo = camera.getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must use the app's FileProvider authority, and the crop screen that comes
        // next must get that same Uri.
        assertEquals(FileProviderHelper.getProviderAuthority(app), photo.getAuthority());
        Intent crop = shadowOf(account).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo, crop.getParcelableExtra("uri"));
        // Only the bounds are decoded, which is enough to read the MIME type of what the camera
        // wrote through the provider.
        try (InputStream in = app.getContentResolver().openInputStream(photo)) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, size);
            assertEquals("image/jpeg", size.outMimeType);
        }
    }

    @Test
    public void theDebugSettingsKeepTheirToggles() {
        ActivityController<DebugToolActivity> debug = Robolectric.buildActivity(DebugToolActivity.class).setup();
        CheckBox leak = debug.get().findViewById(R.id.cb_leak);
        // The leak box starts checked; one click clears it and the seconds field gets 15, then the
        // screen is taken through to destroy so it saves.
        assertTrue(leak.isChecked());
        Ui.click(leak);
        ((EditText) debug.get().findViewById(R.id.et_camera_seconds)).setText("15");
        debug.pause().stop().destroy();

        DebugToolActivity again = Robolectric.buildActivity(DebugToolActivity.class).setup().get();

        // A new instance must show the cleared box and 15, and the data-usage view must be there
        // as well.
        assertFalse(((CheckBox) again.findViewById(R.id.cb_leak)).isChecked());
        assertEquals("15", ((EditText) again.findViewById(R.id.et_camera_seconds)).getText().toString());
        assertNotNull(again.findViewById(R.id.tv_today_data_usage_all));
    }

    @Test
    public void aDebugFieldClearedBeforeLeavingTheScreenKeepsItsStoredValue() {
        ActivityController<DebugToolActivity> debug = Robolectric.buildActivity(DebugToolActivity.class).setup();
        EditText seconds = debug.get().findViewById(R.id.et_camera_seconds);
        // Whatever the field held when the screen opened is what a new instance shows after the
        // field was emptied and the screen destroyed.
        String stored = seconds.getText().toString();
        seconds.setText("");
        debug.pause().stop().destroy();

        DebugToolActivity again = Robolectric.buildActivity(DebugToolActivity.class).setup().get();

        assertEquals(stored, ((EditText) again.findViewById(R.id.et_camera_seconds)).getText().toString());
    }
}
