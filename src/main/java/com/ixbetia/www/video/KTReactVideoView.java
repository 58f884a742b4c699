/*
 * A frame layout holding a KTVideoView and a VideoController, with setters a host uses to drive
 * playback. Tapping the pause container and calling setPaused both toggle playback and the pause
 * image, and they update the controller only while controls are enabled. The controller's own play
 * and pause events update the same image. The paused flag decides whether a new source starts at
 * once, and full-screen toggles from the controller are passed, together with the current
 * VideoEntity, to the registered listener.
 */
package com.ixbetia.www.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixbetia.www.kantaivideo.R;

public class KTReactVideoView extends FrameLayout implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private Context context;
    private KTVideoView videoView;
    private VideoController videoController;
    /**
     * Starts true, so setSource does not start playback until setPaused(false) has been called.
     */
    private boolean paused = true;
    private boolean controlsShown = true;
    private boolean fullScreen = true;

    public KTReactVideoView(Context context) {
        this(context, null);
    }

    public KTReactVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private VideoEntity currentVideo;
    private VideoCloseListener closeListener;
    private FullScreenListener fullScreenListener;

    public KTReactVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View rootLayout = inflate(getContext(), R.layout.react_video_view, this);
        videoView = (KTVideoView) rootLayout.findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        // Unlike setPaused, the tap branch reads the player's real state and leaves the paused
        // field unchanged, so a later setSource still follows the last setPaused value.
        findViewById(R.id.pause_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    findViewById(R.id.pause_image).setVisibility(View.VISIBLE);
                    if (controlsShown)
                        videoController.show(0);
                } else {
                    videoView.start();
                    findViewById(R.id.pause_image).setVisibility(View.GONE);
                    if (controlsShown)
                        videoController.show();
                }
            }
        });

        videoController = (VideoController) rootLayout.findViewById(R.id.video_controller);
        videoController.setListener(new VideoController.VideoControllerListener() {

            @Override
            public void onControlsVisibilityChanged(boolean isShowing) {
            }

            @Override
            public void onControlsShown() {
            }

            @Override
            public void onControlsHidden() {
            }

            @Override
            public void onPause() {
                findViewById(R.id.pause_image).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlay() {
                findViewById(R.id.pause_image).setVisibility(View.GONE);
            }

            @Override
            public void onFullScreenToggled(boolean isFullScreen) {
                if (fullScreenListener != null) {
                    fullScreenListener.onFullScreenChanged(isFullScreen, currentVideo);
                }
            }
        });
        // Attaches the controller to the video view and marks controls as shown.
        setShowControl(true);
    }

    /**
     * The entity must not be null. Its video and audio paths go together to the video view, which
     * skips reloading an unchanged video url.
     */
    public void setSource(VideoEntity entity) {
        String videoPath = entity.mVideoPath;
        String audioPath = entity.mAudioPath;

        currentVideo = entity;
        videoView.setVideoAndAudioSource(videoPath, audioPath);
        if (!paused)
            videoView.start();

    }

    public  void setMessage(String message) {
        videoController.setMessage(message);
    }

    void setRepeat(boolean repeat) {
        videoView.setRepeat(repeat);
    }

    /**
     * Pausing calls show with 0 and resuming calls show with no argument, in both cases only while
     * controls are enabled; the flag is stored last.
     */
    public void setPaused(boolean paused) {
        if (paused) {
            videoView.pause();
            findViewById(R.id.pause_image).setVisibility(View.VISIBLE);
            if (controlsShown)
                videoController.show(0);
        } else {
            videoView.start();
            findViewById(R.id.pause_image).setVisibility(View.GONE);
            if (controlsShown)
                videoController.show();
        }
        this.paused = paused;
    }

    /**
     * Turning controls off hides the controller before detaching it from the video view.
     */
    void setShowControl(boolean showControls) {
        if (showControls) {
            videoView.setVideoController(videoController);
            videoController.show();
        } else {
            videoController.hide();
            videoView.setVideoController(null);
        }
        controlsShown = showControls;
    }

    /**
     * Hiding the pause container removes tap-to-toggle; the controller can still pause and play.
     */
    void setTapToPause(boolean tapToPause) {
        View pauseView = findViewById(R.id.pause_container);
        if (tapToPause)
            pauseView.setVisibility(View.VISIBLE);
        else pauseView.setVisibility(View.GONE);
    }

    /**
     * Maps rotate to 2, fullscreen to 1 and any other string to 0; a null type throws
     * NullPointerException from the string switch.
     */
    void setViewControlType(String type) {
        switch (type) {
            case "rotate":
                videoController.setViewControl(2);
                break;
            case "fullscreen":
                videoController.setViewControl(1);
                break;
            default:
                videoController.setViewControl(0);
                break;
        }
    }

    public void suspend() {
        videoView.suspend();
    }

    @Override
    public boolean isLayoutRequested() {
        return false;
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        post(new Runnable() {
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(),
                        MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(),
                                MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    public void setOnVideoCloseListener(VideoCloseListener listener) {
        closeListener = listener;
    }

    /**
     * Registering a listener also switches the controller to full-screen mode, code 1.
     */
    public void setOnFullScreenListener(FullScreenListener listener) {
        fullScreenListener = listener;
        setViewControlType("fullscreen");
    }

    public void setFullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
    }

    public interface VideoCloseListener {
    }

    public interface FullScreenListener {
        void onFullScreenChanged(boolean isFullScreen, VideoEntity entity);
    }
}
