/*
 * Watches the window's system UI flags and, whenever the full-screen flag drops, posts a delayed
 * task on the main thread that sets it again. The resumed flag, set in onResume and cleared in
 * onPause, keeps the task from touching the window while paused. onPause and onDestroy both drop
 * any pending task.
 */
package com.ixbetia.eaglesoccer.feature;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Base of the full-screen video screens: when the status bar comes back (a swipe from the top, a
 * dialog), it is hidden again after a short delay.
 */
public abstract class StatusBarChangedListenerActivity extends WakeLockActivity {
    /**
     * Time the status bar stays visible before it is hidden again, in milliseconds.
     */
    private static final long HIDE_DELAY_MS = 2000L;

    /**
     * Bound to the main looper so the task runs on the UI thread, where the decor view may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean resumed;

    private final Runnable hideStatusBar = new Runnable() {
        @Override
        public void run() {
            if (resumed) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(
                        decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // The full-screen flag is cleared while the status bar shows.
                        handler.removeCallbacks(hideStatusBar);
                        // The earlier hide was cancelled just above, so a bar shown again at 1.5 s
                        // waits a fresh 2 s and hides at 3.5 s. When the flag is set again,
                        // nothing new is posted.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            handler.postDelayed(hideStatusBar, HIDE_DELAY_MS);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        resumed = false;
        handler.removeCallbacks(hideStatusBar);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(hideStatusBar);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        super.onDestroy();
    }
}
