/*
 * Stand-in for the phone's MP4 muxer as its media framework sees the files it writes, on
 * Robolectric's ShadowMediaMuxer (which writes each sample's bytes to the file): once a file is
 * written, the phone's MediaExtractor finds its tracks (their formats and samples), and the phone
 * knows what was filmed into it (filmed): its duration, from the first to the last sample's time,
 * and its picture, the video's size in a plain colour (the camera's picture can't be had). So do
 * its copies, as a file or a stream (the back end's upload), and a file of such files one after
 * another, as the collection stand-in joins clips: its duration is theirs summed. The phone's
 * MediaPlayer plays what was filmed for its duration; ShadowPhoneMediaMetadataRetriever answers
 * its duration and frames.
 */
package com.ixbetia.eaglesoccer.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(MediaMuxer.class)
public class ShadowPhoneMediaMuxer extends ShadowMediaMuxer {

    /** What a file holds that the phone filmed: its duration and the size of its picture (0: none). */
    static final class Filmed {
        final byte[] bytes;
        final long durationMs;
        final int width;
        final int height;

        Filmed(byte[] bytes, long durationMs, int width, int height) {
            this.bytes = bytes;
            this.durationMs = durationMs;
            this.width = width;
            this.height = height;
        }

        /** The frame filmed at any time: the same plain picture. */
        Bitmap frame() {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Every frame is this one fixed colour, where a real file's frames hold the picture
            // its video track encodes.
            frame.eraseColor(Color.rgb(46, 125, 50));
            return frame;
        }
    }

    /** Every file the muxer wrote, the longest first. */
    private static final List<Filmed> WRITTEN = new CopyOnWriteArrayList<>();

    @RealObject
    private MediaMuxer muxer;
    private String path;
    private final List<MediaFormat> formats = new ArrayList<>();
    private final List<ByteArrayOutputStream> samples = new ArrayList<>();
    private long firstUs = Long.MAX_VALUE;
    private long lastUs;

    @Implementation
    @Override
    protected void __constructor__(String path, int format) throws IOException {
        this.path = path;
        super.__constructor__(path, format);
    }

    @Implementation
    protected int addTrack(MediaFormat format) {
        formats.add(format);
        samples.add(new ByteArrayOutputStream());
        return reflector(MuxerReflector.class, muxer).addTrack(format);
    }

    @Implementation
    protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        byte[] sample = new byte[info.size];
        data.duplicate().position(info.offset).get(sample);
        samples.get(track).write(sample, 0, sample.length);
        firstUs = Math.min(firstUs, info.presentationTimeUs);
        lastUs = Math.max(lastUs, info.presentationTimeUs);
        reflector(MuxerReflector.class, muxer).writeSampleData(track, data, info);
    }

    @Implementation
    protected void stop() {
        reflector(MuxerReflector.class, muxer).stop();
        int width = 0;
        int height = 0;
        for (int track = 0; track < formats.size(); track++) {
            MediaFormat format = formats.get(track);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, samples.get(track).toByteArray());
            if (format.getString(MediaFormat.KEY_MIME).startsWith("video/") && samples.get(track).size() > 0) {
                width = format.getInteger(MediaFormat.KEY_WIDTH);
                height = format.getInteger(MediaFormat.KEY_HEIGHT);
            }
        }
        byte[] bytes = read(path);
        if (bytes != null && bytes.length > 0) {
            WRITTEN.add(new Filmed(bytes, firstUs > lastUs ? 0 : (lastUs - firstUs) / 1000, width, height));
            WRITTEN.sort(Comparator.comparingInt((Filmed f) -> f.bytes.length).reversed());
        }
        // Each stop also replaces the media info provider for every MediaPlayer in the process,
        // which Android's MediaMuxer.stop never does.
        ShadowMediaPlayer.setMediaInfoProvider(ShadowPhoneMediaMuxer::played);
    }

    /** What was filmed into the file or stream at that path or URL, or null when it holds none of it. */
    static Filmed filmed(String at) {
        byte[] bytes = read(at);
        long durationMs = 0;
        Filmed first = null;
        for (int offset = 0; bytes != null && offset < bytes.length; ) {
            Filmed part = null;
            for (Filmed written : WRITTEN) {
                int end = offset + written.bytes.length;
                if (end <= bytes.length && Arrays.equals(bytes, offset, end, written.bytes, 0, written.bytes.length)) {
                    part = written;
                    break;
                }
            }
            if (part == null) {
                return null;
            }
            first = first == null ? part : first;
            durationMs += part.durationMs;
            offset += part.bytes.length;
        }
        return first == null ? null : new Filmed(bytes, durationMs, first.width, first.height);
    }

    /** The phone's player: what was filmed plays for its duration; other sources it can't play. */
    private static ShadowMediaPlayer.MediaInfo played(DataSource source) {
        Filmed filmed = filmed(ReflectionHelpers.getField(source, "dataSource"));
        // Only files written through this muxer, their copies or joins get media info here, and
        // with a preparation delay of 0; any other source gets none, where Android's MediaPlayer
        // plays any file it can decode.
        return filmed == null ? null : new ShadowMediaPlayer.MediaInfo((int) filmed.durationMs, 0);
    }

    private static byte[] read(String at) {
        try (InputStream in = at.startsWith("http") ? new URL(at).openStream() : new FileInputStream(at)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @ForType(MediaMuxer.class)
    interface MuxerReflector {
        @Direct
        int addTrack(MediaFormat format);

        @Direct
        void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info);

        @Direct
        void stop();
    }
}
