/*
 * Runs one scripted session against the real app inside Robolectric, driven by system properties.
 * launch() prepares the server, the phone, files and sensors, then hands each resolved step to
 * step(). step() runs it through run(), lets the main looper and frames catch up in idle(), and
 * prints the outcome in show(). Android's activity and service bookkeeping is done by hand:
 * follow() turns every started intent into a Screen on the stack, closes finished screens and
 * feeds started services until nothing changes. view(), tap() and outside() decide which window
 * and view a step reaches, and throw Refused when a real finger couldn't reach it; the maps that
 * show(), api() and open() fill supply the placeholders resolve() fills in for later steps.
 */
package com.ixbetia.eaglesoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.BarcodeCamera;
import com.ixbetia.eaglesoccer.host.Phone;
import com.ixbetia.eaglesoccer.host.Sensor;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.inject.Injector;

import unnamed.PreferenceStore;
import unnamed.RegionConfig;
import unnamed.UserSession;

/**
 * Starts the app as a user does, on a phone as Android runs it: the back-end stand-in on a free
 * loopback port (the server setting points at it), the phone's stand-ins (host.Phone: Bluetooth LE
 * on, the other apps; -Dlocation=&lt;lat&gt;,&lt;lng&gt; gives it a position), the Application from the
 * manifest, the LAUNCHER activity, then each activity that the app starts, on a stack: the one
 * below is paused and stopped, and when the top one finishes, restarted, handed the result by its
 * request code and resumed. Started services run as Android runs them (an IntentService's work on
 * its own thread) until they stop. Steps come from -Dsteps, separated by ';': click:&lt;id name&gt;,
 * tap:&lt;text&gt;, item:&lt;AdapterView id&gt;=&lt;position&gt;, wheel:&lt;id&gt;=&lt;position&gt;,
 * type:&lt;id name&gt;=&lt;text&gt; (an id name may be &lt;parent id&gt;/&lt;id&gt;), wait:&lt;seconds&gt;,
 * back, restart (every screen closed, the app opened again from the launcher), open:&lt;uri&gt; (a
 * link opened from outside), intent:&lt;action&gt;[ &lt;extra&gt;=&lt;value&gt;...] (another app's
 * intent), start:&lt;activity class&gt; (as a developer's am start), api:&lt;name&gt; &lt;json&gt; (the
 * user's call to the back end from another device), scan:&lt;text&gt; (the barcode scanner's camera
 * sees a QR code holding the text), bluetooth:off (the user turns Bluetooth off),
 * sensor:&lt;code&gt;=off|on|battery:&lt;n&gt;|error (out of reach and back, its battery, an error-log
 * entry), network:off|on (mobile data lost: the back end out of reach; and back), wifi:on (the
 * phone joins Wi-Fi); an id name may end in #&lt;n&gt;, the n-th such view shown. In a step,
 * "{shared}" is the query of the last link the app offered to a share chooser (e.g.
 * open:zepp://soccer/startapp/actjoinTeam?{shared}), "{sms:&lt;number&gt;}" the code of the last SMS
 * to that number, "{api:&lt;field&gt;}" that field of the last api: answer holding it, "{&lt;id name&gt;}"
 * the text that view last showed. A step acts only on a view shown, not covered and (but scan:)
 * enabled; otherwise the run says so and goes on.
 * -Dsensors=&lt;FN code&gt;[@&lt;box code&gt;][:&lt;firmware&gt;],... switches foot sensors on (host.Sensor;
 * a firmware as 22.16.0) and enters them in the back end's catalogue; -Dfiles=&lt;dir&gt; puts that
 * folder's files in the phone's Download folder (for the document picker). A step goes to the
 * topmost window of the current activity (a shown dialog or popup first; a dialog takes every
 * step: one on a view under it lands outside it, and back goes to it). After the start and
 * after each step it prints the current activity, the texts of its visible views and windows, the
 * new toasts and croutons, and saves target/screens/&lt;n&gt;-&lt;Activity&gt;.png; a crash prints its stack.
 * -Dregion=cn puts the phone in China, -Dqualifiers= sets its screen (PhoneConfig). Outside
 * surefire's default includes; run it with mvn -q test -Dtest=Launch -Dsteps=...
 */
@RunWith(Launch.PhoneConfig.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * The phone's region and screen, set before the app starts. -Dregion=cn puts it in China:
     * China's language and country (zh-CN, the resources' qualifiers and the default locale) and
     * time zone (UTC+8), which LocaleUtils.isChinaRegion reads; otherwise Robolectric's en-US and
     * the machine's time zone. -Dqualifiers= adds resource qualifiers (h900dp: a taller screen).
     */
    public static class PhoneConfig extends RobolectricTestRunner {

        /**
         * injector() runs before the super constructor receives its argument, so the default time
         * zone has already changed before Robolectric builds anything for this class.
         */
        public PhoneConfig(Class<?> test) throws InitializationError {
            super(test, injector());
        }

        private static Injector injector() {
            boolean china = "cn".equals(System.getProperty("region"));
            if (china) {
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            }
            // Joins the region's qualifier and -Dqualifiers with '-' and trims a dash left at
            // either end. cn with h900dp gives zh-rCN-h900dp; cn alone gives zh-rCN-, trimmed to
            // zh-rCN; neither gives "-", trimmed to an empty string, which keeps Robolectric's
            // defaults.
            String qualifiers = String.join("-", china ? "zh-rCN" : "", System.getProperty("qualifiers", ""))
                    .replaceAll("^-|-$", "");
            // The qualifiers go in as the global default config, so every test method this runner
            // runs gets them without a @Config on the class.
            return defaultInjector().bind(GlobalConfigProvider.class,
                    () -> new Config.Builder().setQualifiers(qualifiers).build()).build();
        }
    }

    /** An activity on the stack, with the request code it was started for (-1: none). */
    private static final class Screen {
        /**
         * The controller drives this activity's lifecycle; requestCode decides in close() whether
         * the screen below gets a result.
         */
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        /**
         * Set by open() when another screen covers this one, and cleared by close() on restart; it
         * keeps pause() and stop() from being called twice on the way to destroy().
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Started in launch(), stopped by network:off and started again on the saved port by
     * network:on, and always stopped in launch()'s finally.
     */
    private BackendServer server;
    /** The back end's port while the phone has no network. */
    private int port;
    /** The sensors of -Dsensors by FN code. */
    private final Map<String, Sensor> sensors = new LinkedHashMap<>();
    /** The text each view id last showed ("{&lt;id name&gt;}" in a step). */
    private final Map<String, String> lastShown = new LinkedHashMap<>();
    /** -Dsensors's &lt;FN code&gt;[@&lt;box code&gt;][:&lt;firmware major.minor.patch&gt;]. */
    private static final java.util.regex.Pattern SENSOR =
            java.util.regex.Pattern.compile("([^@:]+)(?:@([^:]+))?(?::(\\d+)\\.(\\d+)\\.(\\d+))?");

    private Application app;
    /**
     * Kept so that the restart step opens the same launcher intent again.
     */
    private Intent launcher;
    /**
     * The top screen is the head: open() pushes, close() pops, top() peeks. The stack is empty
     * only before the start step and after closeAll().
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /**
     * One controller per service class name, created at the first start and removed by
     * stopService(); runServices() looks a service up here to reuse it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * The start id last handed to each running service, which a self-stop must name for the
     * service to stop.
     */
    private final Map<String, Integer> lastStartIds = new LinkedHashMap<>();
    /**
     * Counter for start ids, shared by all services and never reset, so ids only grow: two starts
     * of one service get 1 and 2, and a start of another service then gets 3.
     */
    private int startIds;
    /**
     * Number of the next screenshot; while it is 0, show() first empties target/screens of an
     * earlier run's files.
     */
    private int screen;
    /**
     * How many of Robolectric's shown toasts have been printed; show() prints only those after it.
     */
    private int toasts;
    /** The croutons (ToastUtils' floating messages) seen on a screen, and those new in this step. */
    private final java.util.Set<Object> croutons = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private final List<String> newCroutons = new ArrayList<>();
    /** The query of the last link the app offered to share ("{shared}" in a step). */
    private String shared = "";
    /**
     * The handler that watchCrashes() installed last, so it can tell whether the current default
     * is already its own.
     */
    private Thread.UncaughtExceptionHandler crashPrinter;

    @Test
    public void launch() throws Exception {
        // The server starts first because its base URL is what the app is pointed at; the finally
        // stops it whatever a step throws.
        server = new BackendServer();
        server.start();
        try {
            RegionConfig.setServerUrl(server.baseUrl());
            app = RuntimeEnvironment.getApplication();
            Phone.setUp(app);
            // a frame comes when the clock reaches it, not as soon as it is asked for (idle() runs
            // the frames asked for), so that an endless animation can't hold the clock
            ShadowChoreographer.setPaused(true);
            String location = System.getProperty("location", "");
            // -Dlocation is lat,lng: 31.2,121.5 sets latitude 31.2 and longitude 121.5. A value
            // without a comma throws and ends the run before the start step.
            if (!location.isEmpty()) {
                String[] latLng = location.split(",");
                Phone.setLocation(app, Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
            }
            // With no -Dfiles the path is empty, which is not a directory, so nothing is copied;
            // Files.copy throws if the Download folder already has a file of that name.
            File files = new File(System.getProperty("files", ""));
            for (File file : files.isDirectory() ? files.listFiles() : new File[0]) {
                java.nio.file.Files.copy(file.toPath(), new File(Phone.documents(), file.getName()).toPath());
            }
            // An empty -Dsensors splits into one empty code, and the pattern needs at least one
            // character, so no sensor is switched on. A1@B2:22.16.0 gives code A1, box code B2 and
            // firmware 22, 16, 0; A1 alone leaves the box code and firmware groups null.
            for (String code : System.getProperty("sensors", "").split(",")) {
                java.util.regex.Matcher on = SENSOR.matcher(code);
                if (on.matches()) {
                    Sensor sensor = Sensor.switchOn(on.group(1));
                    sensors.put(sensor.code, sensor);
                    // The firmware is set only when a version was given; otherwise the sensor is
                    // left as switchOn made it.
                    if (on.group(3) != null) {
                        sensor.firmware(Integer.parseInt(on.group(3)), Integer.parseInt(on.group(4)),
                                Integer.parseInt(on.group(5)));
                    }
                    // The catalogue entry gets a null box code when none was given.
                    server.addCatalogSensor(sensor.code, sensor.mac, on.group(2));
                }
            }
            // the user allows what the app asks for
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The start step opens the launcher activity with no request code, so no screen gets a
            // result when it finishes.
            step("start", () -> open(launcher, -1));
            // Each step is resolved just before it runs, so a placeholder sees what earlier steps
            // showed or answered. A step that resolves to nothing, such as the single empty step
            // of a missing -Dsteps, is skipped. resolve() runs outside step(), so an unknown
            // placeholder ends the run instead of being reported.
            for (String step : System.getProperty("steps", "").split(";")) {
                String resolved = resolve(step.trim());
                if (!resolved.isEmpty()) {
                    step(resolved, () -> run(resolved));
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * "{shared}": the query of the last link offered to share; "{sms:&lt;number&gt;}": the code of the
     * last SMS to that number; "{api:&lt;field&gt;}": that field of the last api: answer holding it;
     * "{&lt;id name&gt;}": the text the view with that id last showed.
     */
    private String resolve(String step) {
        // Placeholder names may hold word characters, '/', '#' and ':', which covers id paths such
        // as list/tv_title#2 as well as the sms: and api: forms.
        Matcher value = Pattern.compile("\\{([\\w/#:]+)\\}").matcher(step);
        StringBuffer resolved = new StringBuffer();
        while (value.find()) {
            String name = value.group(1);
            // The first matching form wins, so a view with the id name shared can't be reached. A
            // null from any of the sources throws.
            String text = name.equals("shared") ? shared
                    : name.startsWith("sms:") ? com.avos.avoscloud.AVOSCloud.sentSMSCode(name.substring(4))
                    : name.startsWith("api:") ? answeredFields.get(name.substring(4))
                    : lastShown.get(name);
            if (text == null) {
                throw new IllegalArgumentException("Nothing known as {" + name + "}");
            }
            // quoteReplacement inserts the text as it is, so a '$' or '\' in it is not read as a
            // group reference.
            value.appendReplacement(resolved, Matcher.quoteReplacement(text));
        }
        return value.appendTail(resolved).toString();
    }

    /**
     * Prints the step's name, runs it and lets the app settle. A Refused step is reported and the
     * app still settles. Any other exception or error is printed as a crash and rethrown, which
     * ends launch(). show() runs only when the step finished or was refused.
     */
    private void step(String name, Runnable step) throws Exception {
        // Checked before every step because the app may install its own default handler while a
        // step runs.
        watchCrashes();
        System.out.println("== " + name);
        try {
            step.run();
            idle();
        } catch (Refused e) {
            // what a finger can't reach or use: nothing happens (or a dialog closes), the app goes on
            System.out.println("  (" + e.getMessage() + ")");
            idle();
        } catch (RuntimeException | Error e) {
            System.out.println("  the app crashed:");
            e.printStackTrace(System.out);
            throw e;
        }
        show(name);
    }

    /** An uncaught exception on any thread prints its stack before the app's handlers see it. */
    private void watchCrashes() {
        // A default handler that is already the printer means nothing has changed since the last
        // step. Any other handler, including one the app set, is wrapped so that it still gets
        // every exception after the stack is printed.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (handler != null && handler == crashPrinter) {
            return;
        }
        crashPrinter = (thread, e) -> {
            System.out.println("== the app crashed on thread " + thread.getName());
            e.printStackTrace(System.out);
            System.out.flush();
            if (handler != null) {
                handler.uncaughtException(thread, e);
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(crashPrinter);
    }

    /**
     * Picks the kind of step by its prefix; an unknown step throws IllegalArgumentException, which
     * step() reports as a crash, ending the run.
     */
    private void run(String step) {
        if (step.equals("back")) {
            // the Back key goes to the topmost window that takes keys: a dialog before its screen
            View window = windows().stream().filter(w -> (flags(w) & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
                    .findFirst().get();
            // The key goes to the first window without FLAG_NOT_FOCUSABLE, counting from the top;
            // the screen's decor view is always last in windows(). The screen itself gets
            // onBackPressed() directly, while a dialog's window gets a down and an up key event,
            // as a key press sends both.
            if (window == top().getWindow().getDecorView()) {
                top().onBackPressed();
            } else {
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else if (step.equals("restart")) {
            // the user leaves every screen, then opens the app again from the launcher
            closeAll();
            open(launcher, -1);
        } else if (step.startsWith("wait:")) {
            // both clocks: the main looper's, and the real one that Rx timers and threads use
            long millis = (long) (Double.parseDouble(step.substring(5)) * 1000);
            for (long done = 0; done < millis; done += 100) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                follow();
            }
        } else if (step.startsWith("click:")) {
            // The text after click: is the id name. view() finds the view or refuses, enabled()
            // refuses a disabled one, and performClick() then runs its listener without a touch.
            enabled(view(step.substring(6)), step.substring(6)).performClick();
        } else if (step.startsWith("tap:")) {
            tap(step.substring(4));
        } else if (step.startsWith("item:")) {
            // item:<id>=<position> splits at the first '=' only. The position counts in the
            // adapter, while the child index counts what is on screen: with first visible position
            // 2, position 3 is child 1.
            String[] cell = step.substring(5).split("=", 2);
            AdapterView<?> list = (AdapterView<?>) enabled(view(cell[0]), cell[0]);
            int position = Integer.parseInt(cell[1]);
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getItemIdAtPosition(position));
        } else if (step.startsWith("wheel:")) {
            // setSelectedItemPosition moves the wheel to that row as the app's own code would,
            // without a fling.
            String[] turn = step.substring(6).split("=", 2);
            ((WheelPicker) enabled(view(turn[0]), turn[0])).setSelectedItemPosition(Integer.parseInt(turn[1]));
        } else if (step.startsWith("type:")) {
            // The limit of 2 keeps any '=' in the text. setText() replaces the field's text in one
            // go, so text watchers see a single change.
            String[] field = step.substring(5).split("=", 2);
            ((EditText) enabled(view(field[0]), field[0])).setText(field[1]);
        } else if (step.startsWith("open:")) {
            // A link from outside: BROWSABLE and NEW_TASK as a browser sends it, and request code
            // -1, so the screen below never gets a result.
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5)))
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        } else if (step.startsWith("intent:")) {
            // The action and the extras are separated by single spaces, so no extra value can hold
            // a space. Each extra must be key=value and is put in as a String.
            String[] parts = step.substring(7).split(" ");
            Intent intent = new Intent(parts[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            for (int i = 1; i < parts.length; i++) {
                String[] extra = parts[i].split("=", 2);
                intent.putExtra(extra[0], extra[1]);
            }
            open(intent, -1);
        } else if (step.startsWith("api:")) {
            String[] call = step.substring(4).split(" ", 2);
            // Without a body the call sends an empty JSON object.
            api(call[0], call.length > 1 ? call[1] : "{}");
        } else if (step.equals("bluetooth:off")) {
            Phone.turnBluetoothOff(app);
        } else if (step.startsWith("sensor:")) {
            String[] change = step.substring(7).split("=", 2);
            Sensor sensor = sensors.get(change[0]);
            // Only codes switched on by -Dsensors can change; any other code ends the run.
            if (sensor == null) {
                throw new IllegalArgumentException("No sensor " + change[0] + " in -Dsensors");
            } else if (change[1].equals("off")) {
                sensor.switchOff();
            } else if (change[1].equals("on")) {
                sensor.backInRange();
            } else if (change[1].startsWith("battery:")) {
                sensor.battery(Integer.parseInt(change[1].substring(8)));
            } else if (change[1].equals("error")) {
                sensor.logError(1);
            } else {
                throw new IllegalArgumentException("Unknown step: " + step);
            }
        } else if (step.equals("network:off")) {
            // mobile data lost: the back end out of reach until it is back
            port = server.port();
            server.stop();
            Phone.mobileData(app, false);
        } else if (step.equals("network:on")) {
            try {
                server.start(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Phone.mobileData(app, true);
        } else if (step.equals("wifi:on")) {
            Phone.joinWifi(app);
        } else if (step.startsWith("scan:")) {
            // Looks through the windows from the top for the topmost barcode view. Unlike the
            // other steps, it is not checked for being enabled or covered, and it throws when no
            // window has one.
            View scanner = null;
            for (Iterator<View> window = windows().iterator(); scanner == null && window.hasNext(); ) {
                scanner = topmost(window.next(), v -> v instanceof DecoratedBarcodeView);
            }
            if (scanner == null) {
                throw new IllegalArgumentException("No barcode scanner in " + top().getClass().getSimpleName());
            }
            // The view is handed a QR code holding the step's text, as its camera would see it.
            BarcodeCamera.show((DecoratedBarcodeView) scanner, step.substring(5));
        } else if (step.startsWith("swipe:")) {
            Ui.swipe(enabled(view(step.substring(6)), step.substring(6)));
        } else if (step.startsWith("start:")) {
            // setClassName with the app as the package, so the class name must be given in full.
            open(new Intent().setClassName(app, step.substring(6)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
        } else {
            throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    /** The ids of the last game, team, user... the back end answered an api: step with ("$game"...). */
    private final Map<String, String> answered = new LinkedHashMap<>();
    /** Each field's last value in the back end's answers to api: steps ("{api:&lt;field&gt;}"). */
    private final Map<String, String> answeredFields = new LinkedHashMap<>();

    /**
     * Walks an answer depth-first. Each primitive field is stored under its own key, with no path,
     * so a later field of the same name wins: {"a":{"b":1},"b":2} leaves b as "2". Arrays and
     * nested objects are walked, and JSON nulls are skipped.
     */
    private void keep(com.google.gson.JsonElement answer) {
        if (answer.isJsonArray()) {
            answer.getAsJsonArray().forEach(this::keep);
        } else if (answer.isJsonObject()) {
            for (Map.Entry<String, com.google.gson.JsonElement> field : answer.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    answeredFields.put(field.getKey(), field.getValue().getAsString());
                } else {
                    keep(field.getValue());
                }
            }
        }
    }

    /**
     * The signed-in user's call to the back end from another of their devices (a collection made on
     * a tablet, say): POST api/&lt;name&gt; with the JSON body in the user's session, "$me" in it
     * standing for the user's id, "$game", "$team", "$user"... for the id of the last game, team,
     * user... it answered with.
     */
    private void api(String name, String json) {
        // Posts with the session token of the app's own sign-in, so the back end sees the same
        // user; a missing token is sent as the text null.
        try {
            HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + "api/" + name).openConnection();
            call.setRequestMethod("POST");
            call.setDoOutput(true);
            call.setRequestProperty("Content-Type", "application/json");
            call.setRequestProperty("X-Session-Token", String.valueOf(PreferenceStore.getSessionToken()));
            // $me is replaced first, then each known name in the order it was first answered, so
            // "$game" becomes the id of the last game in an answer.
            String body = json.replace("$me", String.valueOf(UserSession.getInstance().getUserId()));
            for (Map.Entry<String, String> id : answered.entrySet()) {
                body = body.replace("$" + id.getKey(), id.getValue());
            }
            try (OutputStream out = call.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            String answer = "";
            // Only a 200 answer is read and searched for ids and fields; any other code is printed
            // on its own.
            if (call.getResponseCode() == 200) {
                try (java.io.InputStream in = call.getInputStream()) {
                    answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // Matches a key whose value is an object beginning with an id, written without
                    // spaces: {"game":{"id":"g1"},"team":{"id":"t1"}} gives game g1 and team t1.
                    // Within one answer the first match for a key wins; across answers the newer
                    // value replaces the older.
                    Matcher id = Pattern.compile("\"(\\w+)\":\\{\"id\":\"([^\"]+)\"").matcher(answer);
                    Map<String, String> ids = new LinkedHashMap<>();
                    while (id.find()) {
                        ids.putIfAbsent(id.group(1), id.group(2));
                    }
                    answered.putAll(ids);
                    keep(com.google.gson.JsonParser.parseString(answer));
                }
            }
            // what the other device shows of the answer
            System.out.println("  (the back end answered " + name + " with " + call.getResponseCode()
                    + (answer.isEmpty() ? "" : ": " + answer) + ")");
        } catch (IOException e) {
            // A failed connection ends the run as a crash, since step() rethrows
            // RuntimeExceptions.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * What the main thread has to do now, then the frames asked for (an animation's), the clock
     * moving on to each, for at most 5 s: an endless animation (the capture screen's film strip)
     * stops there.
     */
    private void idle() {
        // Runs what is due on the main looper, then steps the clock frame by frame while
        // Choreographer has a frame ahead, drawing all windows at each frame. The 300-frame cap
        // bounds an animation that never stops asking for frames.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        // One scratch bitmap the size of the display, reused for every frame; nothing drawn on it
        // is kept.
        Canvas canvas = new Canvas(Bitmap.createBitmap(app.getResources().getDisplayMetrics().widthPixels,
                app.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 300 && ShadowChoreographer.getNextVsyncTime() > SystemClock.uptimeMillis(); frame++) {
            // The clock jumps exactly to the next vsync, so the frame runs then and not sooner.
            main.idleFor(Duration.ofMillis(ShadowChoreographer.getNextVsyncTime() - SystemClock.uptimeMillis()));
            watchCroutons();
            // a frame draws the windows, as a phone's does: a pager's scroll moves on there
            for (View window : stack.isEmpty() ? List.<View>of() : windows()) {
                window.draw(canvas);
            }
        }
        // After the frames, anything they started or finished is dealt with.
        follow();
    }

    /**
     * Throws when no screen is open; callers that can run with an empty stack test for that first.
     */
    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("No screen is open");
        }
        return stack.peek().activity();
    }

    /**
     * Opens what the app started, closes what finished, and runs the started services, until
     * nothing is left to do.
     */
    private void follow() {
        // Repeats until one pass starts, closes and stops nothing. Each pass idles the main
        // looper, which may start or finish more.
        boolean changed = true;
        while (changed) {
            // Robolectric hands the latest first: the screens go on the stack in the order started
            Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
            // Each intent is taken from both of Robolectric's queues, the plain one as well, so a
            // later peek at started activities doesn't see it again. push reverses the
            // newest-first order.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                shadowOf(app).getNextStartedActivity();
                started.push(next);
            }
            changed = !started.isEmpty();
            // a screen under the top that finished goes first: it is destroyed, never resumed
            for (Iterator<Screen> below = stack.iterator(); below.hasNext(); ) {
                Screen screen = below.next();
                // A finished screen below the top is removed without being resumed, as when a
                // screen starts another and finishes in the same turn. It is paused and stopped
                // only if it wasn't stopped already.
                if (screen != stack.peek() && screen.activity().isFinishing()) {
                    below.remove();
                    if (!screen.stopped) {
                        screen.controller.pause().stop();
                    }
                    screen.controller.destroy();
                    changed = true;
                }
            }
            // Started screens open before the top is checked for finishing, so a top that started
            // one and then finished ends up below it and is removed in the next pass.
            if (!started.isEmpty()) {
                for (ShadowActivity.IntentForResult next : started) {
                    open(next.intent, next.requestCode);
                }
            } else if (!stack.isEmpty() && top().isFinishing()) {
                // close() hands the result to the screen below, and the loop then looks again,
                // since that screen may start or finish something.
                close();
                changed = true;
            }
            // Services count as a change whenever one starts or stops.
            changed |= runServices();
            shadowOf(Looper.getMainLooper()).idle();
            watchCroutons();
        }
    }

    /** A crouton that Crouton's manager has put on a screen since the last look: its texts. */
    private void watchCroutons() {
        // Crouton's manager is loaded through this class's loader, the sandbox's, so it is the
        // same instance the app uses.
        Object manager = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "de.keyboardsurfer.android.widget.crouton.Manager"),
                "getInstance");
        for (Object crouton : (java.util.Queue<?>) ReflectionHelpers.getField(manager, "croutonQueue")) {
            View view = ReflectionHelpers.callInstanceMethod(crouton, "getView");
            // A crouton counts as shown once its view has a parent; add() returns false for one
            // already reported, so each is printed only once.
            if (view.getParent() != null && croutons.add(crouton)) {
                newCroutons.add(toastTexts(view).trim());
            }
        }
    }

    /**
     * A view removed while it animated (a crouton going) is drawn until its animation ends, when a
     * phone's next frame lets it go; Robolectric's animation runner ends the animation without
     * that frame, which would leave it drawn for good.
     */
    private static void finishRemoved(View view) {
        // Walks the whole tree. For each child a group still draws after removal, with no
        // animation left and no layout transition on it, it calls the group's finishAnimatingView,
        // which lets the child go.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> removed = ReflectionHelpers.getField(group, "mDisappearingChildren");
            List<View> transitioning = ReflectionHelpers.getField(group, "mTransitioningViews");
            // Iterates over a copy, because finishAnimatingView removes the child from the list
            // being read.
            for (View gone : removed == null ? List.<View>of() : new ArrayList<>(removed)) {
                if (gone.getAnimation() == null && (transitioning == null || !transitioning.contains(gone))) {
                    ReflectionHelpers.callInstanceMethod(ViewGroup.class, group, "finishAnimatingView",
                            ReflectionHelpers.ClassParameter.from(View.class, gone),
                            ReflectionHelpers.ClassParameter.from(android.view.animation.Animation.class, null));
                }
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                finishRemoved(group.getChildAt(i));
            }
        }
    }

    /** Starts the activity that answers the intent on top of the stack. */
    private void open(Intent intent, int requestCode) {
        // A chooser opens nothing: it prints what each offered intent would start and keeps the
        // link's query for {shared}, leaving the user's choice to the next steps.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            List<String> targets = new ArrayList<>();
            Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (target != null) {
                targets.add(String.valueOf(answering(target)));
                String text = String.valueOf(target.getStringExtra(Intent.EXTRA_TEXT));
                Matcher link = Pattern.compile("https?://\\S+").matcher(text);
                if (link.find()) {
                    shared = String.valueOf(Uri.parse(link.group()).getEncodedQuery());
                }
                System.out.println("  (shared: " + text.replace('\n', ' ') + ")");
            }
            Parcelable[] more = intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
            for (int i = 0; more != null && i < more.length; i++) {
                targets.add(String.valueOf(answering((Intent) more[i])));
            }
            System.out.println("  (a chooser \"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\" offers " + targets + ")");
            return;
        }
        ComponentName component = answering(intent);
        // An intent that nothing resolves leaves the stack as it was.
        if (component == null) {
            // nothing on the phone answers it: the app stays
            System.out.println("  (nothing answers " + intent + ")");
            return;
        }
        // CLEAR_TASK closes every screen first, so the new one is alone on the stack.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll();
        }
        try {
            // The activity's class must be on the test classpath, another app's included;
            // otherwise the run ends.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Screen under = stack.peek();
            // Follows Android's order: the screen below pauses, the new one is created, started
            // and resumed, and then the one below stops, unless the new one is translucent and
            // leaves it visible.
            if (under != null && !under.stopped) {
                under.controller.pause();
            }
            // The activity gets a copy of the intent with the resolved component set.
            Screen opened = new Screen(Robolectric.buildActivity(type, new Intent(intent).setComponent(component)),
                    requestCode);
            // Pushed before setup, so top() and windows() already mean the new screen while it is
            // being created.
            stack.push(opened);
            opened.controller.setup();
            if (under != null && !under.stopped && !translucent(opened.activity())) {
                under.controller.stop();
                under.stopped = true;
            }
            // A screen from another package is opened and driven like the app's own; the printed
            // line only tells it apart.
            if (!app.getPackageName().equals(component.getPackageName())) {
                System.out.println("  (another app: " + component.flattenToShortString() + ")");
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An explicit component wins; otherwise the package manager's best match, or null when nothing
     * answers.
     */
    private ComponentName answering(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private static boolean translucent(Activity activity) {
        // Reads windowIsTranslucent from the activity's theme, false when the theme doesn't set
        // it; the TypedArray is recycled even if reading throws.
        TypedArray theme = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return theme.getBoolean(0, false);
        } finally {
            theme.recycle();
        }
    }

    /**
     * Destroys every screen from the top down, pausing and stopping those not already stopped; no
     * screen gets a result.
     */
    private void closeAll() {
        while (!stack.isEmpty()) {
            Screen gone = stack.pop();
            if (!gone.stopped) {
                gone.controller.pause().stop();
            }
            gone.controller.destroy();
        }
    }

    /** The finished top activity goes; the one below comes back with its result. */
    private void close() {
        // Pauses the finished screen, brings back the one below (restarting it only if it was
        // stopped), delivers the result before resume as Android does, and only then stops and
        // destroys the finished one.
        Screen done = stack.pop();
        done.controller.pause();
        Screen back = stack.peek();
        if (back != null) {
            if (back.stopped) {
                back.controller.restart();
                back.stopped = false;
            }
            // Only a screen started for a result answers. One opened with request code 3 that set
            // RESULT_OK with data makes the screen below receive 3, RESULT_OK and that data.
            if (done.requestCode >= 0) {
                Activity finished = done.activity();
                shadowOf(back.activity()).internalCallDispatchActivityResult(null, done.requestCode,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            back.controller.resume();
        }
        done.controller.stop().destroy();
    }

    /** Runs each started service in one instance per class, as Android does, until it stops. */
    private boolean runServices() {
        // Starts every queued service intent, stops every queued stop request, then stops the
        // services that stopped themselves; it returns whether any of that happened.
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // An explicit component is used as it is; otherwise the intent must resolve to a
            // service, or it is skipped with a message.
            ResolveInfo answer = intent.getComponent() != null ? null : app.getPackageManager().resolveService(intent, 0);
            if (intent.getComponent() == null && answer == null) {
                System.out.println("  (no service answers " + intent + ")");
                continue;
            }
            String name = answer == null ? intent.getComponent().getClassName() : answer.serviceInfo.name;
            ServiceController<? extends Service> service = services.get(name);
            try {
                // The first start creates the service; a later start of the same class reuses the
                // instance and only gets onStartCommand again.
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Each start gets the next global id, which is also recorded as that service's last
            // one.
            lastStartIds.put(name, ++startIds);
            System.out.println("  (service " + name.substring(name.lastIndexOf('.') + 1) + " started"
                    + (intent.getExtras() == null ? "" : " with " + intent.getExtras()) + ")");
            service.withIntent(intent).startCommand(0, startIds);
            changed = true;
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            // Only stop requests that name a component stop anything; one for a service that isn't
            // running changes nothing.
            changed |= intent.getComponent() != null && stopService(intent.getComponent().getClassName());
        }
        // Iterates over a copy of the names, because stopService removes from the map.
        for (String name : new ArrayList<>(services.keySet())) {
            ShadowService shadow = shadowOf(services.get(name).get());
            int last = lastStartIds.get(name);
            // A service that stopped itself goes only when its stop id is 0 or names its last
            // start. Started with ids 4 and 5, a stopSelf(4) from the first start leaves it
            // running.
            if (shadow.isStoppedBySelf() && (shadow.getStopSelfId() == 0 || shadow.getStopSelfId() == last
                    || shadow.getStopSelfResultId() == last)) {
                changed |= stopService(name);
            }
        }
        return changed;
    }

    private boolean stopService(String name) {
        // Destroys the running instance and forgets it, so the next start creates a new one;
        // returns false when none was running.
        ServiceController<? extends Service> service = services.remove(name);
        if (service == null) {
            return false;
        }
        service.destroy();
        System.out.println("  (service " + name.substring(name.lastIndexOf('.') + 1) + " stopped)");
        return true;
    }

    /** The windows of the current activity, the topmost first (dialogs and popups over the screen). */
    private List<View> windows() {
        // Keeps each shown root view, other than the screen's own, whose context leads back to the
        // current activity. Each is put first, so the root registered last comes first.
        List<View> windows = new ArrayList<>();
        Activity top = top();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root != null && root.isShown() && root != top.getWindow().getDecorView()
                    && activityOf(root.getContext()) == top) {
                windows.add(0, root);
            }
        }
        // The screen's decor view always ends the list, even when it isn't shown.
        windows.add(top.getWindow().getDecorView());
        return windows;
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrappers, such as a dialog's themed context, until it reaches an
        // Activity. A chain that ends elsewhere, such as in the application, gives null, so that
        // window is left out.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A step on what a finger can't reach or use: the run says so and goes on. */
    private static final class Refused extends RuntimeException {
        /**
         * Without an outcome, the message says nothing happens.
         */
        Refused(String message) {
            this(message, "nothing happens");
        }

        Refused(String message, String outcome) {
            super(message + ": " + outcome);
        }
    }

    private static int flags(View window) {
        // The cast holds for the root views windows() returns, which carry
        // WindowManager.LayoutParams.
        return ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
    }

    /**
     * A step on what a window over the screen doesn't show: unless the window lets touches through
     * (a popup not touch-modal, or not focusable), the touch lands outside it, which closes it if it
     * closes on a touch outside; the step goes no further.
     */
    private void outside(View window, String what) {
        // The screen's own window, and any window with FLAG_NOT_TOUCH_MODAL, FLAG_NOT_FOCUSABLE or
        // FLAG_NOT_TOUCHABLE, returns here, which lets the caller go on to the windows below.
        if (window == top().getWindow().getDecorView() || (flags(window) & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) != 0) {
            return;
        }
        // beyond its edge by more than the touch slop
        float at = -1 - ViewConfiguration.get(window.getContext()).getScaledWindowTouchSlop();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // With a scaled slop of 24 px, both events land at (-25, -25), past the top-left
            // corner, which the window counts as outside; the up comes 80 ms after the down.
            MotionEvent event = MotionEvent.obtain(now, action == MotionEvent.ACTION_UP ? now + 80 : now, action, at, at, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // The looper runs so that a window dismissed by the touch is already hidden when the
        // outcome is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        // Always throws, so a step aimed at a view under a modal window goes no further down.
        throw new Refused(what + " is under a window", window.isShown() ? "nothing happens" : "the touch outside it closes it");
    }

    /**
     * The view with that id drawn last in the topmost window that has one shown and not covered;
     * "&lt;parent id&gt;/&lt;id&gt;" names the one inside that parent, "&lt;id&gt;#&lt;n&gt;" the n-th (from 1)
     * of those shown, "@&lt;drawable&gt;" an image.
     */
    private View view(String idName) {
        // tv_name#2 gives the name tv_name and n = 2; with no #, n is 0 and every shown match
        // counts. After the last '/', @<name> looks for an ImageView showing that drawable, and
        // anything else is a resource id.
        Matcher nth = Pattern.compile("(.+?)(?:#(\\d+))?").matcher(idName);
        nth.matches();
        String name = nth.group(1);
        int n = nth.group(2) == null ? 0 : Integer.parseInt(nth.group(2));
        int slash = name.lastIndexOf('/');
        String last = name.substring(slash + 1);
        int id = last.startsWith("@") ? 0 : app.getResources().getIdentifier(last, "id", app.getPackageName());
        java.util.function.Predicate<View> wanted = last.startsWith("@")
                ? v -> v instanceof ImageView && last.substring(1).equals(imageName((ImageView) v))
                : v -> v.getId() == id;
        // An id name with no resource throws IllegalArgumentException rather than Refused, so a
        // mistyped id ends the run.
        if (id == 0 && !last.startsWith("@")) {
            throw new IllegalArgumentException("Unknown id " + last);
        }
        // With a parent, that parent, found by the same rules, is the only place searched; without
        // one, each window is searched from the top.
        for (View window : slash >= 0 ? List.of(view(name.substring(0, slash))) : windows()) {
            List<View> shown = shown(window, wanted);
            if (n > 0) {
                // The n-th is counted in drawing order among those shown in this window; fewer
                // than n shown leaves none.
                shown = shown.size() >= n ? List.of(shown.get(n - 1)) : List.of();
            }
            View cover = null;
            // From the last drawn backwards, the first match not covered is returned; the cover
            // kept for the message is the one over the last drawn match.
            for (int i = shown.size() - 1; i >= 0; i--) {
                View over = cover(shown.get(i));
                if (over == null) {
                    return shown.get(i);
                }
                cover = cover != null ? cover : over;
            }
            // When every match is covered the step is refused, naming the cover by its id when it
            // has one.
            if (cover != null) {
                String by = idName(cover);
                throw new Refused(idName + " is covered by " + (by != null ? by : cover.getClass().getSimpleName()));
            }
            // With no match in this window, a modal window refuses the step here; otherwise the
            // search goes on in the window below.
            if (slash < 0) {
                outside(window, idName);
            }
        }
        // Reached when no window, or the named parent, shows the view.
        throw new Refused("No view " + idName + " shown in " + top().getClass().getSimpleName());
    }

    /** A disabled view takes no click, item, turn, swipe or text. */
    private static View enabled(View view, String idName) {
        // Only the view itself is checked, not its parents.
        if (!view.isEnabled()) {
            throw new Refused(idName + " is disabled");
        }
        return view;
    }

    /**
     * The topmost of the views drawn later over this one, in its window, that hide it or take the
     * touch (with a background, or clickable), when together they leave no part of it; else null.
     */
    private static View cover(View view) {
        // Takes the view's bounds in its window's coordinates and subtracts every later view with
        // a background or clicks that overlaps them. The last such view is returned only when
        // nothing of the bounds is left, so a partly visible view is still usable: a 100×40 button
        // under a full-screen clickable overlay gives the overlay, while one half under a toolbar
        // gives null.
        ViewGroup root = (ViewGroup) view.getRootView();
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        root.offsetDescendantRectToMyCoords(view, at);
        android.graphics.Region open = new android.graphics.Region(at);
        View cover = null;
        List<View> drawn = shown(root, v -> true);
        // in drawing order the view's own children come right after it: those after them are over it
        for (View later : drawn.subList(drawn.indexOf(view) + shown(view, v -> true).size(), drawn.size())) {
            if (later.getBackground() != null || later.isClickable()) {
                // the part of it that its parents show (not what they scrolled out of sight)
                Rect over = new Rect();
                // getGlobalVisibleRect clips to what the parents show and is false for a view with
                // nothing visible, which then covers nothing.
                if (later.getGlobalVisibleRect(over) && Rect.intersects(over, at)) {
                    open.op(over, android.graphics.Region.Op.DIFFERENCE);
                    cover = later;
                }
            }
        }
        return open.isEmpty() ? cover : null;
    }

    /** The view's id name; null for none, or an id made in code, not a resource. */
    private static String idName(View view) {
        try {
            // Ids of 0 or less count as none. An id made with View.generateViewId() has no
            // resource entry, so the lookup throws and this returns null.
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String imageName(ImageView image) {
        // ImageView's private mResource holds the id from setImageResource or an android:src
        // resource; an image set from a bitmap or a drawable leaves 0 and has no name.
        int resource = ReflectionHelpers.getField(image, "mResource");
        return resource == 0 ? null : image.getResources().getResourceEntryName(resource);
    }

    /** The one drawn last (on top). */
    private static View topmost(View view, java.util.function.Predicate<View> wanted) {
        // The last in drawing order, or null when nothing shown matches.
        List<View> shown = shown(view, wanted);
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The views shown that are wanted, in drawing order. */
    private static List<View> shown(View view, java.util.function.Predicate<View> wanted) {
        // Depth-first, a parent before its children, which is the order ViewGroup draws them in by
        // default; a view that isn't shown hides its whole subtree.
        List<View> found = new ArrayList<>();
        if (view.isShown()) {
            if (wanted.test(view)) {
                found.add(view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) view).getChildAt(i), wanted));
            }
        }
        return found;
    }

    /** A finger's tap on the view showing the text (a disabled clickable parent takes none). */
    private void tap(String text) {
        // Looks for a TextView whose whole text equals the step's, window by window from the top;
        // a window without one may refuse the step through outside().
        View shown = null;
        for (Iterator<View> window = windows().iterator(); shown == null && window.hasNext(); ) {
            View next = window.next();
            shown = topmost(next, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
            if (shown == null) {
                outside(next, "\"" + text + "\"");
            }
        }
        if (shown == null) {
            throw new Refused("Nothing shows \"" + text + "\" in " + top().getClass().getSimpleName());
        }
        View target = shown;
        // The finger's target is the nearest clickable view up from the text, or the text itself
        // when there is none; only the target's enabled state decides whether the tap is refused.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            target = shown;
        }
        if (!target.isEnabled()) {
            throw new Refused("\"" + text + "\" is disabled");
        }
        // the finger lands on the text itself, in its own bounds: the window routes the touch
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        // The text was scrolled into view immediately; idling lets the layout settle, so its
        // position in the window is current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getRootView();
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        // The text's centre in window coordinates. Inside the window, the touch goes through the
        // root, so overlays and touch handling apply as on a phone: text at (200,1000), 100×40, is
        // touched at (250,1020).
        boolean inWindow = x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight();
        View touched = inWindow ? root : target;
        // Outside the window, as with text the window clips, the touch goes straight to the
        // target, at the text's centre in the target's coordinates.
        if (!inWindow) {
            Rect inTarget = new Rect(0, 0, shown.getWidth(), shown.getHeight());
            if (target != shown) {
                ((ViewGroup) target).offsetDescendantRectToMyCoords(shown, inTarget);
            }
            x = inTarget.exactCenterX();
            y = inTarget.exactCenterY();
        }
        long now = SystemClock.uptimeMillis();
        // Down and up 80 ms apart: a tap, not a long press.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, action == MotionEvent.ACTION_UP ? now + 80 : now, action, x, y, 0);
            touched.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Prints the toasts and croutons new since the last step, then the top screen's texts and
     * those of each window over it, and saves the screenshot; reading the texts also refreshes
     * lastShown.
     */
    private void show(String step) throws Exception {
        for (List<Toast> shown = shadowOf(app).getShownToasts(); toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            // Robolectric's shadow keeps the text given to makeText; a toast with a custom view
            // has none, so its view's texts are printed instead.
            String text = ReflectionHelpers.getField(shadowOf(toast), "text");
            System.out.println("  toast: \"" + (text != null ? text : toastTexts(toast.getView()).trim()) + "\"");
        }
        for (String crouton : newCroutons) {
            System.out.println("  crouton: \"" + crouton + "\"");
        }
        newCroutons.clear();
        if (stack.isEmpty()) {
            System.out.println("  -> (no screen open)");
            return;
        }
        Activity current = top();
        String name = current.getClass().getSimpleName();
        System.out.println("  -> " + name);
        View root = current.getWindow().getDecorView();
        texts(root, "  ");
        int width = current.getResources().getDisplayMetrics().widthPixels;
        int height = current.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at the display's size before drawing, so the
        // screenshot holds a full-size screen even if the window was never laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // Removed views still being drawn are let go first, or a departed crouton would stay in
        // the picture.
        finishRemoved(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<View> windows = windows();
        // Goes from the lowest overlay window to the topmost, skipping the decor view at the end,
        // so the topmost is drawn last. Each window is dimmed underneath and centred on the
        // screen, not drawn at its real position.
        for (int i = windows.size() - 2; i >= 0; i--) {
            // a dialog or popup: its texts, and drawn over the screen, centred
            View top = windows.get(i);
            System.out.println("  window:");
            texts(top, "    ");
            // A window that was never laid out gets at most 90% of the width and the full height.
            if (top.getWidth() == 0) {
                top.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            }
            canvas.save();
            canvas.drawColor(0x99000000);
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        // Only the first screenshot of a run clears the folder; the start step's file is
        // 0-<Activity>.png, the next step's 1-<Activity>.png.
        if (screen == 0) {
            for (File old : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
                old.delete();
            }
        }
        dir.mkdirs();
        File file = new File(dir, (screen++) + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }

    /** The texts of a toast's own view, which is never attached to a window here. */
    private static String toastTexts(View view) {
        // Joins every TextView's text, each followed by a space, depth-first; there is no
        // visibility check, since the view has no window.
        String texts = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += toastTexts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    private void texts(View view, String indent) {
        // A hidden view and its subtree are skipped, so lastShown only learns texts a user could
        // see.
        if (!view.isShown()) {
            return;
        }
        CharSequence hint = view instanceof EditText ? ((EditText) view).getHint() : null;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || hint != null)) {
            String name = idName(view);
            String id = name != null ? "#" + name + " " : "";
            CharSequence text = ((TextView) view).getText();
            // Only a view with an id name and some text updates lastShown, so a field emptied
            // later keeps its last text for {<id name>}.
            if (name != null && text.length() > 0) {
                lastShown.put(name, text.toString());
            }
            // An empty EditText prints its hint instead, and a disabled view is marked as such.
            System.out.println(indent + id + (text.length() > 0 ? "\"" + text + "\"" : "(hint \"" + hint + "\")")
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }
}
