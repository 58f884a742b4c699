/*
 * Stand-in for the phone's video encoder fed by a Surface (MediaCodec.createInputSurface), on
 * Robolectric's ShadowMediaCodec, which already runs codecs fed by buffers (their output is their
 * input, as the audio encoder's is here). Each frame posted to the input surface (a canvas locked
 * and posted, as the EGL stand-in does on a swap) comes out as one encoded sample stamped with the
 * time it arrived: an H.264 NAL unit (Annex B) holding the frame's number, a key frame (IDR) first
 * and then every KEY_I_FRAME_INTERVAL seconds of the configured format. A frame that finds every
 * input buffer taken is dropped, as by an encoder.
 */
package com.ixbetia.eaglesoccer.host;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

@Implements(MediaCodec.class)
public class ShadowPhoneMediaCodec extends ShadowMediaCodec {

    @RealObject
    private MediaCodec codec;
    private int frames;
    private long lastKeyUs = -1;

    @Implementation
    protected Surface createInputSurface() {
        return new Surface() {
            private boolean released;

            @Override
            public boolean isValid() {
                return !released;
            }

            @Override
            public Canvas lockCanvas(Rect dirty) {
                return new Canvas();
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                encodeFrame();
            }

            @Override
            public void release() {
                released = true;
            }
        };
    }

    private void encodeFrame() {
        try {
            int index = codec.dequeueInputBuffer(0);
            if (index < 0) {
                return;
            }
            long ptsUs = System.nanoTime() / 1000;
            // On a phone, a negative KEY_I_FRAME_INTERVAL asks for one key frame, the first. Here
            // every frame is then key.
            long keyIntervalUs = codec.getInputFormat().getInteger(MediaFormat.KEY_I_FRAME_INTERVAL) * 1_000_000L;
            boolean key = lastKeyUs < 0 || ptsUs - lastKeyUs >= keyIntervalUs;
            if (key) {
                lastKeyUs = ptsUs;
            }
            ByteBuffer sample = codec.getInputBuffer(index);
            sample.clear();
            // No codec-config sample (SPS, PPS) precedes the first IDR, unlike a phone's H.264
            // encoder.
            sample.put(new byte[] {0, 0, 0, 1, (byte) (key ? 0x65 : 0x41)}).putInt(frames++);
            codec.queueInputBuffer(index, 0, sample.position(), ptsUs, key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        } catch (IllegalStateException released) {
            // the encoder was stopped: the frame goes nowhere
        }
    }
}
