/*
 * Stand-in for the phone's MediaMetadataRetriever on what the phone filmed (ShadowPhoneMediaMuxer:
 * a file the muxer wrote, a copy, or such files joined), on Robolectric's shadow, which only
 * answers what was added for a path, a frame only for an exact time: the duration is the filmed
 * one, and a frame asked for at any time is the one filmed, as a retriever takes the nearest key
 * frame. Other files are answered as Robolectric answers them.
 */
package com.ixbetia.eaglesoccer.host;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@Implements(MediaMetadataRetriever.class)
public class ShadowPhoneMediaMetadataRetriever extends ShadowMediaMetadataRetriever {

    private ShadowPhoneMediaMuxer.Filmed filmed;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        filmed = ShadowPhoneMediaMuxer.filmed(path);
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        return filmed != null && keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION
                ? String.valueOf(filmed.durationMs) : super.extractMetadata(keyCode);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        // For a filmed file, timeUs and option are ignored and every call gives a new bitmap of
        // one colour, where Android's retriever decodes the frame near the asked time.
        return filmed != null && filmed.width > 0 ? filmed.frame() : super.getFrameAtTime(timeUs, option);
    }
}
