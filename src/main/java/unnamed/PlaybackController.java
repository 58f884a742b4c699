/*
 * Wraps one MediaPlayer for audio playback from a path or URL and tracks two states. currentState
 * is what the player has actually reached, and targetState is what the caller last asked for.
 * Calls made before asynchronous preparation finishes are recorded in targetState and
 * pendingSeekPosition, then replayed in onPrepared. releasePlayer saves the current position
 * before discarding a player, which lets resume rebuild the player and continue from the same
 * point. Player callbacks arrive here and are forwarded to the listeners.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class PlaybackController implements MediaPlayer.OnCompletionListener
        , MediaPlayer.OnErrorListener
        , MediaPlayer.OnPreparedListener {
    private String sourceUrl;
    private String TAG = PlaybackController.class.getSimpleName();
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnErrorListener errorListener;

    /**
     * currentState follows the player. targetState holds the caller's wish and is applied once
     * preparation finishes.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once the player is prepared; 0 means no pending seek.
     */
    private int pendingSeekPosition;
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private MediaPlayer mediaPlayer = null;

    public void setDataSource(String path) {
        // releasePlayer(false) saves the old position, so the reset to 0 right after it is needed
        // to start the new source from the beginning.
        releasePlayer(false);
        this.sourceUrl = path;
        pendingSeekPosition = 0;
        openSource();
    }

    /**
     * Unlike releasePlayer, this also clears targetState and the pending seek, so a later resume
     * starts from 0 without playing automatically.
     */
    public void stopPlayback() {
        Log.d(TAG, "stopPlayback");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            pendingSeekPosition = 0;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    private void openSource() {
        if (sourceUrl == null) {
            return;
        }
        // Discards any current player and saves its position into pendingSeekPosition for
        // onPrepared to restore.
        releasePlayer(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(sourceUrl);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation finishes later in onPrepared. Until then isInPlaybackState is false.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException ex) {
            Log.w(TAG, "Unable to open content: " + sourceUrl, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Sends the failure through the same path as player errors, so listeners see it as an
            // error.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        currentState = STATE_PREPARED;
        if (preparedListener != null) {
            preparedListener.onPrepared(mediaPlayer);
        }
        if (pendingSeekPosition != 0) {
            seekTo(pendingSeekPosition);
        }
        if (targetState == STATE_PLAYING) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Guards against reporting the same completion twice.
        if (currentState == STATE_PLAYBACK_COMPLETED) {
            return;
        }
        currentState = STATE_PLAYBACK_COMPLETED;
        targetState = STATE_PLAYBACK_COMPLETED;
        if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        Log.d(TAG, "Error: " + framework_err + "," + impl_err);
        currentState = STATE_ERROR;
        targetState = STATE_ERROR;
        if (errorListener != null) {
            if (errorListener.onError(mediaPlayer, framework_err, impl_err)) {
                return true;
            }
        }
        if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
        return true;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    /**
     * With cleartargetstate false, the current position (0 unless the player is prepared) is kept
     * for the next player and targetState survives, so a player that was playing starts again
     * after it is reopened.
     */
    private void releasePlayer(boolean cleartargetstate) {
        if (mediaPlayer != null) {
            if (!cleartargetstate) {
                pendingSeekPosition = getCurrentPosition();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
        }
    }

    /**
     * Before preparation this only records the wish; onPrepared calls start again when the player
     * is ready.
     */
    public void start() {
        Log.d(TAG, "start");
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        Log.d(TAG, "try pause");
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                Log.d(TAG, "pause");
                mediaPlayer.pause();
                currentState = STATE_PAUSED;
            }
        }
        targetState = STATE_PAUSED;
    }

    /**
     * Rebuilds the player for the same source. onPrepared restores the position saved on release,
     * and playback resumes only if targetState was PLAYING.
     */
    public void resume() {
        Log.d(TAG, "resume");
        openSource();
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Seeks are clamped: with a 60000 ms duration, seekTo(70000) goes to 59990. Before the player
     * is prepared, or while its duration is not positive, the position is stored and onPrepared
     * applies it.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState() && mediaPlayer.getDuration() > 0) {
            if (msec < mediaPlayer.getDuration()) {
                Log.d(TAG, "seekTo " + msec);
                mediaPlayer.seekTo(msec);
            } else {
                Log.d(TAG, "seekTo " + mediaPlayer.getDuration());
                mediaPlayer.seekTo(mediaPlayer.getDuration() - 10);
            }
            pendingSeekPosition = 0;
        } else {
            Log.d(TAG, "pending seek " + msec);
            pendingSeekPosition = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * True only for a live player in PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED.
     */
    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }

}
