/*
 * Holds three path strings in public fields that callers may read or reassign directly; nothing
 * checks them, so any of them may be null.
 */
package com.ixbetia.www.video;

import java.io.Serializable;

/**
 * A video to play: its key, its video file or url, and its separate audio track (or null).
 */
public class VideoEntity implements Serializable {

    public String mPrimaryKey;
    public String mVideoPath;
    public String mAudioPath;

    public VideoEntity(String primaryKey, String videoPath, String audioPath) {
        this.mPrimaryKey = primaryKey;
        this.mVideoPath = videoPath;
        this.mAudioPath = audioPath;
    }
}
