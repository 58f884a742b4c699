/*
 * Stand-in for the maker factory of the maker's native collection library ("kantai"), which can't
 * be had: it returns the plain soccer collection maker described in SoccerCollectionMaker, which
 * joins the clip files in plain Java.
 */
package com.ixbetia.platform.kantai;

public final class CollectionMakerFactory {
    private CollectionMakerFactory() {
    }

    public static SoccerCollectionMaker createSoccerCollectionMaker(CollectionMakerContext context,
            CollectionVideoComposer composer, VideoUtils videoUtils, ImageCanvas imageCanvas,
            CollectionMakerProgressListener listener) {
        return new SoccerCollectionMaker.PlainMaker(context, composer, videoUtils, imageCanvas, listener);
    }
}
