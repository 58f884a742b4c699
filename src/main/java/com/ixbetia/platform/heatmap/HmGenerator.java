/*
 * Declares a heat map generator with three generate methods. Each takes weighted points, a
 * resolution and a per-pixel thread count, and returns a boolean. The nested CppProxy forwards
 * every call, with its stored native handle, to a matching private native method. The static
 * native factory takes an HmGeneratorListener. A proxy frees its native object at most once,
 * either by an explicit destroy or by finalization.
 */
package com.ixbetia.platform.heatmap;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Generator of heat map images */
public abstract class HmGenerator {
    
public abstract boolean generateHeatmap(ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel);

    /**
     * Generate location heat map.
     * @param weightPoints input data
     * @param resolution resolution
     */
public abstract boolean generateLocationHeatmap(ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel);

/**
 * Like generateLocationHeatmap plus an HmRegion, which the proxy passes right after the handle.
 */
public abstract boolean generateLocationHeatmapWithRegion(HmRegion region, ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel);

    /**
     * Create a heat map generator.
     * @param listener callback funcs
     * @return This generator
     */
    public static native HmGenerator createHeatmapGenerator(HmGeneratorListener listener);

    static final class CppProxy extends HmGenerator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        
        /**
         * Rejects a zero handle, so every proxy holds a nonzero nativeRef; being private, it
         * cannot be called from Java outside this class.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet returns the old flag atomically, so across repeated or concurrent calls, the
         * finalizer included, nativeDestroy runs only once.
         */
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(this.nativeRef);
            }
        }
        /**
         * Frees the native object if destroy was never called; after an explicit destroy the flag
         * makes this a no-op.
         */
        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        
        @Override
        public boolean generateHeatmap(ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel)
        {
            return native_generateHeatmap(this.nativeRef, weightPoints, resolution, threadsForPixel);
        }
        private native boolean native_generateHeatmap(long _nativeRef, ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel);

        @Override
        public boolean generateLocationHeatmap(ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel)
        {
            return native_generateLocationHeatmap(this.nativeRef, weightPoints, resolution, threadsForPixel);
        }
        private native boolean native_generateLocationHeatmap(long _nativeRef, ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel);

        @Override
        public boolean generateLocationHeatmapWithRegion(HmRegion region, ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel)
        {
            return native_generateLocationHeatmapWithRegion(this.nativeRef, region, weightPoints, resolution, threadsForPixel);
        }
        private native boolean native_generateLocationHeatmapWithRegion(long _nativeRef, HmRegion region, ArrayList<HmWeightPoint> weightPoints, HmResolution resolution, int threadsForPixel);
        private native void nativeDestroy(long nativeRef);
    }
}
