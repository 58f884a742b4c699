package com.ixbetia.eaglesoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.host.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RegionConfig;

/**
 * Starts the app as a user does: the back-end stand-in on a free loopback port (the server
 * setting points at it), the Application from the manifest, the LAUNCHER activity, and then each
 * activity that the app starts. Steps come from -Dsteps, separated by ';':
 * click:&lt;id name&gt;, type:&lt;id name&gt;=&lt;text&gt;, wait:&lt;seconds&gt;, back, restart (every screen
 * closed, the app opened again from the launcher). A click or a typed text goes to a shown dialog
 * first. After the start
 * and after each step it prints the current activity with the texts of its visible views and saves
 * target/screens/&lt;n&gt;-&lt;Activity&gt;.png. Outside surefire's default includes; run it with
 * mvn -q test -Dtest=Launch -Dsteps=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    private Activity current;
    private final java.util.Deque<Activity> below = new java.util.ArrayDeque<>();
    private int screen;
    private Intent launcher;
    private final java.util.List<ActivityController<? extends Activity>> started = new java.util.ArrayList<>();

    @Test
    public void launch() throws Exception {
        BackendServer server = new BackendServer();
        server.start();
        try {
            RegionConfig.setServerUrl(server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            // the user allows what the app asks for
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            current = start(launcher);
            show("start");
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    run(step.trim());
                    show(step.trim());
                }
            }
        } finally {
            server.stop();
        }
    }

    private void run(String step) {
        if (step.equals("back")) {
            current.onBackPressed();
        } else if (step.equals("restart")) {
            // the user leaves every screen, then opens the app again from the launcher
            for (ActivityController<? extends Activity> controller : started) {
                controller.pause().stop().destroy();
            }
            started.clear();
            below.clear();
            current = null;
            current = start(launcher);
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
            view(step.substring(6)).performClick();
        } else if (step.startsWith("type:")) {
            String[] field = step.substring(5).split("=", 2);
            ((EditText) view(field[0])).setText(field[1]);
        } else {
            throw new IllegalArgumentException("Unknown step: " + step);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /**
     * Launches the activities that the current one started, the last becoming the current one; a
     * finished activity hands its result to the one below it, which becomes the current one.
     */
    private void follow() {
        Intent next;
        while ((next = shadowOf(current).getNextStartedActivity()) != null
                || (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            current = start(next);
        }
        while (current.isFinishing() && !below.isEmpty()) {
            Activity finished = current;
            current = below.pop();
            shadowOf(current).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        }
    }

    private Activity start(Intent intent) {
        if (intent.getComponent() == null) {
            // another app's screen (a browser, the camera...): shown as the intent, the app stays
            System.out.println("  (outside the app: " + intent + ")");
            return current;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (current != null && !current.isFinishing()) {
                below.push(current);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            Activity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            current = activity;
            follow();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The shown view with that id that is drawn last, i.e. on top (fragments stack up in one
     * container); else any view with that id.
     */
    private View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View view = dialog() == null ? null : topmost(dialog().getWindow().getDecorView(), id);
        if (view == null) {
            view = topmost(current.getWindow().getDecorView(), id);
        }
        if (view == null) {
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " in " + current.getClass().getSimpleName());
        }
        return view;
    }

    private static android.app.Dialog dialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static View topmost(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = topmost(group.getChildAt(i), id);
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }

    private void show(String step) throws Exception {
        String name = current.getClass().getSimpleName();
        System.out.println("== " + step + " -> " + name);
        View root = current.getWindow().getDecorView();
        texts(root, "  ");
        int width = current.getResources().getDisplayMetrics().widthPixels;
        int height = current.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            // a shown dialog: its texts, and drawn over the screen, centred
            System.out.println("  dialog " + dialog().getClass().getSimpleName() + ":");
            View top = dialog().getWindow().getDecorView();
            texts(top, "    ");
            top.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.translate((width - top.getMeasuredWidth()) / 2f, (height - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, (screen++) + "-" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }

    private static void texts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) + " " : "";
            } catch (RuntimeException e) {
                // an id made in code, not a resource
            }
            System.out.println(indent + id + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent);
            }
        }
    }
}
