/*
 * Performs video edits: watermarking, blurring, trimming, speed change and concatenation.
 * Watermarking at a point reads the input's size and rotation, works out pixel coordinates from
 * the watermark image, and hands the job to FfmpegProcessor. Every other operation builds an
 * effect list or a time window and passes it to one of three transcode overloads built on
 * MediaComposer. Each overload probes the first input with getFileInfo and sets fixed target
 * encoder settings from its formats. It then starts the composer and blocks the calling thread
 * until the listener reports done or error.
 */
package com.ixbetia.platform.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.ixbetia.platform.kantai.FfmpegProcessor;
import com.ixbetia.platform.kantai.FfmpegWatermark;
import com.ixbetia.platform.kantai.HorizontalConstraint;
import com.ixbetia.platform.kantai.Point;
import com.ixbetia.platform.kantai.Resolution;
import com.ixbetia.platform.kantai.VerticalConstraint;
import com.ixbetia.platform.kantai.VideoUtils;
import com.ixbetia.platform.kantai.WatermarkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.m4m.MediaComposer;

import unnamed.brv;
import unnamed.bry;
import unnamed.bsa;
import unnamed.bsb;
import unnamed.bsc;
import unnamed.bsd;
import unnamed.bse;
import unnamed.bsf;
import unnamed.bsx;
import unnamed.btb;
import unnamed.btm;
import unnamed.bvf;
import unnamed.bxb;
import unnamed.bxc;

public class VideoUtilsImpl extends VideoUtils {

    /**
     * Read only by the Log.d calls in the list-and-window transcode overload.
     */
    protected String TAG = VideoUtilsImpl.class.getSimpleName();

    protected Context mContext;
    /**
     * Passed to each MediaComposer and, through g(), to each watermark and blur effect;
     * getFileInfo builds its own separate bse instead of reusing this one.
     */
    protected bse mFactory;

    public VideoUtilsImpl(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        mContext = context;
        mFactory = new bse(mContext);
    }

    @Override
    public boolean addWatermarkAtPosition(final Point point, final VerticalConstraint verticalConstraint, final HorizontalConstraint horizontalConstraint, final String input, final String watermark, final String output) {
        int height = 0;
        int width = 0;
        int rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(input);
        // A missing height or width makes Integer.valueOf throw, and nothing here catches it, so
        // the exception reaches the caller instead of a false return.
        height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        String degress = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (degress != null && !degress.isEmpty()) {
            rotation = Integer.valueOf(degress);
        }
        // Coordinates are worked out in the displayed orientation: a 1920x1080 stream tagged 90
        // becomes width 1080, height 1920.
        if(90 == rotation || 270 == rotation) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        try { retriever.release(); } catch (IOException e) { e.printStackTrace(); }

        BitmapFactory.Options otp = new BitmapFactory.Options();
        // The bitmap is decoded only for its width and height, which the edge offsets below
        // subtract.
        Bitmap watermarkBitmap = BitmapFactory.decodeFile(watermark, otp);

        int y = 0;
        int x = 0;
        // The arithmetic pairs an edge of the watermark (first) with an edge of the video
        // (second), measured by point.y. With height 1080, y 50 and a 100-pixel-high image,
        // FIRST_BOTTOM_SECOND_BOTTOM gives 1080 - 50 - 100 = 930 for the top. Any constant not
        // listed falls to the default, which uses point.y directly.
        switch (verticalConstraint) {
            case FIRST_BOTTOM_SECOND_TOP:
                y = point.getY() - watermarkBitmap.getHeight();
                break;
            case FIRST_BOTTOM_SECOND_BOTTOM:
                y = height - point.getY() - watermarkBitmap.getHeight();
                break;
            case FIRST_TOP_SECOND_BOTTOM:
                y = height - point.getY();
                break;
            default:
                y = point.getY();
                break;
        }
        // Same pairing on the x axis: with width 1920, x 20 and a 200-pixel-wide image,
        // FIRST_RIGHT_SECOND_RIGHT gives 1920 - 20 - 200 = 1700.
        switch (horizontalConstraint) {
            case FIRST_LEFT_SECOND_RIGHT:
                x = width - point.getX();
                break;
            case FIRST_RIGHT_SECOND_LEFT:
                x = point.getX() - watermarkBitmap.getWidth();
                break;
            case FIRST_RIGHT_SECOND_RIGHT:
                x = width - point.getX() - watermarkBitmap.getWidth();
                break;
            default:
                x = point.getX();
                break;
        }
        ArrayList<FfmpegWatermark> ffmpegWatermarks = new ArrayList<>();
        FfmpegWatermark ffmpegWatermark = new FfmpegWatermark(watermark, x, y, -1, 0);
        ffmpegWatermarks.add(ffmpegWatermark);
        FfmpegProcessor.createFfmpegProcessor().addWatermarks(input, ffmpegWatermarks, output);
        // True is returned whatever addWatermarks produced; only an exception thrown before this
        // point changes the outcome.
        return true;
    }

    @Override
    public boolean addWatermark(String input, String watermark, String output) {
        btb watermarkEffect = new bxc(0, mFactory.g(), watermark);
        // In transcode, a range starting at 0 is always below a positive duration, so the effect
        // is kept, and an end of 0 is never clamped.
        watermarkEffect.a(new btm(0, 0));
        // A time scale of 0 and an end of 0 skip both the speed block and the trim block in
        // transcode.
        return transcode(input, output, new ArrayList<btb>(Arrays.asList(watermarkEffect)), 0, 0, 0);
    }

    @Override
    public boolean blurVideo(String input, String output) {
        btb blurEffect = new bxb(0, mContext, mFactory.g(), 10);
        blurEffect.a(new btm(0, 0));
        return transcode(input, output, new ArrayList<btb>(Arrays.asList(blurEffect)), 0, 0, 0);
    }

    @Override
    public boolean trimVideo(String input, float startSec, float endSec, String output) {
        // Both are times in the input. For example, startSec 1.5 and endSec 2 give 1,500,000 and
        // 2,000,000.
        long startUs = (long) (startSec * 1000000);
        long endUs = (long) (endSec * 1000000);
        // Null effects skip the effect loop. An endSec of 0 or less leaves the file untrimmed,
        // because transcode trims only when the end is positive.
        return transcode(input, output, null, 0, startUs, endUs);
    }

    @Override
    public boolean trimVideoWithWatermark(String input, String watermark, float startSec, float endSec, String output) {
        long startUs = (long) (startSec * 1000000);
        long endUs = (long) (endSec * 1000000);

        btb watermarkEffect = new bxc(0, mFactory.g(), watermark);
        // The range runs from 0 to the gap between the two times. With the values above, that is
        // btm(0, 500,000).
        watermarkEffect.a(new btm(0, endUs - startUs));
        return transcode(input, output, new ArrayList<btb>(Arrays.asList(watermarkEffect)), 0, startUs, endUs);
    }

    @Override
    public boolean addWatermarks(String input, ArrayList<WatermarkInfo> watermarkInfos, String output) {
        ArrayList<btb> watermarkEffects = new ArrayList<btb>();
        for (WatermarkInfo watermarkInfo : watermarkInfos) {
            btb watermarkEffect = new bxc(0, mFactory.g(), watermarkInfo.getWatermarkPath());
            // Begin and duration are scaled by 1000 in long arithmetic, so begin 2000 and duration
            // 3000 give btm(2,000,000, 5,000,000).
            watermarkEffect.a(new btm(watermarkInfo.getBeginTime() * 1000L, (watermarkInfo.getBeginTime() + watermarkInfo.getDuration()) * 1000L));
            watermarkEffects.add(watermarkEffect);
        }
        // transcode drops any watermark whose start is at or past the source duration, without
        // reporting it.
        return transcode(input, output, watermarkEffects, 0, 0, 0);
    }

    @Override
    public boolean scaleVideo(String inputPath, Resolution resolution, String output) {
        return false;
    }

    @Override
    public boolean timeScale(String input, float speed, String output) {
        // A speed of 0 or below is ignored, leaving a plain re-encode of the whole file.
        return transcode(input, output, null, speed, 0, 0);
    }

    @Override
    public boolean concatVideos(ArrayList<String> inputPaths, String transitionPath, String output) {
        // transitionPath is not passed on; inputs are joined back to back.
        return transcode(inputPaths, output);
    }

    /**
     * Concat the video files in list, and trim the result video file with a
     * start and end time. The times of start and end are in relative span of
     * the whole concat files.
     *
     * @param inputPaths A list of the video files that will be concatenated.
     * @param freezeOffsetBegin The beginning time in milliseconds.
     * @param freezeOffsetEnd The ending time in milliseconds.
     * @param outputPath The file to which the result video will be saved.
     */
    public boolean concatAndTrimVideos(ArrayList<String> inputPaths, long freezeOffsetBegin, long freezeOffsetEnd, String outputPath) {
        // Milliseconds become microseconds: 1500 becomes 1,500,000.
        return transcode(inputPaths, outputPath, freezeOffsetBegin * 1000, freezeOffsetEnd * 1000);
    }

    protected boolean transcode(final String input, final String output, ArrayList<btb> effects, float videoTimeScale, long beginTimeUs, long endTimeUs) {
        try {
            // One-element arrays let the anonymous listener write results that this thread reads
            // after waking.
            final boolean[] result = {true};
            final boolean[] done = {false};

            bry listener = new bry() {
                @Override
                public void onMediaStart() { }

                @Override
                public void onMediaPause() { }

                @Override
                public void onMediaStop() { }

                @Override
                public void onMediaDone() {
                    // this is the listener itself, the same monitor the caller waits on, so notify
                    // reaches that wait and is legal only inside this block.
                    synchronized (this) {
                        done[0] = true;
                        notify();
                    }
                }

                @Override
                public void onMediaProgress(float progress) { }

                @Override
                public void onError(Exception exception) {
                    // Set before done, so the waiting thread never sees done without the failure
                    // flag.
                    result[0] = false;
                    synchronized (this) {
                        done[0] = true;
                        notify();
                    }
                }
            };

            MediaComposer composer = new MediaComposer(mFactory, listener);
            composer.addSourceFile(input);
            composer.setTargetFile(output);

            // Only the single input is probed. A file lacking either an audio or a video format
            // makes getFileInfo throw, which ends in the catch and a false return.
            bsb fileInfo = getFileInfo(input);
            bsd videoFormat = (bsd) fileInfo.a();
            brv audioFormat = (brv) fileInfo.b();

            configureVideoEncoder(composer, videoFormat);
            configureAudioEncoder(composer, audioFormat);

            // Duration 10,000,000 with begin 8,000,000 and end 12,000,000 yields bvf(8,000,000,
            // 10,000,000). A begin at or beyond the duration skips trimming and keeps the whole
            // file.
            if (endTimeUs > 0 && beginTimeUs < fileInfo.c()) {
                bsa sourceFile = composer.getSourceFiles().get(0);
                long saveTime = Math.min(endTimeUs, fileInfo.c());
                sourceFile.a(new bvf<Long, Long>(beginTimeUs, saveTime));
            }

            if (videoTimeScale > 0) {
                // The speed change spans the whole source, from 0 to its duration.
                btm timeRange = new btm(0, fileInfo.c());
                composer.setVideoTimeScale(videoTimeScale, timeRange);
            }

            if (effects != null) {
                for (btb effect : effects) {
                    if (effect == null) {
                        continue;
                    }

                    // Effects starting at or after the source duration are silently left out of
                    // the composition.
                    long startFrameTime = effect.a().a();
                    long endFrameTime = effect.a().b();
                    if (startFrameTime < fileInfo.c()) {
                        // Clamp the effect's end to the source duration
                        if (endFrameTime > fileInfo.c()) {
                            // The end is written into the caller's effect object in place, so a
                            // reused effect keeps the clamped end.
                            effect.a().a.b = fileInfo.c();
                        }
                        composer.addVideoEffect(effect);
                    }
                }
            }

            // Checking done before each wait covers a callback that fires before this thread
            // waits. There is no timeout, so return happens only after onMediaDone or onError.
            composer.start();

            synchronized (listener) {
                while (!done[0]) {
                    listener.wait();
                }
            }
            return result[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Joins the inputs in list order with no trimming. Encoder settings come from the first input
     * only, so an empty list fails at get(0) and returns false through the catch.
     */
    protected boolean transcode(ArrayList<String> inputPaths, String output) {
        try {
            final boolean[] result = {true};
            final boolean[] done = {false};

            bry listener = new bry() {
                @Override
                public void onMediaStart() { }

                @Override
                public void onMediaPause() { }

                @Override
                public void onMediaStop() { }

                @Override
                public void onMediaDone() {
                    synchronized (this) {
                        done[0] = true;
                        notify();
                    }
                }

                @Override
                public void onMediaProgress(float progress) { }

                @Override
                public void onError(Exception exception) {
                    result[0] = false;
                    synchronized (this) {
                        done[0] = true;
                        notify();
                    }
                }
            };

            MediaComposer composer = new MediaComposer(mFactory, listener);
            for (String input : inputPaths) {
                composer.addSourceFile(input);
            }
            composer.setTargetFile(output);

            bsb fileInfo = getFileInfo(inputPaths.get(0));
            bsd videoFormat = (bsd) fileInfo.a();
            brv audioFormat = (brv) fileInfo.b();

            configureVideoEncoder(composer, videoFormat);
            configureAudioEncoder(composer, audioFormat);

            composer.start();

            synchronized (listener) {
                while (!done[0]) {
                    listener.wait();
                }
            }
            return result[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null or empty lists are rejected up front, before any composer is built.
     */
    protected boolean transcode(ArrayList<String> inputPaths, String output, long beginTimeUs, long endTimeUs) {
        if (inputPaths == null || inputPaths.isEmpty()) {
            Log.d(TAG, "Invalid input videos.");
            return false;
        }

        try {
            final boolean[] result = {true};
            final boolean[] done = {false};

            bry listener = new bry() {
                @Override
                public void onMediaStart() { }

                @Override
                public void onMediaPause() { }

                @Override
                public void onMediaStop() { }

                @Override
                public void onMediaDone() {
                    synchronized (this) {
                        done[0] = true;
                        notify();
                    }
                }

                @Override
                public void onMediaProgress(float progress) { }

                @Override
                public void onError(Exception exception) {
                    result[0] = false;
                    synchronized (this) {
                        done[0] = true;
                        notify();
                    }
                }
            };

            MediaComposer composer = new MediaComposer(mFactory, listener);
            for (String input : inputPaths) {
                composer.addSourceFile(input);
            }
            composer.setTargetFile(output);

            bsb fileInfo = getFileInfo(inputPaths.get(0));
            bsd videoFormat = (bsd) fileInfo.a();
            brv audioFormat = (brv) fileInfo.b();

            configureVideoEncoder(composer, videoFormat);
            configureAudioEncoder(composer, audioFormat);

            // Running offset of each file within the joined timeline. Take files of 4 s and 6 s
            // with a window of 3 s to 7 s: the first gets (3,000,000, 4,000,000) and the second,
            // starting at 4,000,000, gets (0, 3,000,000), giving 4 s of output.
            long startSampleTime = 0;
            for(bsa file : composer.getSourceFiles()) {
                // file.b() serves as the file's length, both for the segment and for advancing the
                // offset.
                bvf fileSegment = getFileSegment(startSampleTime, file.b(), beginTimeUs, endTimeUs);
                file.a(fileSegment);
                startSampleTime += file.b();
            }

            composer.start();

            synchronized (listener) {
                while (!done[0]) {
                    listener.wait();
                }
            }
            return result[0];
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf keeps a null message from failing the log call.
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
        return false;
    }

    /**
     * Maps the global window onto file-local times by subtracting the file's start, clamping the
     * end to the file's duration.
     */
    private bvf getFileSegment(long fileStartTime, long fileDuration, long sampleBeginTime, long sampleEndTime) {
        long fileEndTime = fileStartTime + fileDuration;
        bvf<Long, Long> fileSegment = new bvf<Long, Long>(0L, 0L);
        // Files wholly before or after the window keep the default (0, 0). The comparisons are
        // strict, so a window starting exactly at a file's end is not excluded and yields
        // (duration, duration).
        if (sampleBeginTime > fileEndTime || sampleEndTime < fileStartTime) {
            return fileSegment;
        }

        if (sampleBeginTime > fileStartTime) {
            fileSegment.a = sampleBeginTime - fileStartTime;
        }
        if (sampleEndTime < fileEndTime) {
            fileSegment.b = sampleEndTime - fileStartTime;
        } else {
            fileSegment.b = fileDuration;
        }
        return fileSegment;
    }

    protected final String videoMimeType = "video/avc";
    /**
     * The only non-final setting, so it can be changed between calls; configureVideoEncoder reads
     * it each time.
     */
    protected int videoBitRateInKBytes = 2000;
    protected final int videoFrameRate = 30;
    protected final int videoIFrameInterval = 1;

    protected final String audioMimeType = "audio/mp4a-latm";
    protected final int audioSampleRate = 44100;
    protected final int audioChannelCount = 1;
    /**
     * 96 * 1024 = 98,304, passed to the audio target format.
     */
    protected final int audioBitRate = 96 * 1024;

    /**
     * Width and height are taken from the probed source, so the target frame size matches the
     * first input as stored, without the rotation swap used for watermark placement.
     */
    protected void configureVideoEncoder(MediaComposer composer, bsd mediaFormat) {
        int width = mediaFormat.a().width();
        int height = mediaFormat.a().height();

        bsx format = new bsx(mediaFormat.e(), width, height);
        format.a(videoBitRateInKBytes);
        format.b(videoFrameRate);
        format.c(videoIFrameInterval);

        composer.setTargetVideoFormat(format);
    }

    protected void configureAudioEncoder(MediaComposer composer, brv mediaFormat) {
        // Sample rate 44100 and one channel are fixed whatever the source has; only the first
        // argument comes from the source format.
        bsf format = new bsf(
                mediaFormat.e(), audioSampleRate, audioChannelCount);
        format.a(audioBitRate);
        format.b(2);
        composer.setTargetAudioFormat(format);
    }

    private final long SEC_TO_MICROSEC = 1000000;
    private final long MILLISEC_TO_MICROSEC = 1000;

    /**
     * A fresh bse backs each probe. The a(...) then c() order runs before either format is read,
     * and the null checks let callers cast and use both formats without further checks.
     */
    protected bsb getFileInfo(String file) throws IOException, RuntimeException {
        bsb fileInfo = new bsb(new bse(mContext));
        fileInfo.a(new bsc(file));
        fileInfo.c();
        brv audioFormat = (brv) fileInfo.b();
        if (audioFormat == null) {
            throw new RuntimeException("Audio format info unavailable");
        }
        bsd videoFormat = (bsd) fileInfo.a();
        if (videoFormat == null) {
            throw new RuntimeException("Video format info unavailable");
        }
        return fileInfo;
    }
}
