/* Stand-in for the app's own changed copy of the TextureVideoView widget (that copy is not
 * served): the served com.sprylab.android.widget.TextureVideoView plays the video; this class adds
 * what KTVideoView uses on top of it: setVolume(float), the sourceChanged flag, onCompletion /
 * onError methods that a subclass overrides, called before the listeners the app sets, and
 * setVideoController(VideoController), the app's control bar bound to this player the way the
 * served view binds its MediaController (a tap on the video shows or hides it). */
package com.ixbetia.www.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Map;

public class TextureVideoView extends com.sprylab.android.widget.TextureVideoView
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    /** Set by a subclass when it switches to another source; cleared when that source opens. */
    protected boolean sourceChanged;

    private MediaPlayer player;
    private float volume = 1f;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private VideoController videoController;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnPreparedListener(this);
        super.setOnCompletionListener(this);
        super.setOnErrorListener(this);
    }

    /** Both channels of the current player; kept for the next player when none is prepared. */
    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    private void applyVolume() {
        if (player == null) {
            return;
        }
        try {
            player.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            // the player was released since it was prepared
            player = null;
        }
    }

    /** Binds the control bar to this player; null unbinds the current one, which is hidden. */
    public void setVideoController(VideoController controller) {
        if (videoController != null && videoController != controller) {
            videoController.hide();
            videoController.setMediaPlayer(null);
        }
        videoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // as the served view does with its MediaController: a tap on a prepared video toggles it
        if (event.getAction() == MotionEvent.ACTION_DOWN && videoController != null && player != null) {
            if (videoController.getVisibility() == VISIBLE) {
                videoController.hide();
            } else {
                videoController.show();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        // the served view releases the old player and opens a new one here
        player = null;
        sourceChanged = false;
        super.setVideoURI(uri, headers);
    }

    @Override
    public void stopPlayback() {
        player = null;
        super.stopPlayback();
    }

    @Override
    public void suspend() {
        player = null;
        super.suspend();
    }

    @Override
    public void resume() {
        // the served view opens the source again, with a new player
        player = null;
        super.resume();
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player = mp;
        applyVolume();
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    /** True when handled; false lets the served view show its "cannot play" dialog. */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player = null;
        return errorListener != null && errorListener.onError(mp, what, extra);
    }
}
