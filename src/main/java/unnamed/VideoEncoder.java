/*
 * Two encoders feed two rings, and save reads the rings. frameAvailableSoon posts a message, and
 * drainVideo then takes the encoded frames on the handler thread. The audio thread loops on its
 * own: it reads PCM into the audio codec and drains the codec. Both paths pass their output
 * through keep into a SampleRing, which trims itself to the span. saveVideo posts on the same
 * queue, so save runs after any drains already queued; it copies both rings and muxes the video up
 * to the camera time, with the audio that falls inside that span. release stops both loops through
 * running, then frees the codecs.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Encodes the camera frames drawn on its input surface (H.264) and the microphone audio of a
 * running AudioRecord (AAC) all the time, and keeps only the last desiredSpanSec seconds of both,
 * as encoded samples in memory. saveVideo writes what is kept to an MP4 file, starting at a key
 * frame, and tells the listener onSaveComplete(0) on success or onSaveComplete(1) on failure. The
 * listener's getTimestamp() (the camera frame time, in nanoseconds) marks the end of a saved clip.
 *
 * Video work runs on a thread of its own ("VideoEncoder"), audio on another ("VideoEncoder-audio");
 * frameAvailableSoon, saveVideo, setPaused, clearBuffer and release may be called from any thread.
 */
public class VideoEncoder {

    /** Told of the end of each saveVideo; asked for the time of the latest camera frame. */
    public interface VideoEncoderListener {
        /** 0: the file was written; any other value: it was not. */
        void onSaveComplete(int result);

        /** Time of the latest camera frame in nanoseconds (System.nanoTime's clock), 0 if none. */
        long getTimestamp();
    }

    private static final String TAG = "VideoEncoder";
    private static final String VIDEO_MIME = "video/avc";
    private static final String AUDIO_MIME = "audio/mp4a-latm";
    /** Key frames every second, so that a saved clip can start less than a second early. */
    private static final int KEY_FRAME_INTERVAL_SEC = 1;
    /**
     * Longest wait in microseconds for a free audio input buffer, so the audio loop returns to its
     * running check instead of blocking on the codec.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * These messages are handled one at a time, in the order sent, on the encoder's thread. A save
     * therefore sees the output of every frame message sent before it.
     */
    private static final int MSG_FRAME_AVAILABLE = 1;
    private static final int MSG_SAVE = 2;
    private static final int MSG_CLEAR = 3;
    private static final int MSG_SHUTDOWN = 4;

    private final VideoEncoderListener listener;
    private final long spanUs;
    private final MediaCodec videoCodec;
    private final Surface inputSurface;
    private final MediaCodec audioCodec;
    private final AudioRecord audioRecord;
    private final int audioBufferSize;

    /**
     * videoRing gets samples only on the encoder's thread and audioRing only on the audio thread.
     * save reads both and MSG_CLEAR empties both on the encoder's thread, which is why SampleRing
     * locks.
     */
    private final SampleRing videoRing;
    private final SampleRing audioRing;
    /**
     * Null until the codec reports its output format; written on the codec's thread and read by
     * save, hence volatile. Without videoFormat a save fails; without audioFormat the file has no
     * sound.
     */
    private volatile MediaFormat videoFormat;
    private volatile MediaFormat audioFormat;

    private final HandlerThread videoThread;
    private final Handler videoHandler;
    private Thread audioThread;
    /**
     * Cleared once, by release. After that nothing new is posted and both drain loops stop.
     */
    private volatile boolean running = true;
    private volatile boolean paused;

    /**
     * @param width          frame width in pixels
     * @param height         frame height in pixels
     * @param bitRate        video bit rate in bits per second
     * @param frameRate      frames per second
     * @param desiredSpanSec seconds of video and audio kept for a save
     * @param audioRecord    a started AudioRecord (16-bit PCM); null for a clip without sound
     * @param audioBitRate   audio bit rate in bits per second
     * @param audioBufferSize bytes read from audioRecord at a time
     * @param listener       told when a save ends
     */
    public VideoEncoder(int width, int height, int bitRate, int frameRate, int desiredSpanSec,
                        AudioRecord audioRecord, int audioBitRate, int audioBufferSize,
                        VideoEncoderListener listener) throws IOException {
        if (desiredSpanSec <= 0) {
            throw new IllegalArgumentException("desiredSpanSec must be positive: " + desiredSpanSec);
        }
        this.listener = listener;
        // Long arithmetic, because an int product would overflow from 2148 seconds on.
        this.spanUs = desiredSpanSec * 1000000L;
        // Video must start at a key frame to be decodable, while audio is trimmed by time alone.
        this.videoRing = new SampleRing(spanUs, true);
        this.audioRing = new SampleRing(spanUs, false);

        MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, KEY_FRAME_INTERVAL_SEC);
        videoCodec = MediaCodec.createEncoderByType(VIDEO_MIME);
        // Surface input: createInputSurface must come after configure and before start, as
        // MediaCodec requires.
        videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = videoCodec.createInputSurface();
        videoCodec.start();

        this.audioRecord = audioRecord;
        // At least 2048 bytes, so a requested 1024 becomes 2048. The same size is also given as
        // the codec's maximum input size.
        this.audioBufferSize = Math.max(2048, audioBufferSize);
        if (audioRecord != null) {
            // Sample rate and channel count come from the AudioRecord, so the encoder reads the
            // PCM in the form it is recorded.
            MediaFormat audio = MediaFormat.createAudioFormat(AUDIO_MIME, audioRecord.getSampleRate(),
                    audioRecord.getChannelCount());
            audio.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audio.setInteger(MediaFormat.KEY_BIT_RATE, audioBitRate);
            audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, this.audioBufferSize);
            audioCodec = MediaCodec.createEncoderByType(AUDIO_MIME);
            audioCodec.configure(audio, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            audioCodec.start();
        } else {
            audioCodec = null;
        }

        videoThread = new HandlerThread(TAG);
        videoThread.start();
        // Handler on the thread's looper, so drains, saves and clears all run here, one after
        // another and never at the same time.
        videoHandler = new Handler(videoThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FRAME_AVAILABLE:
                        drainVideo();
                        break;
                    case MSG_SAVE:
                        save((File) msg.obj, msg.arg1);
                        break;
                    case MSG_CLEAR:
                        videoRing.clear();
                        audioRing.clear();
                        break;
                    case MSG_SHUTDOWN:
                        // Messages queued before this one have already been handled, so a save
                        // requested before release still runs.
                        getLooper().quit();
                        break;
                    default:
                        break;
                }
            }
        };

        if (audioCodec != null) {
            audioThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    encodeAudio();
                }
            }, TAG + "-audio");
            audioThread.start();
        }
    }

    /** The surface to draw the frames to encode on. */
    public Surface getInputSurface() {
        return inputSurface;
    }

    /** Tells the encoder that a frame was (or is about to be) drawn on the input surface. */
    public void frameAvailableSoon() {
        // Nothing is posted once release has begun.
        if (running) {
            videoHandler.sendEmptyMessage(MSG_FRAME_AVAILABLE);
        }
    }

    /**
     * Writes the kept seconds to outputFile, on the encoder's thread; the listener then gets
     * onSaveComplete. orientationHint (0, 90, 180 or 270 degrees) is stored in the file for players
     * to rotate the picture.
     */
    public void saveVideo(File outputFile, int orientationHint) {
        if (!running) {
            // Reported at once, on the caller's thread; a queued save reports on the encoder's
            // thread instead.
            listener.onSaveComplete(1);
            return;
        }
        // The orientation travels in arg1 and the file in obj, which is how handleMessage unpacks
        // them.
        videoHandler.sendMessage(videoHandler.obtainMessage(MSG_SAVE, orientationHint, 0, outputFile));
    }

    /** While paused, frames and audio are encoded but not kept. */
    public void setPaused(boolean paused) {
        // Read by keep on both codec threads, hence volatile.
        this.paused = paused;
    }

    /** Drops everything kept so far; a save right after it fails for want of video. */
    public void clearBuffer() {
        if (running) {
            videoHandler.sendEmptyMessage(MSG_CLEAR);
        }
    }

    /** Stops both threads and frees the codecs. The AudioRecord is left to its owner. */
    public void release() {
        if (!running) {
            return;
        }
        // Set first, so the audio loop ends and any further call returns above.
        running = false;
        if (audioThread != null) {
            try {
                // Waits up to a second for the audio loop to exit before its codec is freed. An
                // interrupt is kept on the thread, and release goes on.
                audioThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Queued behind any pending save, which runs before the looper quits. drainVideo returns
        // at once now that running is false.
        videoHandler.sendEmptyMessage(MSG_SHUTDOWN);
        try {
            videoThread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The codecs are freed only after both threads were asked to stop and were joined; the
        // surface is released last.
        releaseCodec(videoCodec);
        releaseCodec(audioCodec);
        inputSurface.release();
    }

    private static void releaseCodec(MediaCodec codec) {
        if (codec == null) {
            return;
        }
        try {
            // stop can throw when the codec is in an error state; release is still called
            // afterwards.
            codec.stop();
        } catch (RuntimeException e) {
            Log.w(TAG, "codec stop: " + e);
        }
        codec.release();
    }

    /** Takes every encoded video sample that is ready. Runs on the encoder's thread. */
    private void drainVideo() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (running) {
            int index;
            try {
                // Timeout 0 means it never waits, and the loop ends at TRY_AGAIN_LATER. One
                // message therefore takes all output ready by then, and later messages in a burst
                // find nothing. A released or failed codec throws IllegalStateException, which
                // ends the drain.
                index = videoCodec.dequeueOutputBuffer(info, 0);
            } catch (IllegalStateException e) {
                Log.w(TAG, "video drain: " + e);
                return;
            }
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // This comes before the first sample and holds the stream's parameter sets, which
                // the muxer needs for addTrack.
                videoFormat = videoCodec.getOutputFormat();
            } else if (index >= 0) {
                keep(videoCodec, index, info, videoRing);
            }
        }
    }

    /** Feeds the microphone to the audio codec and keeps its output. Runs on the audio thread. */
    private void encodeAudio() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // One array is reused for every read, and each read is capped by the room left in the
        // codec's input buffer.
        byte[] pcm = new byte[audioBufferSize];
        while (running) {
            try {
                int inIndex = audioCodec.dequeueInputBuffer(TIMEOUT_US);
                if (inIndex >= 0) {
                    ByteBuffer in = audioCodec.getInputBuffer(inIndex);
                    in.clear();
                    int read = audioRecord.read(pcm, 0, Math.min(pcm.length, in.remaining()));
                    // Stamped when the read returns, on System.nanoTime's clock like getTimestamp.
                    // For example, 2048 bytes of 16-bit mono at 44100 Hz are 1024 samples, about
                    // 23 ms of sound.
                    long ptsUs = System.nanoTime() / 1000;
                    if (read > 0) {
                        in.put(pcm, 0, read);
                        audioCodec.queueInputBuffer(inIndex, 0, read, ptsUs, 0);
                    } else {
                        // An input buffer that got no data is still queued, empty, so it goes back
                        // to the codec instead of staying taken.
                        audioCodec.queueInputBuffer(inIndex, 0, 0, ptsUs, 0);
                    }
                }
                // Drains every ready output buffer without waiting, before the next read.
                while (true) {
                    int outIndex = audioCodec.dequeueOutputBuffer(info, 0);
                    if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        break;
                    } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        audioFormat = audioCodec.getOutputFormat();
                    } else if (outIndex >= 0) {
                        keep(audioCodec, outIndex, info, audioRing);
                    }
                }
            } catch (IllegalStateException e) {
                // CodecException is also an IllegalStateException. Either one ends the audio
                // thread, and video goes on being kept alone.
                Log.w(TAG, "audio encode: " + e);
                return;
            }
        }
    }

    /** Copies an output buffer into ring (unless it is codec config or paused) and frees it. */
    private void keep(MediaCodec codec, int index, MediaCodec.BufferInfo info, SampleRing ring) {
        // Codec config buffers are never kept; the muxer gets that data from the output format
        // instead.
        boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        if (!config && !paused && info.size > 0) {
            ByteBuffer out = codec.getOutputBuffer(index);
            // Copied, because the codec reuses the output buffer once it is released below.
            byte[] data = new byte[info.size];
            out.position(info.offset);
            out.get(data, 0, info.size);
            ring.add(new Sample(data, info.presentationTimeUs, info.flags));
        } else if (!config && paused) {
            // A frame dropped while paused breaks the chain of video frames, so the ring must
            // restart at a key frame.
            ring.markGap();
        }
        // Released in every case, so the codec does not run out of output buffers.
        codec.releaseOutputBuffer(index, false);
    }

    /** Writes the kept samples up to the latest camera frame to file. Runs on the encoder's thread. */
    private void save(File file, int orientationHint) {
        // Takes the frames encoded since the last drain, so they count toward the clip.
        drainVideo();
        int result = 1;
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            // Converts nanoseconds to microseconds, the unit of the sample times. A value of 0
            // means there is no camera frame yet and leaves the video untrimmed.
            long end = listener.getTimestamp() / 1000;
            // A copy taken under the ring's lock, so trimming it leaves the ring unchanged.
            List<Sample> video = videoRing.snapshot();
            if (end > 0) {
                // Drops frames newer than the latest camera frame. With end at 5000000 µs, samples
                // at 5033000 µs and later are removed from the tail.
                while (!video.isEmpty() && video.get(video.size() - 1).ptsUs > end) {
                    video.remove(video.size() - 1);
                }
            }
            if (video.isEmpty() || videoFormat == null) {
                // Thrown to reach the same failure path as muxer errors: result stays 1 and the
                // file is deleted.
                throw new IOException("no video to save");
            }
            long firstUs = video.get(0).ptsUs;
            long lastUs = video.get(video.size() - 1).ptsUs;
            List<Sample> audio = new ArrayList<>();
            if (audioFormat != null) {
                for (Sample sample : audioRing.snapshot()) {
                    // Only audio between the video's first and last times is kept, so no audio
                    // lies before the first video sample.
                    if (sample.ptsUs >= firstUs && sample.ptsUs <= lastUs) {
                        audio.add(sample);
                    }
                }
            }

            muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Must be set before start. A value other than 0, 90, 180 or 270 throws, and that ends
            // as a failed save.
            muxer.setOrientationHint(orientationHint);
            int videoTrack = muxer.addTrack(videoFormat);
            // Tracks can only be added before start, and the audio track exists only when there
            // are audio samples.
            int audioTrack = audio.isEmpty() ? -1 : muxer.addTrack(audioFormat);
            muxer.start();
            started = true;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // a walks the audio list once, as in a merge. For example, with video at 0 and 33000
            // µs and audio at 10000 and 23000 µs (relative), both audio samples are written before
            // the second frame.
            int a = 0;
            for (Sample sample : video) {
                // Audio goes in first where it comes first, so both tracks are interleaved in time.
                while (audioTrack >= 0 && a < audio.size() && audio.get(a).ptsUs <= sample.ptsUs) {
                    write(muxer, audioTrack, audio.get(a++), firstUs, info);
                }
                write(muxer, videoTrack, sample, firstUs, info);
            }
            while (audioTrack >= 0 && a < audio.size()) {
                write(muxer, audioTrack, audio.get(a++), firstUs, info);
            }
            result = 0;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "save " + file + " failed: " + e);
        } finally {
            if (muxer != null) {
                try {
                    // stop throws on a muxer that never started. A stop that fails turns the save
                    // into a failure even after every sample was written.
                    if (started) {
                        muxer.stop();
                    }
                } catch (RuntimeException e) {
                    result = 1;
                }
                muxer.release();
            }
            if (result != 0) {
                // A partial or empty file is removed; the result of delete is not checked.
                file.delete();
            }
        }
        // Always reached once save has begun, and always on the encoder's thread.
        listener.onSaveComplete(result);
    }

    private static void write(MediaMuxer muxer, int track, Sample sample, long baseUs, MediaCodec.BufferInfo info) {
        // Offset is 0 because data holds only the payload. Times are shifted so the file starts at
        // 0: a sample at firstUs + 40000 is written at 40000. The flags keep key frames marked.
        info.set(0, sample.data.length, sample.ptsUs - baseUs, sample.flags);
        muxer.writeSampleData(track, ByteBuffer.wrap(sample.data), info);
    }

    /** One encoded sample: its bytes, presentation time and codec flags. */
    static final class Sample {
        /**
         * An owned copy of the codec's output bytes.
         */
        final byte[] data;
        final long ptsUs;
        final int flags;

        Sample(byte[] data, long ptsUs, int flags) {
            this.data = data;
            this.ptsUs = ptsUs;
            this.flags = flags;
        }

        boolean isKeyFrame() {
            return (flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
        }
    }

    /**
     * The samples of the last spanUs microseconds. For video the oldest kept sample is always a key
     * frame (a frame can't be decoded without the key frame before it), so up to one key-frame
     * interval more is kept.
     */
    static final class SampleRing {
        private final long spanUs;
        private final boolean startAtKeyFrame;
        /**
         * Oldest first; in the video ring the head is a key frame whenever the ring is not empty.
         */
        private final ArrayDeque<Sample> samples = new ArrayDeque<>();
        /** Set when samples were not kept; video then waits for the next key frame. */
        private boolean gap;

        SampleRing(long spanUs, boolean startAtKeyFrame) {
            this.spanUs = spanUs;
            this.startAtKeyFrame = startAtKeyFrame;
        }

        synchronized void markGap() {
            gap = true;
        }

        synchronized void add(Sample sample) {
            // The video ring drops frames until a key frame when it is empty (after clear too) or
            // after a gap. The audio ring ignores gap.
            if ((samples.isEmpty() || gap) && startAtKeyFrame && !sample.isKeyFrame()) {
                return;
            }
            gap = false;
            samples.addLast(sample);
            if (!startAtKeyFrame) {
                // Drops from the front while the newest sample is more than spanUs after the
                // oldest, always keeping the newest. With spanUs 10000000, a sample at 10000001
                // removes the one at 0.
                while (samples.size() > 1 && sample.ptsUs - samples.peekFirst().ptsUs > spanUs) {
                    samples.removeFirst();
                }
                return;
            }
            // Drop the oldest group of pictures (a key frame and the frames after it) while what
            // is left from the next key frame on still spans spanUs.
            while (true) {
                Sample nextKey = nextKeyFrame();
                // Example with spanUs at 10 s and a key frame each second: a sample at 11.5 s
                // finds the next key at 1 s. Since 10.5 s ≥ 10 s, the group from 0 s is dropped.
                // The key at 2 s then gives 9.5 s, so it stops and keeps everything from 1 s. The
                // kept span is between spanUs and spanUs plus one key interval.
                if (nextKey == null || sample.ptsUs - nextKey.ptsUs < spanUs) {
                    return;
                }
                // nextKey is an element of samples, so this loop stops at it by identity.
                while (samples.peekFirst() != nextKey) {
                    samples.removeFirst();
                }
            }
        }

        /** The first key frame after the oldest sample, or null. */
        private Sample nextKeyFrame() {
            // Skips the oldest sample, itself a key frame, so the result is the start of the
            // second group.
            boolean oldest = true;
            for (Sample s : samples) {
                if (!oldest && s.isKeyFrame()) {
                    return s;
                }
                oldest = false;
            }
            return null;
        }

        synchronized List<Sample> snapshot() {
            // A new list, so the caller can change it without holding the lock.
            return new ArrayList<>(samples);
        }

        synchronized void clear() {
            // gap is left as it is; an empty video ring waits for a key frame anyway.
            samples.clear();
        }
    }
}
