/*
 * Drives the app from Robolectric tests as a user would: clicks and synthetic touches, finding
 * views by their text, answering or visiting screens another activity launched, and waiting. Every
 * action ends by idling the main looper so work it posted runs before the test's next step. until
 * and waitFor both poll a condition between real sleeps; until only runs tasks already due, while
 * waitFor also moves the looper clock forward each round. answer and visit take the launch from
 * the caller's shadow queue, build that screen with Robolectric, hand it to the given consumer,
 * then route its result back or bring the caller back to the front.
 */
package com.ixbetia.eaglesoccer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** What a user does in the tests: taps, and waits while the app works on its threads and timers. */
public final class Ui {

    private Ui() {
    }

    /** A tap, then the main looper runs (ButterKnife takes no second tap until it has). */
    public static void click(View view) {
        view.performClick();
        // idle runs every main-looper task that is due on the looper's current clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap (touch down, then up) in the middle of the view, for views that take touches. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share downTime now; the up event's time is 80 ms later, so the pair
            // reads as a short press.
            MotionEvent event = MotionEvent.obtain(now, action == MotionEvent.ACTION_UP ? now + 80 : now, action,
                    view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag across the view from its right to its left (a pager's next page). */
    public static void swipe(View view) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Eleven events 20 ms apart, all at mid-height: x starts at 0.9 of the width and drops
            // 0.08 per step to 0.1 at the up event, e.g. 900, 820, … 100 on a 1000-pixel view.
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, action, view.getWidth() * (0.9f - 0.08f * i),
                    view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the shown view with that text (the topmost), or on its nearest clickable parent. */
    public static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            // fail throws, so the climb below never starts from null.
            fail("Nothing shows " + text);
        }
        // If no ancestor is clickable, the climb stops at the topmost View and that is clicked
        // anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The shown view with that text drawn last (on top). */
    private static View withText(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // entirely.
        if (!view.isShown()) {
            return null;
        }
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = withText(((ViewGroup) view).getChildAt(i), text);
            // A later match overrides an earlier one, so the last match in child order is
            // returned, and a parent's own match is kept only when none of its children matches.
            found = child != null ? child : found;
        }
        return found;
    }

    /** The screen that the activity started for a result answers by itself (another app). */
    public static Activity answer(Activity from) {
        return answer(from, screen -> { });
    }

    /**
     * The screen that the activity started for a result (another app, or one of the app's) runs,
     * the user does there what is given, and its result goes back by request code; returns that
     * screen.
     */
    public static Activity answer(Activity from, java.util.function.Consumer<Activity> user) {
        // peek leaves the launch queued, so the poll does not consume it.
        until("a screen to be started", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The same launch is also queued as a plain started activity; draining it here keeps later
        // checks of that queue from seeing it.
        shadowOf(from).getNextStartedActivity();
        Intent intent = started.intent;
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An implicit intent is resolved to the activity the package manager picks for it.
            ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Activity screen;
        try {
            // setup takes the screen through create, start and resume, with a copy of the intent
            // that names the resolved component.
            screen = Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class),
                    new Intent(intent).setComponent(component)).setup().get();
        } catch (ClassNotFoundException e) {
            // A screen whose class is not on the test classpath fails the test here.
            throw new AssertionError(e);
        }
        user.accept(screen);
        until("the screen to finish", screen::isFinishing);
        // The caller gets the screen's setResult code and data under the original request code.
        shadowOf(from).internalCallDispatchActivityResult(null, started.requestCode,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * The screen that the activity started (not for a result) runs over it, paused and stopped;
     * the user does there what is given, and when the screen finishes the activity is restarted
     * and resumed, as on return; returns that screen.
     */
    public static Activity visit(ActivityController<? extends Activity> from,
            java.util.function.Consumer<Activity> user) {
        until("a screen to be started", () -> shadowOf(from.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        // The caller is paused and stopped before the new screen is built, in the order Android
        // uses when one screen covers another.
        from.pause().stop();
        Activity screen;
        try {
            // Only explicit intents work here: the started intent must name its component.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        user.accept(screen);
        until("the screen to finish", screen::isFinishing);
        // restart then resume gives the caller onRestart, onStart and onResume, as when the user
        // comes back to it.
        from.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Real time passes and the main looper runs until done holds. */
    public static void until(String what, BooleanSupplier done) {
        // Ten seconds of real time at most.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag keeps the interruption visible; the loop still goes
                // on until its deadline.
                Thread.currentThread().interrupt();
            }
            // The looper's clock is not advanced here, so delayed main-looper tasks don't become
            // due; progress comes from work on other threads during the 50 ms sleeps.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Time passes, on the main looper's clock five times as fast as on the real one (which threads
     * and Rx timers use), until done holds: for the app's timers on the main looper (scans,
     * connection attempts, workflows).
     */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Each round gives 20 ms of real time and 100 ms of looper time; the 30-second cap
            // allows about 1500 rounds, roughly 150 seconds on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The texts of the shown views under view, one a line. */
    public static String texts(View view) {
        if (!view.isShown()) {
            return "";
        }
        // Each shown TextView adds its text and a newline, and children follow depth-first, so the
        // lines come out in view-tree order.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
