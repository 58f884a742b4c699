/*
 * Builds its whole control bar in code and drives a MediaPlayerControl passed to setMediaPlayer.
 * show() makes the bar visible, starts a 500 ms loop that copies the player's position into the
 * seek bar and time labels, and schedules hide(). hide() stops that loop and refuses to act while
 * the seek bar is being dragged. The showing and dragging flags keep these from fighting: during a
 * drag the loop leaves the seek bar alone and the bar stays up.
 */
package com.ixbetia.www.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The control bar over a video: play/pause, times, seek bar, full screen and a message line.
 */
public class VideoController extends LinearLayout {

    /**
     * Each visibility change reaches the listener twice, once with a flag and once through
     * onControlsShown or onControlsHidden.
     */
    public interface VideoControllerListener {
        void onControlsVisibilityChanged(boolean isShowing);

        void onControlsShown();

        void onControlsHidden();

        void onPause();

        void onPlay();

        void onFullScreenToggled(boolean isFullScreen);
    }

    /** No full-screen button. */
    public static final int VIEW_CONTROL_NONE = 0;
    /** A button that toggles full screen. */
    public static final int VIEW_CONTROL_FULLSCREEN = 1;
    /** A button that toggles full screen and turns the screen to landscape and back. */
    public static final int VIEW_CONTROL_ROTATE = 2;

    private static final int DEFAULT_TIMEOUT = 3000;
    private static final int PROGRESS_INTERVAL = 500;

    private MediaController.MediaPlayerControl player;
    private VideoControllerListener listener;

    private final TextView messageView;
    private final ImageView playButton;
    private final TextView currentTimeView;
    private final SeekBar seekBar;
    private final TextView durationView;
    private final ImageView fullScreenButton;

    private boolean showing;
    private boolean dragging;
    private boolean fullScreen;
    private int viewControl = VIEW_CONTROL_NONE;

    /**
     * Posted through the view's own queue, so removeCallbacks can cancel a pending hide whenever
     * the bar is shown again.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Reposts itself while the bar is showing; hide() removes it, and the showing check stops a
     * run that was already queued from looping on.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public VideoController(Context context) {
        this(context, null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0x99000000);
        int padding = dp(8);
        setPadding(padding, padding / 2, padding, padding / 2);

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        messageView.setVisibility(GONE);
        addView(messageView);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        bar.addView(playButton, new LayoutParams(dp(36), dp(36)));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });

        currentTimeView = timeView(context);
        bar.addView(currentTimeView);

        seekBar = new SeekBar(context);
        // The 1000-step range gives tenth-of-a-percent steps, which updateProgress and the seek
        // listener convert to and from milliseconds.
        seekBar.setMax(1000);
        bar.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek, so the setProgress calls from updateProgress never feed
                // back into seekTo.
                if (fromUser && player != null) {
                    // Worked in long because duration times progress overflows an int: a 7,200,000
                    // ms video at step 1000 gives 7.2e9. Step 250 of a 60,000 ms video seeks to
                    // 15,000 ms.
                    long position = (long) player.getDuration() * progress / 1000;
                    player.seekTo((int) position);
                    currentTimeView.setText(formatTime((int) position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // A drag pins the bar with show(0) and blocks both hide() and updateProgress, so
                // the thumb is not moved under the finger.
                dragging = true;
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                show();
            }
        });

        durationView = timeView(context);
        bar.addView(durationView);

        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenButton.setVisibility(GONE);
        bar.addView(fullScreenButton, new LayoutParams(dp(36), dp(36)));
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });

        setVisibility(GONE);
    }

    private TextView timeView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setPadding(dp(4), 0, dp(4), 0);
        view.setText(formatTime(0));
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 8 dp at density 2.625 is 21.0, plus 0.5 gives 21.5, which
        // truncates to 21.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The player the controls act on.
     */
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        // Refreshes the button and the times at once, so they match the new player even before the
        // first show().
        updatePlayButton();
        updateProgress();
    }

    public void setListener(VideoControllerListener listener) {
        this.listener = listener;
    }

    /**
     * A message over the controls; null or "" removes it.
     */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * VIEW_CONTROL_NONE, VIEW_CONTROL_FULLSCREEN or VIEW_CONTROL_ROTATE.
     */
    public void setViewControl(int viewControl) {
        this.viewControl = viewControl;
        // Only the button's visibility depends on this value; whether the screen rotates is
        // decided when the button is tapped.
        fullScreenButton.setVisibility(viewControl == VIEW_CONTROL_NONE ? GONE : VISIBLE);
    }

    /**
     * Shows the controls for a few seconds.
     */
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the controls for timeout milliseconds; 0 keeps them until hide().
     */
    public void show(int timeout) {
        // Any pending hide is cancelled first, so each call restarts the timeout from now.
        removeCallbacks(hideRunnable);
        // The progress loop and the listener start only when the bar goes from hidden to shown, so
        // repeated calls do not stack loops.
        if (!showing) {
            showing = true;
            setVisibility(VISIBLE);
            post(progressRunnable);
            if (listener != null) {
                listener.onControlsVisibilityChanged(true);
                listener.onControlsShown();
            }
        }
        updatePlayButton();
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        // Refused during a drag; because the pending hide was already removed, the bar stays until
        // onStopTrackingTouch calls show().
        if (!showing || dragging) return;
        showing = false;
        removeCallbacks(progressRunnable);
        setVisibility(GONE);
        if (listener != null) {
            listener.onControlsVisibilityChanged(false);
            listener.onControlsHidden();
        }
    }

    private void togglePlay() {
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
            // While paused the bar stays up with no timeout; once playing again it hides after
            // DEFAULT_TIMEOUT.
            show(0);
            if (listener != null) listener.onPause();
        } else {
            player.start();
            show();
            if (listener != null) listener.onPlay();
        }
        updatePlayButton();
    }

    private void toggleFullScreen() {
        fullScreen = !fullScreen;
        // The flag flips with any control, but orientation is forced only for the rotate control
        // and only when the view's context is itself an activity.
        if (viewControl == VIEW_CONTROL_ROTATE && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(fullScreen
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (listener != null) listener.onFullScreenToggled(fullScreen);
        show();
    }

    private void updatePlayButton() {
        boolean playing = player != null && player.isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        // Skipped when there is no player, and during a drag so the thumb follows the finger.
        if (player == null || dragging) return;
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        // An unknown or zero duration leaves the bar where it was and avoids dividing by zero;
        // 30,000 ms into 120,000 ms gives step 250.
        if (duration > 0) {
            seekBar.setProgress((int) (1000L * position / duration));
        }
        // The buffer percentage, 0 to 100, is multiplied by 10 to fit the 1000-step range.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTimeView.setText(formatTime(position));
        durationView.setText(formatTime(duration));
    }

    private static String formatTime(int millis) {
        // Negative times show as 0. 3,725,000 ms is 3725 s and gives "1:02:05", while 65,000 ms
        // gives "01:05".
        int totalSeconds = Math.max(0, millis) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending runnables are dropped so that none of them fires on a detached view.
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
    }
}
