/*
 * Stand-in for a callback of the maker's native collection library ("kantai"), whose Java side is
 * absent; the app implements it. progressUpdate gets the progress of the collection being made in
 * percent, 0 to 100; 100 comes once, when the output file is complete.
 */
package com.ixbetia.platform.kantai;

public abstract class CollectionMakerProgressListener {
    public abstract void progressUpdate(int progress);
}
