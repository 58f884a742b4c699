/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: the background music of a collection: file path and duration in milliseconds (an empty
 * path means none).
 */
package com.ixbetia.platform.kantai;

public final class CollectionAudioInfo {
    final String path;
    final int duration;

    public CollectionAudioInfo(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "CollectionAudioInfo{" + "path=" + path + ", " + "duration=" + duration + "}";
    }
}
