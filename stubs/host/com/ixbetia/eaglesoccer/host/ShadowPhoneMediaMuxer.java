/*
 * Stand-in for the phone's MP4 muxer as its media framework sees the files it writes, on
 * Robolectric's ShadowMediaMuxer (which writes each sample's bytes to the file): once a file is
 * written, the phone's MediaExtractor finds its tracks (their formats and samples) and its
 * MediaMetadataRetriever its duration, from the first to the last sample's time.
 */
package com.ixbetia.eaglesoccer.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(MediaMuxer.class)
public class ShadowPhoneMediaMuxer extends ShadowMediaMuxer {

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
        for (int track = 0; track < formats.size(); track++) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), formats.get(track),
                    samples.get(track).toByteArray());
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(firstUs > lastUs ? 0 : (lastUs - firstUs) / 1000));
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
