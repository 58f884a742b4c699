/*
 * Drives the app's sensor screens under Robolectric against a local back-end server and simulated
 * sensors. It checks what the screens show and what the phone's Realm store, the server and each
 * sensor end up holding. Every test starts from the same setup: the server is started and set as
 * the region's URL, and every requested permission is granted. The static instance fields of the
 * scanner, connection, sync and bus singletons are cleared, two catalogued sensors are switched
 * on, and a user is registered and logged in. Helpers open screens, feed QR codes to the camera
 * view, wait on visible text and read stored sensors back. Teardown switches every sensor off and
 * stops the server.
 */
package com.ixbetia.eaglesoccer.feature.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.ble.firmware.DfuService;
import com.ixbetia.eaglesoccer.ble.firmware.FirmwareUpdateActivity;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.feature.adddevice.view.AddDeviceActivity;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.QuickGameSensorInfo;
import com.ixbetia.eaglesoccer.feature.game.view.QuickGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SensorIncubatorActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SyncProgressActivity;
import com.ixbetia.eaglesoccer.feature.sensor.view.SensorDetailActivity;
import com.ixbetia.eaglesoccer.feature.sensor.view.SensorMgtActivity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.BarcodeCamera;
import com.ixbetia.eaglesoccer.host.Phone;
import com.ixbetia.eaglesoccer.host.Sensor;
import com.ixbetia.eaglesoccer.network.request.AddSoccerSensorRequest;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApiClient;
import unnamed.BleControllerManager;
import unnamed.BleScanner;
import unnamed.EventBus;
import unnamed.IosDataReplayer;
import unnamed.RealmListConverter;
import unnamed.RealmManager;
import unnamed.RegionConfig;
import unnamed.SensorSyncManager;
import unnamed.TimeFormatUtil;
import unnamed.UserSession;

/**
 * The foot sensors with the sensor's stand-in (jobs D3, D5 to D12, H3, H4, I2): pairing by QR code
 * and by box, both sides of a pair (the side chosen kept, a refused code not turning the next),
 * Sensor management's list, rescan and reset, the pair's detail,
 * the firmware update, Quick game's sensor icon and the sync it opens, the incubator, telemetry,
 * the developers' tester and iOS replay, and Bluetooth turned off.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorJobsTest {

    /**
     * Started fresh for each test and stopped in teardown; posted reads what it received, and the
     * API client talks to it once its base URL is set below.
     */
    private BackendServer server;
    private Application app;
    /**
     * Sensors AB12 and AB13, both catalogued under box BOX7; right is reassigned when a test
     * switches that sensor on again.
     */
    private Sensor left;
    private Sensor right;

    @Before
    public void aPhoneWithTwoSensorsAndAUser() throws Exception {
        server = new BackendServer();
        server.start();
        // Points the app's requests at this test's server before the account is registered below.
        RegionConfig.setServerUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        Phone.setUp(app);
        // Grants every permission the package requests, so no screen in these tests stops at a
        // permission request.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // the app's process starts afresh: no scanner, connections or bus left from another test
        for (Class<?> single : new Class<?>[] {BleScanner.class, BleControllerManager.class, SensorSyncManager.class,
                EventBus.class, BluetoothLeScannerCompat.class}) {
            // ReflectionHelpers needs each listed class to have a static field named instance, or
            // the setup itself fails.
            ReflectionHelpers.setStaticField(single, "instance", null);
        }
        left = Sensor.switchOn("AB12");
        right = Sensor.switchOn("AB13");
        // Giving both sensors the same box code is what lets the box test add them together as one
        // pair.
        server.addCatalogSensor(left.code, left.mac, "BOX7");
        server.addCatalogSensor(right.code, right.mac, "BOX7");
        RegisterRequest register = new RegisterRequest();
        register.setEmail("kim@example.org");
        register.setPassword("secret123");
        // The user returned by the blocking registration becomes the session's user, so every
        // screen below acts for this account.
        UserSession.getInstance().login(ApiClient.getService().registerWithEmail(register).toBlocking().first()
                .getResult().getUser(), 1);
    }

    @After
    public void switchOff() {
        Sensor.switchAllOff();
        server.stop();
    }

    /** The pair on the account, as the shop box's sensors are paired on another phone. */
    private String pairOnTheAccount(Sensor... sensors) {
        // pairId starts null, so the first sensor creates a new pair. Each later sensor is added
        // with the pair id the server returned and with its loop index as side. For (left, right),
        // AB12 goes with null and side 0, then AB13 with the first answer's pair id and side 1.
        String pairId = null;
        for (int side = 0; side < sensors.length; side++) {
            AddSoccerSensorRequest add = new AddSoccerSensorRequest(sensors[side].code, pairId, null, side);
            // Only the first user pair of the answer is read, so the account is expected to hold
            // just this one pair.
            pairId = ApiClient.getInstance().addSoccerSensor(add).toBlocking().first().getResult().getUserSensors()
                    .get(0).getPairId();
        }
        return pairId;
    }

    /**
     * Tests match newline-separated runs of this text, such as "Sensors 1\n Connected\n", so they
     * depend on the order and separators Ui.texts produces.
     */
    private static String shown(Activity activity) {
        return Ui.texts(activity.getWindow().getDecorView());
    }

    private static View dialog() {
        // Returns the latest dialog shown anywhere, so it must be called right after the click
        // that opens the intended dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Waits until the activity has started something, asserts that it is the expected class,
        // and builds the screen from that exact intent so its extras reach it.
        Ui.waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Sensor management, once its scan has found every sensor of the account. */
    private static SensorMgtActivity sensorManagement() {
        // Tests that switch a sensor off build this screen themselves, because the text waited on
        // here would not appear with a sensor missing.
        SensorMgtActivity mgt = Robolectric.buildActivity(SensorMgtActivity.class).setup().get();
        Ui.waitFor("the scan", () -> shown(mgt).contains("All sensors connected"));
        return mgt;
    }

    /** The camera sees a QR code; the app answers with its next step or a message. */
    private static void scan(Activity addDevice, String text) {
        BarcodeCamera.show(addDevice.findViewById(R.id.zxing_barcode_scanner), text);
        // The wait ends when the scanner view is gone (the flow moved on) or a message view is
        // present; a code that changes neither makes it time out.
        Ui.waitFor("the answer to " + text, () -> addDevice.findViewById(R.id.zxing_barcode_scanner) == null
                || addDevice.findViewById(R.id.tv_toast_content) != null);
    }

    private List<SensorInfo> stored() {
        Realm realm = RealmManager.getInstance().getRealm();
        // copyFromRealm detaches the objects so they stay readable after the realm is closed on
        // the next line.
        List<SensorInfo> infos = realm.copyFromRealm(RealmManager.getInstance().getAllSensorInfos(realm));
        realm.close();
        return infos;
    }

    /** Sensor management's +, a single sensor, the setup steps: the QR code scan. */
    private static AddDeviceActivity theSensorScan() {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Chooses the single-sensor path; the two Next clicks then pass the setup steps before the
        // camera, and the box test repeats them on the box choice.
        Ui.click(add.findViewById(R.id.fl_add_a_sensor));
        Ui.click(add.findViewById(R.id.fb_next));
        Ui.click(add.findViewById(R.id.fb_next));
        return add;
    }

    /** Each sensor's code and side (0 left, 1 right), as the phone and the server hold them. */
    private List<String> sides() {
        List<String> sides = new ArrayList<>();
        for (SensorInfo info : stored()) {
            sides.add("phone " + info.getSensorQRCode() + " " + info.getSide());
        }
        for (SensorsInfoObject.Sensor sensor : ApiClient.getInstance().fetchSensors().toBlocking().first().getResult()
                .getUserSensors().get(0).getSensors()) {
            sides.add("server " + sensor.getSensorQRCode() + " " + sensor.getSide());
        }
        // Sorting makes the result independent of store and server order: phone rows come before
        // server rows, each group ordered by code.
        sides.sort(null);
        return sides;
    }

    @Test
    public void bothSidesOfAPairAreScannedThenComplete() {
        AddDeviceActivity add = theSensorScan();

        scan(add, "AB12");
        assertTrue(shown(add).contains("Set sensor position"));
        Ui.click(add.findViewById(R.id.fl_left_leg));
        Ui.click(add.findViewById(R.id.fb_next));
        // Waits for the first sensor's complete step before asking for the next one, so the second
        // scan starts from a fresh camera step.
        Ui.waitFor("the complete step", () -> shown(add).contains("Add the next sensor"));
        Ui.click(add.findViewById(R.id.ftv_add_next_one));
        scan(add, "AB13");

        // D5: the second side completes the pair, with no third to add
        assertTrue(shown(add), shown(add).contains("Setup complete\nSensor side\nR\n"));
        assertFalse(shown(add).contains("Add the next sensor"));
        List<SensorInfo> pair = stored();
        assertEquals(2, pair.size());
        // The same pair id on both stored sensors shows the second scan joined the first sensor's
        // pair instead of starting a new one.
        assertEquals(pair.get(0).getPairId(), pair.get(1).getPairId());
        Ui.click(add.findViewById(R.id.fb_done));
        assertTrue(add.isFinishing());
    }

    @Test
    public void theRightLegChosenFirstIsKeptAndTheNextSensorGoesLeft() {
        AddDeviceActivity add = theSensorScan();
        scan(add, "AB12");
        Ui.click(add.findViewById(R.id.fl_right_leg));
        Ui.click(add.findViewById(R.id.fb_next));
        Ui.waitFor("the complete step", () -> shown(add).contains("Add the next sensor"));
        Ui.click(add.findViewById(R.id.ftv_add_next_one));

        scan(add, "AB13");

        // AB12 placed on the right gets side 1, and AB13 takes the remaining side 0, alike on the
        // phone and on the server.
        assertEquals(Arrays.asList("phone AB12 1", "phone AB13 0", "server AB12 1", "server AB13 0"), sides());
    }

    @Test
    public void aRefusedCodeDoesNotTurnTheNextSensorToTheRight() {
        AddDeviceActivity add = theSensorScan();
        // ZZ99 is not in the server's catalog, so it is refused.
        scan(add, "ZZ99");
        // Waits for the message view to be removed; otherwise the next scan() would return at once
        // on the message still shown.
        Ui.waitFor("the message to go", () -> add.findViewById(R.id.tv_toast_content) == null);

        scan(add, "AB12");

        assertTrue(shown(add).contains("Set sensor position"));
        // After the refusal, AB12 still gets the position step and side 0, so the refused code did
        // not count as a first side.
        assertEquals(Arrays.asList("phone AB12 0", "server AB12 0"), sides());
    }

    @Test
    public void aBoxCodeAddsItsSensorsAsAPair() {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        Ui.click(add.findViewById(R.id.fl_add_a_box));
        Ui.click(add.findViewById(R.id.fb_next));
        Ui.click(add.findViewById(R.id.fb_next));

        // BOX7's two catalogued sensors are added together and counted as one pair.
        scan(add, "BOX7");

        assertTrue(shown(add), shown(add).contains("Setup complete\n1\nSensor pairs added\n"));
        List<SensorInfo> pair = stored();
        assertEquals(2, pair.size());
        assertEquals(pair.get(0).getPairId(), pair.get(1).getPairId());
    }

    @Test
    public void aWrongScanIsToldAndTheScanGoesOn() {
        // AB12 is already on the account, which makes scanning it the "already added" case below.
        pairOnTheAccount(left);
        AddDeviceActivity add = theSensorScan();

        scan(add, "ZZ99");
        assertTrue(shown(add).contains("This sensor could not be found. Please check the code and try again."));
        Ui.waitFor("the message to go", () -> add.findViewById(R.id.tv_toast_content) == null);
        scan(add, "AB12");
        assertTrue(shown(add).contains("This sensor has already been added."));
        Ui.waitFor("the message to go", () -> add.findViewById(R.id.tv_toast_content) == null);
        // a box's code on the single sensor's path: back to the choice of type
        scan(add, "BOX7");
        assertTrue(shown(add), shown(add).contains(
                "This QR code doesn't match. Please scan the QR code of your Soccer Sensor Team Edition."));
        // After the mismatch, the flow is back at the type choice rather than the camera.
        assertTrue(shown(add).contains("Choose sensor type"));
    }

    @Test
    public void sensorManagementListsThePairConnected() {
        pairOnTheAccount(left, right);

        SensorMgtActivity mgt = sensorManagement();

        assertTrue(shown(mgt), shown(mgt).contains("Sensors 1\n Connected\n"));
    }

    @Test
    public void aLowBatteryShowsInTheList() {
        pairOnTheAccount(left, right);
        // Battery 30 on one sensor is enough to change the pair's row; the detail test shows an
        // untouched sensor at 90%.
        right.battery(30);

        assertTrue(shown(sensorManagement()).contains("Sensors 1\nLow battery\n"));
    }

    @Test
    public void aRescanFindsASensorSwitchedOnLater() {
        pairOnTheAccount(left, right);
        right.switchOff();
        SensorMgtActivity mgt = Robolectric.buildActivity(SensorMgtActivity.class).setup().get();
        // With right off, the first scan ends with the rescan button shown and only one of two
        // connected, so the test waits for that button instead of using sensorManagement.
        Ui.waitFor("the scan to give up", () -> mgt.findViewById(R.id.iv_sensor_status_scan) != null
                && mgt.findViewById(R.id.iv_sensor_status_scan).isShown());
        assertTrue(shown(mgt).contains("1/2 Connected"));

        // Reassigns the field so that later uses refer to the sensor that is now on.
        right = Sensor.switchOn("AB13");
        Ui.click(mgt.findViewById(R.id.iv_sensor_status_scan));

        Ui.waitFor("the rescan", () -> shown(mgt).contains("All sensors connected"));
    }

    @Test
    public void resetEndsTheGameOfEachSensor() {
        pairOnTheAccount(left, right);
        // Both games started ten minutes ago (10 × 60 × 1000 = 600000 ms before now).
        long start = System.currentTimeMillis() - 10 * 60 * 1000;
        left.inGameSince(start);
        right.inGameSince(start);
        SensorMgtActivity mgt = sensorManagement();

        Ui.click(mgt.findViewById(R.id.iv_sensor_status_reset));
        Ui.click(dialog(), "Reset all sensors");
        // Read on the uptime clock right after the reset is confirmed, the same clock the 15 s
        // limit below is measured on.
        long reset = SystemClock.uptimeMillis();

        Ui.waitFor("the reset", () -> shown(mgt).contains("Success"));
        // the list is back as soon as the scan has seen both again, not at the scan's 15 s limit
        assertTrue(SystemClock.uptimeMillis() - reset < 15000);
        for (Sensor sensor : new Sensor[] {left, right}) {
            assertFalse(sensor.inGame());
            assertTrue(sensor.heard().contains("end game"));
            // its records stay until they are synced or erased
            assertTrue(sensor.records() > 0);
        }
    }

    @Test
    public void anEmptySideOfThePairOpensTheScanForThatSide() {
        // Only the left sensor is paired, so the right side of the detail is empty.
        String pairId = pairOnTheAccount(left);
        SensorMgtActivity mgt = sensorManagement();
        // Clicks the view whose text is "Sensors 1", the pair's row in the list.
        Ui.click(mgt.getWindow().getDecorView(), "Sensors 1");
        SensorDetailActivity detail = opened(mgt, SensorDetailActivity.class);
        assertTrue(shown(detail).contains("AB12\nBattery: 90%\n"));

        Ui.click(detail.findViewById(R.id.layout_r_sensor));
        AddDeviceActivity add = opened(detail, AddDeviceActivity.class);
        scan(add, "AB13");

        List<SensorInfo> pair = stored();
        assertEquals(2, pair.size());
        // pair.get(1) relies on the store returning the newly scanned sensor second; it must carry
        // the existing pair id and side 1.
        assertEquals(pairId, pair.get(1).getPairId());
        assertEquals(1, pair.get(1).getSide());
    }

    @Test
    public void removingThePairDropsItHereAndOnTheServer() {
        pairOnTheAccount(left, right);
        SensorMgtActivity mgt = Robolectric.buildActivity(SensorMgtActivity.class).setup().get();
        // Waits only for the pair's row to appear, not for the full scan's "All sensors
        // connected".
        Ui.waitFor("the pair", () -> shown(mgt).contains("Sensors 1"));
        Ui.click(mgt.getWindow().getDecorView(), "Sensors 1");
        SensorDetailActivity detail = opened(mgt, SensorDetailActivity.class);

        Ui.click(detail.findViewById(R.id.btn_remove_sensors));
        Ui.click(dialog(), "Remove");

        Ui.waitFor("the detail to close", detail::isFinishing);
        // Removal must clear both the Realm store and the server's list of user pairs.
        assertTrue(stored().isEmpty());
        assertTrue(ApiClient.getInstance().fetchSensors().toBlocking().first().getResult().getUserSensors().isEmpty());
    }

    @Test
    public void aWorkflowReportsTheSensorsRamAndErrorLog() {
        pairOnTheAccount(left, right);
        // The left sensor gets a game one minute old and an error logged as 0x2A; the chain works
        // because inGameSince returns the sensor.
        left.inGameSince(System.currentTimeMillis() - 60 * 1000).logError(0x2A);
        SensorMgtActivity mgt = sensorManagement();
        Ui.click(mgt.getWindow().getDecorView(), "Sensors 1");
        SensorDetailActivity detail = opened(mgt, SensorDetailActivity.class);

        Ui.tap(detail.findViewById(R.id.container_reset_sensor));
        Ui.click(dialog(), "Continue");

        Ui.waitFor("the reset", () -> shown(detail).contains("Success"));
        assertFalse(left.inGame());
        // The error log must carry 2A000000, and the info post must carry the left sensor's MAC.
        JsonObject errorLog = posted("postSoccerSensorError");
        assertTrue(errorLog.toString(), errorLog.toString().contains("2A000000"));
        JsonObject ram = posted("postSoccerSensorInfo");
        assertTrue(ram.toString(), ram.toString().contains(left.mac));
    }

    @Test
    public void anOlderFirmwareIsUpdatedUntilTheBundledPlaceholderFails() {
        pairOnTheAccount(left, right);
        // Only the right sensor gets firmware 22.16.0, which is why the list counts exactly one
        // sensor needing an update.
        right.firmware(22, 16, 0);
        SensorMgtActivity mgt = sensorManagement();
        assertTrue(shown(mgt).contains("1 sensors need a firmware update"));

        Ui.click(mgt.findViewById(R.id.layout_firmware));
        FirmwareUpdateActivity update = opened(mgt, FirmwareUpdateActivity.class);
        Ui.click(update.findViewById(R.id.btn_start));

        // the sensor restarts in DFU mode; the DFU service runs, rejects the image, and is retried
        List<Intent> runs = new ArrayList<>();
        // Robolectric only records started services, so each poll takes the next started intent
        // and runs DfuService starts by hand. The run count is passed as startId, so each run gets
        // a distinct id.
        Ui.waitFor("the update to give up", () -> {
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent().getClassName().equals(DfuService.class.getName())) {
                runs.add(service);
                Robolectric.buildService(DfuService.class, service).create().startCommand(0, runs.size());
            }
            return shown(update).contains("Try again");
        });
        assertTrue(right.inDfuMode());
        // Exactly three DFU runs happen before the screen offers Try again; the first run's
        // address extra must be right.address().
        assertEquals(3, runs.size());
        assertEquals(right.address(), runs.get(0).getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
    }

    @Test
    public void theQuickGameConnectsThePairAndStartsItsGame() {
        pairOnTheAccount(left, right);

        QuickGameActivity quick = Robolectric.buildActivity(QuickGameActivity.class).setup().get();

        // Waits on the Ready button, then checks that each sensor is in a game and heard both the
        // pre-start and start commands.
        Ui.waitFor("I'm ready", () -> quick.findViewById(R.id.btn_ready).isEnabled());
        for (Sensor sensor : new Sensor[] {left, right}) {
            assertTrue(sensor.inGame());
            assertTrue(sensor.heard().containsAll(Arrays.asList("pre-start", "start game")));
        }
    }

    @Test
    public void anUnsyncedPracticeOfThePairOpensItsSync() {
        pairOnTheAccount(left, right);
        Game practice = new Game();
        practice.setId("local_1");
        practice.setPractice(true);
        // An unsynced practice that kicked off an hour ago (60 × 60 × 1000 ms), tied to both
        // sensors' MACs.
        practice.setKickoffTime(System.currentTimeMillis() - 60 * 60 * 1000);
        practice.setDataSynced(false);
        QuickGameSensorInfo itsSensors = new QuickGameSensorInfo();
        itsSensors.setGameId("local_1");
        itsSensors.setSensorAddresses(RealmListConverter.toRealmStringList(Arrays.asList(left.mac, right.mac)));
        Realm realm = RealmManager.getInstance().getRealm();
        // Game and sensor list are written in one transaction, so the quick game finds both when
        // it opens.
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(practice);
            r.copyToRealmOrUpdate(itsSensors);
        });
        realm.close();

        QuickGameActivity quick = Robolectric.buildActivity(QuickGameActivity.class).setup().get();

        // The sync is started for a result, so the shadow's for-result queue is polled rather than
        // the plain start queue.
        Ui.waitFor("the sync", () -> shadowOf(quick).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sync = shadowOf(quick).getNextStartedActivityForResult();
        assertEquals(SyncProgressActivity.class.getName(), sync.intent.getComponent().getClassName());
        // The request code, the sync_from value, the game id and the addresses in stored order are
        // asserted as the quick game passes them.
        assertEquals(1001, sync.requestCode);
        assertEquals(2, sync.intent.getIntExtra("sync_from", 0));
        assertEquals("local_1", sync.intent.getStringExtra("gameId"));
        assertEquals(Arrays.asList(left.mac, right.mac), sync.intent.getStringArrayListExtra("sync_addresses"));
    }

    @Test
    public void theIncubatorShowsASensorOutOfRangeFailed() {
        pairOnTheAccount(left, right);
        right.switchOff();
        QuickGameActivity quick = Robolectric.buildActivity(QuickGameActivity.class).setup().get();
        // With right off, Ready still becomes enabled once the left sensor's game has started.
        Ui.waitFor("the left sensor's game", () -> quick.findViewById(R.id.btn_ready).isEnabled());
        assertTrue(left.inGame());

        Ui.click(quick.findViewById(R.id.iv_top_bar_right));
        SensorIncubatorActivity incubator = opened(quick, SensorIncubatorActivity.class);

        // The connected side shows its battery; the side that is off shows the failure and the
        // retry hint.
        assertEquals("Battery: 90%", text(incubator, R.id.tv_l_sensor_state));
        assertEquals("Connection failed", text(incubator, R.id.tv_r_sensor_state));
        assertEquals("Tap to retry", text(incubator, R.id.tv_r_sensor_error_tip));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown (the tester's toasts have their own view). */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText()
                .toString();
    }

    @Test
    public void theTesterEndsTheRunningGamesAndSyncsThem() {
        pairOnTheAccount(left, right);
        long start = System.currentTimeMillis() - 10 * 60 * 1000;
        left.inGameSince(start);
        right.inGameSince(start);
        // Opened only for its scan to connect both sensors before the tester starts; the returned
        // screen is not used.
        sensorManagement();
        SensorTestActivity tester = Robolectric.buildActivity(SensorTestActivity.class).setup().get();

        Ui.click(tester.findViewById(R.id.btn_test_end_game));
        // These exact toast texts, each with a fail count of 0, mark each tester step as finished
        // for both sensors.
        Ui.waitFor("the games' end", () -> lastToast().equals("Game End! fail cnt = 0"));
        assertFalse(left.inGame() || right.inGame());
        Ui.click(tester.findViewById(R.id.btn_test_sync_data));

        Ui.waitFor("the sync", () -> lastToast().equals("sync data, DONE! failed cnt = 0"));
        assertTrue(left.heard().contains("read offline data"));
        assertTrue(right.heard().contains("read offline data"));
    }

    @Test
    public void theReplayComparesTheIosReportWithItsOwn() throws Exception {
        writeIosExport();
        SensorTestActivity tester = Robolectric.buildActivity(SensorTestActivity.class).setup().get();
        Ui.click(tester.findViewById(R.id.btn_sync_test_data));
        IOSReportTesterActivity replay = opened(tester, IOSReportTesterActivity.class);
        String[] files = {"sensors.json", "raw.json", "report.json"};
        int[] choose = {R.id.btn_choose_sensors_file, R.id.btn_choose_raw_data_file, R.id.btn_choose_report_file};
        // Each choose button opens a file picker, which is answered by clicking the file's name;
        // the two arrays pair each file with its button by index.
        for (int i = 0; i < files.length; i++) {
            String file = files[i];
            Ui.click(replay.findViewById(choose[i]));
            Ui.answer(replay, picker -> Ui.click(picker.getWindow().getDecorView(), file));
        }

        Ui.click(replay.findViewById(R.id.btn_sync_data));

        // Also waits for the replayer's static running flag to drop, so the assertion sees the
        // finished comparison and not a partial one.
        Ui.waitFor("the replay", () -> !IosDataReplayer.running && shown(replay).contains("Total Kick Times"));
        // Beside the report's 17 kicks, the replay counts 20: a kick row at seconds 0, 60, …, 540
        // gives 10 per sensor, times two sensors.
        assertTrue(shown(replay), shown(replay).contains("\n17 Total Kick Times 20\n"));
    }

    /**
     * The iOS app's export of a 10-minute game of one pair (sensors, raw records, report), as a
     * developer copies it onto the phone: a step record every 10 s and a kick a minute per sensor.
     */
    private static void writeIosExport() throws Exception {
        // Activation time in seconds: the parsed date in milliseconds divided by 1000.
        long activated = TimeFormatUtil.parseDate("2016/07/31 18:22:47", TimeFormatUtil.SLASH_DATE_TIME_FORMAT)
                .getTime() / 1000;
        JSONArray raw = new JSONArray();
        for (int sensor = 1; sensor <= 2; sensor++) {
            // Seconds 0 to 590 in steps of 10 give 60 step rows per sensor; the record bytes are
            // written as they stand.
            for (int second = 0; second < 600; second += 10) {
                byte[] steps = new byte[128];
                steps[0] = 6;
                steps[1] = 12;
                for (int i = 0; i < 12; i++) {
                    steps[4 + 2 * i] = (byte) 0x20;
                    steps[5 + 2 * i] = 3;
                }
                raw.put(rawRow(raw.length(), sensor, activated, second, 6, steps));
                // Every sixth step row (second % 60 == 0) is followed by a kick row, giving 10 per
                // sensor.
                if (second % 60 == 0) {
                    byte[] kick = {5, 1, 0, 0, 0x30, 0x75, 0x26, 2, 0x20, 3, 2, 1};
                    // Arrays.copyOf pads the 12 kick bytes with zeros to the same 128-byte length
                    // as the step records.
                    raw.put(rawRow(raw.length(), sensor, activated, second, 5, Arrays.copyOf(kick, 128)));
                }
            }
        }
        // Z_PK 1 and 2 are the values the raw rows carry in ZSENSOR; both sensors belong to pair
        // p1.
        JSONArray sensors = new JSONArray()
                .put(new JSONObject().put("Z_PK", "1").put("ZSENSORPAIR", "p1").put("ZRESIDE", "0"))
                .put(new JSONObject().put("Z_PK", "2").put("ZSENSORPAIR", "p1").put("ZRESIDE", "1"));
        // Only ZTOTALKICKTIMES, 17, is asserted on; the other figures are exported as given.
        JSONArray report = new JSONArray().put(new JSONObject().put("ZTOTALDISTANCE", "1500")
                .put("ZTOTALWALKDISTANCE", "300").put("ZTOTALRUNDISTANCE", "1200").put("ZTOTALSPRINTDISTANCE", "0")
                .put("ZTOTALSPRINTTIMES", "0").put("ZMAXSPRINTSPEED", "12").put("ZTOTALKICKTIMES", "17")
                .put("ZMAXKICKSPEED", "54"));
        for (Object[] file : new Object[][] {{"sensors.json", sensors}, {"raw.json", raw}, {"report.json", report}}) {
            // Written to the phone's documents folder under the names the picker is then clicked
            // by.
            Files.write(new File(Phone.documents(), (String) file[0]).toPath(),
                    file[1].toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject rawRow(int pk, int sensor, long activated, int second, int type, byte[] record)
            throws Exception {
        StringBuilder hex = new StringBuilder("<");
        for (int i = 0; i < record.length; i++) {
            // Lowercase hex with a space after every fourth byte except the last, so a step record
            // starts "<060c0000 2003…".
            hex.append(String.format("%02x", record[i])).append(i % 4 == 3 && i < record.length - 1 ? " " : "");
        }
        // Z_PK is the row's index in raw, so keys run from 0 across both sensors. ZMSCOUNTER is
        // second × 400 (4000 at second 10). ZTIMESTAMP adds the second to a fixed base.
        return new JSONObject().put("Z_PK", "" + pk).put("ZSENSOR", "" + sensor).put("ZACTIVATETIME", "" + activated)
                .put("ZMSCOUNTER", "" + second * 400).put("ZDATA", hex.append(">").toString()).put("ZTYPE", "" + type)
                .put("ZTIMESTAMP", "" + (491653367.472 + second));
    }

    @Test
    public void turningBluetoothOffClosesTheSensorScreen() {
        SensorMgtActivity mgt = Robolectric.buildActivity(SensorMgtActivity.class).setup().get();
        // the receiver goes by the setting: a change while it still says on keeps the screen
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.STATE_TURNING_OFF));
        // Idling the main looper delivers the broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mgt.isFinishing());

        // Changes the setting the receiver reads, so this time the broadcast closes the screen.
        Phone.turnBluetoothOff(app);

        Ui.until("the screen to close", mgt::isFinishing);
    }

    private JsonObject posted(String endpoint) {
        // Matches on the whole JSON text, so any post naming the endpoint anywhere counts. The
        // first match in receive order wins, and a miss fails with every received post listed.
        for (JsonObject post : server.receivedPosts()) {
            if (post.toString().contains(endpoint)) {
                return post;
            }
        }
        throw new AssertionError("Nothing posted to " + endpoint + ": " + server.receivedPosts());
    }
}
