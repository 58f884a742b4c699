package com.ixbetia.platform.kantai;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Class used to generate Heatmap */
public abstract class HeatmapGenerator {
    /**
     * Generate heatmap image
     * @param points heatmap points
     * @param extendSize the size of image to extend.
     * @param lineColor color of line
     * @param resultPath the path of save result
     */
public abstract void generateHeatmap(ArrayList<HeatmapPoint> points, float extendSize, Color lineColor, String resultPath);

    /**
     * Create heatmap generator
     * @param resolution resolution to generate heatmap
     * @param listener generate result listener
     */
    public static native HeatmapGenerator createHeatmapGenerator(Resolution resolution, HeatmapGeneratorListener listener);

    /**
     * This is a Java handle over a native heatmap generator. Calls forward nativeRef first.
     */
    static final class CppProxy extends HeatmapGenerator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so a live proxy never wraps a zero reference.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the first destroy reaches nativeDestroy. A repeated or finalizer call does
            // nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(this.nativeRef);
            }
        }
        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        
        @Override
        public void generateHeatmap(ArrayList<HeatmapPoint> points, float extendSize, Color lineColor, String resultPath)
        {
            // Nothing is returned here, so any outcome has to be observed outside this call.
            native_generateHeatmap(this.nativeRef, points, extendSize, lineColor, resultPath);
        }
        private native void native_generateHeatmap(long _nativeRef, ArrayList<HeatmapPoint> points, float extendSize, Color lineColor, String resultPath);
        private native void nativeDestroy(long nativeRef);
    }
}
