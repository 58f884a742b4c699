/*
 * A texture video view that plays an optional separate audio track alongside the video. It takes
 * the video from a local cache file, a caching proxy url or the source url, in that order.
 * Playback calls (start, pause, suspend, resume, seekTo) are mirrored to the audio player whenever
 * an audio url is set, and the video drops to volume 0.3 while that track plays. With repeat on,
 * the flags readyToPlay, audioCompleted and error gate a restart that happens only after both the
 * video and the audio have ended.
 */
package com.ixbetia.www.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;

import com.ixbetia.www.kantaivideo.R;

import java.io.File;

import unnamed.PlaybackController;
import unnamed.VideoCacheUtil;
import unnamed.ProxyCacheManager;
import unnamed.AppLogger;
import unnamed.CacheAvailableListener;
import unnamed.HttpProxyCache;

public class KTVideoView extends TextureVideoView implements CacheAvailableListener {
    private static final String TAG = KTVideoView.class.getSimpleName();

    private PlaybackController audioPlayer;
    private Context context;
    private String videoUrl;
    private String audioUrl;
    private boolean repeat;
    /**
     * True after a new source or a video completion and cleared by start; together with
     * audioCompleted it lets the later of the two completion events restart playback.
     */
    private boolean readyToPlay = true;
    private boolean audioCompleted = true;
    private boolean error;
    private HttpProxyCache proxyCache;

    public KTVideoView(Context context) {
        this(context, null);
    }

    public KTVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (!isInEditMode()) {
            // Skipped in the layout editor, where proxyCache stays null.
            proxyCache = ProxyCacheManager.getInstance(context.getApplicationContext()).getProxy();
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.KTVideoView,
                0, 0);

        try {
            // Read from the XML attribute repeat, default false; setRepeat can change it later.
            repeat = a.getBoolean(R.styleable.KTVideoView_repeat, false);
        } finally {
            a.recycle();
        }

        audioPlayer = new PlaybackController();
        // When the audio ends, the video returns to full volume and a repeat restart is tried; for
        // example, if the video ended first, this is the event that restarts both.
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                Log.d(TAG, "audio completed");
                audioCompleted = true;
                setVolume(1f);
                autoStartIfReady();
            }
        });

    }

    public void setAudioSource(final String url) {

        // An unchanged url, including null replaced by null, keeps the current track playing.
        if ((audioUrl != null && audioUrl.equals(url)) || (audioUrl == null && url == null)) {
            return;
        }

        // stop playing previous audio, if any.
        if (audioUrl != null) {
            audioPlayer.stopPlayback();
        }

        // An empty string is stored as null, meaning no audio. audioCompleted is reset so the new
        // track does not hold back a repeat.
        audioUrl = (url == null || !url.isEmpty()) ? url : null;
        audioCompleted = true;
        audioPlayer.setDataSource(audioUrl);
    }

    public void setVideoAndAudioSource(final String url, final String audioUrl) {

        sourceChanged = true;

        AppLogger.logDebugIfVerbose(TAG, "setSource, videoUrl = " + url);

        // Audio is applied before the early return for an unchanged video url, so the audio track
        // can change while the same video is kept.
        setAudioSource(audioUrl);

        String proxyUrl;
        if (videoUrl != null && videoUrl.equals(url)) {
            return;
        }
        videoUrl = url;
        readyToPlay = true;
        String path = VideoCacheUtil.getCachedFilePath(context.getApplicationContext(), url);
        boolean isCached = new File(path).exists();

        // Only a url that is neither cached nor an existing local file is registered with the
        // proxy. For a local file proxyUrl stays null and the file path itself is played.
        if (!isCached && !(new File(videoUrl).exists())) {
            // observe cache of video and obtain proxy url
            proxyCache.registerCacheListener(this, videoUrl);
            proxyUrl = proxyCache.getProxyUrl(videoUrl);
            AppLogger.logDebugIfVerbose(TAG, videoUrl + " = videoUrl, proxyUrl = " + proxyUrl);
        } else {
            proxyUrl = null;
        }

        if (isCached) {
            AppLogger.logDebugIfVerbose(TAG, "play video from cache file, " + path);
            this.setVideoPath(path);
        } else if (proxyUrl != null) {
            AppLogger.logDebugIfVerbose(TAG, "play video from proxyUrl, " + proxyUrl);
            this.setVideoPath(proxyUrl);
        } else {
            AppLogger.logDebugIfVerbose(TAG, "play video from source video url, " + videoUrl);
            this.setVideoPath(videoUrl);
        }
    }

    public void setRepeat(final boolean repeat) {
        this.repeat = repeat;
    }

    private void autoStartIfReady() {
        // Example: with repeat on, the video done and the audio still playing, nothing starts
        // until the audio completion callback calls this again.
        if (repeat && !error && readyToPlay && (audioUrl == null || audioCompleted)) {
            start();
        }
    }


    @Override
    public void start() {
        Log.d(TAG, "start");
        // The flags are reset after super.start. Audio starts only if the video is already
        // playing; otherwise the video stays at full volume.
        super.start();
        readyToPlay = false;
        audioCompleted = false;
        error = false;
        if (audioUrl != null && isPlaying()) {
            setVolume(0.3f);
            audioPlayer.start();
        } else {
            setVolume(1f);
        }
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause");
        super.pause();
        if (audioUrl != null) {
            audioPlayer.pause();
        }
    }

    @Override
    public void suspend() {
        Log.d(TAG, "suspend");
        super.suspend();
        if (audioUrl != null) {
            audioPlayer.stopPlayback();
        }
    }

    @Override
    public void resume() {
        Log.d(TAG, "resume");
        super.resume();
        if (audioUrl != null) {
            audioPlayer.resume();
        }
    }

    @Override
    public void seekTo(int msec) {
        Log.d(TAG, "seekTo " + msec);
        super.seekTo(msec);
        if (audioUrl != null) {
            audioPlayer.seekTo(msec);
            // After a seek, restarts the audio if the video is playing but the audio has stopped,
            // for example after the audio reached its end.
            if (isPlaying() && !audioPlayer.isPlaying()) {
                setVolume(0.3f);
                audioPlayer.start();
            }
        }
    }

    @Override

    public void onCompletion(final MediaPlayer mp) {
        Log.d(TAG, "video completed");
        super.onCompletion(mp);
        readyToPlay = true;
        autoStartIfReady();
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        // Blocks repeat restarts until the next start clears it.
        error = true;
        return super.onError(mp, what, extra);
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        // Only logs cache progress.
        Log.d(TAG, cacheFile.getAbsolutePath() + " = local path" + ", onCacheAvailable, url = " + url + ", percent = " + percentsAvailable);
    }
}
