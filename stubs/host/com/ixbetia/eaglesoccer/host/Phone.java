/*
 * Stand-in for the phone around the app (Robolectric is the host): Bluetooth LE present and on (and
 * turned off as Android does it: the adapter's state, the setting, the broadcast), a back camera
 * (what it sees is host.BarcodeCamera), a position on the GPS and network providers (reported every
 * second), the app's signing certificate (a debug certificate made for this project), and the other
 * apps that answer the app's intents, each a small activity installed with Robolectric's package
 * manager:
 * - Camera: ACTION_IMAGE_CAPTURE, writes a small JPEG to EXTRA_OUTPUT, RESULT_OK;
 * - Gallery: ACTION_PICK / ACTION_GET_CONTENT of images, returns the Uri of a small JPEG;
 * - WatchApp: the watch app's OAuth screen (action <package>.huami.intent.action.OAUTH), answers
 *   result 1 with the "huami_bundle" the app reads, carrying its signed-in account's tokens;
 * - ShareTarget: ACTION_SEND of text, images and video, shows what it was given; in Facebook's
 *   package (com.facebook.katana) too, for the text sent to it by name;
 * - Files: the document picker (ACTION_OPEN_DOCUMENT), lists the files in the phone's Download
 *   folder (documents()) and returns the one the user taps;
 * - Browser: ACTION_VIEW of http(s) links, shows the address;
 * - WeChat (com.tencent.mm): installed, which is all the app checks; the WeChat SDK's stand-in
 *   (stubs/android, com.tencent.mm.sdk) answers its requests.
 * The back camera films through ShadowPhoneCamera (beside this file); the microphone is Microphone
 * below, an AudioRecord source on Robolectric's ShadowAudioRecord: a quiet 440 Hz tone, its samples
 * paced in real time, so that a read waits as long as the samples it returns last.
 * Facebook's log-in screen is com.facebook.katana.ProxyAuth, beside this file.
 */
package com.ixbetia.eaglesoccer.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioRecord;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;

public final class Phone {

    /** The app's signing certificate (X.509, DER, base64): a debug certificate of this project. */
    private static final String APP_CERTIFICATE = "MIIBSzCB8aADAgECAghe3QOScVt/gzAKBggqhkjOPQQDAjAZMRcwFQYDVQQDEw5CYWNr"
            + "IGVuZCBkZWJ1ZzAgFw0yNjEyMTQyMjU1NDhaGA8yMTI2MTEyMDIyNTU0OFowGTEXMBUGA1UEAxMOQmFjayBlbmQgZGVi"
            + "dWcwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATC3OIApFiG/wBAwStvc936DSU/MAqe6eW77bSMWJgm09kQU9ACX3zh"
            + "HB1x3OxAJiF1g6JjlHJ1/2hA8ENEgGxPoyEwHzAdBgNVHQ4EFgQU4dFQfAnr/F0ZIiybbMgxMPfJX1AwCgYIKoZIzj0E"
            + "AwIDSQAwRgIhAIz1AO6iR9FsJJP8KVDYiai6i6jzjdm/osnkBzYKoGPdAiEAyISyrYG4zNWq/IEMlOhSMvUMmxuFdtP6"
            + "MXSIQqfRats=";

    public static final String WATCH_APP = "com.huami.watch.hmwatchmanager";
    public static final String WECHAT = "com.tencent.mm";

    private Phone() {
    }

    /** Bluetooth LE on, the app's certificate, and the other apps installed. */
    public static void setUp(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        bluetoothSetting(app, 1);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(Base64.decode(APP_CERTIFICATE, Base64.DEFAULT))};

        install(app, "com.example.camera", Camera.class, filter(MediaStore.ACTION_IMAGE_CAPTURE));
        IntentFilter pick = filter(Intent.ACTION_PICK, "image/*");
        pick.addAction(Intent.ACTION_GET_CONTENT);
        install(app, "com.example.gallery", Gallery.class, pick);
        IntentFilter oauth = filter(WATCH_APP + ".huami.intent.action.OAUTH");
        oauth.addDataScheme("oauth");
        install(app, WATCH_APP, WatchApp.class, oauth);
        install(app, "com.example.share", ShareTarget.class, filter(Intent.ACTION_SEND, "text/plain", "image/*", "video/*"));
        IntentFilter web = filter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        install(app, "com.example.browser", Browser.class, web);
        IntentFilter open = filter(Intent.ACTION_OPEN_DOCUMENT, "*/*");
        open.addCategory(Intent.CATEGORY_OPENABLE);
        install(app, "com.android.documentsui", Files.class, open);
        install(app, "com.facebook.katana", com.facebook.katana.ProxyAuth.class, null);
        install(app, "com.facebook.katana", ShareTarget.class, filter(Intent.ACTION_SEND, "text/plain"));
        installPackage(app, WECHAT);
        ShadowAudioRecord.setSourceProvider(Microphone::new);
    }

    /** The user turns Bluetooth off: the adapter goes off, then the setting, then the broadcast. */
    public static void turnBluetoothOff(Application app) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        bluetoothSetting(app, 0);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_ON)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
    }

    /**
     * Android keeps bluetooth_on in Settings.Global and answers the old Settings.System name from
     * there; Robolectric's settings keep the two apart, so both hold it.
     */
    private static void bluetoothSetting(Application app, int on) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.BLUETOOTH_ON, on);
        Settings.System.putInt(app.getContentResolver(), Settings.System.BLUETOOTH_ON, on);
    }

    /** The phone joins a Wi-Fi network, its active network from now on (mobile data before). */
    public static void joinWifi(Application app) {
        network(app, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED));
    }

    /** Mobile data, the active network, lost (none is left) or back. */
    public static void mobileData(Application app, boolean on) {
        network(app, on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The active network changes, and Android tells the apps (CONNECTIVITY_ACTION). */
    private static void network(Application app, NetworkInfo active) {
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, active == null));
    }

    /**
     * The phone's position, on the GPS and network providers: the last known fix, and a fix every
     * second to the listeners registered then, as a receiver reports while it has a position.
     */
    public static void setLocation(Application app, double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Handler mainLooper = new Handler(Looper.getMainLooper());
        Runnable fix = new Runnable() {
            @Override
            public void run() {
                for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location location = new Location(provider);
                    location.setLatitude(latitude);
                    location.setLongitude(longitude);
                    location.setAccuracy(10);
                    location.setTime(System.currentTimeMillis());
                    shadowOf(manager).setProviderEnabled(provider, true);
                    shadowOf(manager).setLastKnownLocation(provider, location);
                    shadowOf(manager).simulateLocation(location);
                }
                mainLooper.postDelayed(this, 1000);
            }
        };
        fix.run();
    }

    private static IntentFilter filter(String action, String... types) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            for (String type : types) {
                filter.addDataType(type);
            }
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        return filter;
    }

    private static void install(Application app, String packageName, Class<? extends Activity> screen,
            IntentFilter filter) {
        installPackage(app, packageName);
        ComponentName component = new ComponentName(packageName, screen.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).exported = true;
        if (filter != null) {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /** An app that the phone has, by its package alone (no screen answers an intent for it). */
    public static void installPackage(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A small JPEG photo, a plain colour. */
    static void writePhoto(OutputStream out, int color) throws IOException {
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.flush();
    }

    /** The camera app: takes a photo into EXTRA_OUTPUT. */
    public static class Camera extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                writePhoto(out, Color.rgb(40, 120, 200));
                setResult(RESULT_OK);
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    /** The gallery: the user picks its one photo. */
    public static class Gallery extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File photo = new File(dir, "IMG_0001.jpg");
            try (OutputStream out = new FileOutputStream(photo)) {
                writePhoto(out, Color.rgb(60, 160, 80));
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    /** The watch app's OAuth screen: its signed-in account agrees and gets tokens. */
    public static class WatchApp extends Activity {
        /** The account signed in on the watch app. */
        public static String account = "watch-user-1";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Uri request = getIntent().getData();
            Bundle answer = new Bundle();
            if (request == null || request.getQueryParameter("client_id") == null) {
                answer.putInt("error_code", 10002);
                answer.putString("error_message", "no request");
            } else {
                answer.putString("payload", Uri.parse(request.getQueryParameter("redirect_uri")).buildUpon()
                        .appendQueryParameter("access_token", "access-" + account)
                        .appendQueryParameter("expires_in", "7200")
                        .appendQueryParameter("refresh_token", "refresh-" + account)
                        .appendQueryParameter("token_type", "bearer").build().toString());
            }
            setResult(1, new Intent().putExtra("huami_bundle", answer));
            finish();
        }
    }

    /** A share target: shows what it was given until the user goes back. */
    public static class ShareTarget extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("Shared: " + getIntent().getStringExtra(Intent.EXTRA_TEXT)
                    + (getIntent().hasExtra(Intent.EXTRA_STREAM) ? " " + getIntent().getParcelableExtra(Intent.EXTRA_STREAM) : ""));
            setContentView(text);
        }
    }

    /** The phone's Download folder, where the document picker finds its files. */
    public static File documents() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir;
    }

    /** The document picker: the files in Download, one a line; the one tapped is returned. */
    public static class Files extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout list = new LinearLayout(this);
            list.setOrientation(LinearLayout.VERTICAL);
            File[] files = documents().listFiles();
            Arrays.sort(files);
            for (File file : files) {
                TextView item = new TextView(this);
                item.setText(file.getName());
                item.setOnClickListener(v -> {
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                    finish();
                });
                list.addView(item);
            }
            setContentView(list);
        }
    }

    /** The microphone of one AudioRecord (16-bit PCM): a quiet 440 Hz tone, paced in real time. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private final int sampleRate;
        private final int channels;
        private long samples;
        private long start;

        Microphone(AudioRecord record) {
            sampleRate = record.getSampleRate();
            channels = record.getChannelCount();
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            if (start == 0) {
                start = System.nanoTime();
            }
            int frames = sizeInBytes / (2 * channels);
            for (int i = 0; i < frames; i++, samples++) {
                short value = (short) (1000 * Math.sin(2 * Math.PI * 440 * samples / sampleRate));
                for (int c = 0; c < channels; c++) {
                    int at = offsetInBytes + (i * channels + c) * 2;
                    audioData[at] = (byte) value;
                    audioData[at + 1] = (byte) (value >> 8);
                }
            }
            LockSupport.parkNanos(start + samples * 1_000_000_000L / sampleRate - System.nanoTime());
            return frames * 2 * channels;
        }
    }

    /** A browser: shows the address it was given until the user goes back. */
    public static class Browser extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("Browser: " + getIntent().getData());
            setContentView(text);
        }
    }
}
