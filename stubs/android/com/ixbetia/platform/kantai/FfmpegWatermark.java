/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: an image laid over a video at (x, y) in video pixels, from beginTime for duration
 * milliseconds; a beginTime of -1 or a duration of 0 means the whole video.
 */
package com.ixbetia.platform.kantai;

public final class FfmpegWatermark {
    final String path;
    final int x;
    final int y;
    final int beginTime;
    final int duration;

    public FfmpegWatermark(String path, int x, int y, int beginTime, int duration) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.beginTime = beginTime;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "FfmpegWatermark{" + "path=" + path + ", " + "x=" + x + ", " + "y=" + y + ", " + "beginTime=" + beginTime + ", " + "duration=" + duration + "}";
    }
}
