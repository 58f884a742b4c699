/*
 * Exposes one static native method, wgs84ToGcj02, that maps an HmPoint to an HmPoint. The nested
 * CppProxy holds a nonzero native handle and releases it at most once, through destroy or
 * finalization, but forwards no other calls.
 */
package com.ixbetia.platform.heatmap;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HmUtils {
    public static native HmPoint wgs84ToGcj02(HmPoint coord);

    static final class CppProxy extends HmUtils
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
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
        private native void nativeDestroy(long nativeRef);
    }
}
