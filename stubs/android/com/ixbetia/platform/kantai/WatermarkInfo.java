/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a watermark image and the time it is shown: begin and duration in milliseconds.
 */
package com.ixbetia.platform.kantai;

public final class WatermarkInfo {
    final String watermarkPath;
    final int beginTime;
    final int duration;

    public WatermarkInfo(String watermarkPath, int beginTime, int duration) {
        this.watermarkPath = watermarkPath;
        this.beginTime = beginTime;
        this.duration = duration;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "WatermarkInfo{" + "watermarkPath=" + watermarkPath + ", " + "beginTime=" + beginTime + ", " + "duration=" + duration + "}";
    }
}
