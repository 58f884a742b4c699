/*
 * Stand-in for a callback of the maker's native collection library ("kantai"), whose Java side is
 * absent; the app implements it (both of its composers decline: they return false). A composer
 * may join videos for the maker: composeVideos returns true when it wrote outputVideoPath from the
 * inputs, in order, and false when it did not.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public abstract class CollectionVideoComposer {
    public abstract boolean composeVideos(ArrayList<String> inputVideoPaths, String outputVideoPath);

    public abstract void cancel();
}
