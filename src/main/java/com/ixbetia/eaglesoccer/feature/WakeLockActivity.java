/*
 * Base activity that keeps the screen awake while it is in the foreground: onResume takes a new
 * wake lock and onPause releases it. The full-screen video player gets a bright lock and other
 * subclasses a dim one.
 */
package com.ixbetia.eaglesoccer.feature;

import android.os.PowerManager;

import com.ixbetia.eaglesoccer.feature.fullscreenplayer.FullscreenVideoPlayerActivity;

public abstract class WakeLockActivity extends BaseActivity {
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onResume() {
        acquireWakeLock();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    /**
     * Any earlier lock is released first, so repeated resumes do not leave a second lock held. The
     * tag is made distinct with the current time.
     */
    private void acquireWakeLock() {
        releaseWakeLock();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = pm.newWakeLock(
                this instanceof FullscreenVideoPlayerActivity
                        ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                            : PowerManager.SCREEN_DIM_WAKE_LOCK,
                tag + System.currentTimeMillis()
        );
        wakeLock.acquire(60 * 60 * 1000L); // released automatically after one hour
    }

    /**
     * Handles a null or already expired lock, and always clears the field.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
