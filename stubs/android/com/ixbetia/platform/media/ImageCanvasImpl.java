/*
 * Stand-in for the app-side drawing surface that the maker's native collection library draws its
 * title cards on (the Java side of kantai.ImageCanvas); absent with that library. The plain
 * collection makers of this stand-in draw no title cards, so it only keeps the context.
 */
package com.ixbetia.platform.media;

import android.content.Context;

import com.ixbetia.platform.kantai.ImageCanvas;

public class ImageCanvasImpl extends ImageCanvas {
    private final Context context;

    public ImageCanvasImpl(Context context) {
        this.context = context;
    }
}
