/*
 * Declares a basketball shot highlight detector whose nested CppProxy forwards each call, with its
 * stored handle, to a private native method. The methods cover initializing with a delegate,
 * starting and cancelling a session, feeding frames through putFrame and setting a detection mode.
 * Nothing on the Java side checks their order or state, so any ordering rule lives in native code.
 * The static native factory takes a model context. The proxy frees its native object at most once,
 * through destroy or finalization.
 */
package com.ixbetia.platform.kantai;

import java.util.concurrent.atomic.AtomicBoolean;

/** Interface to detect basketball shoot highlights */
public abstract class BasketballHighlightDetector {
    /**
     * Returns the native result as is; the proxy keeps no record of whether initialization
     * succeeded.
     */
    public abstract boolean initialize(BasketballHighlightDetectorDelegate delegate);

    public abstract void uninitialize();

    public abstract boolean startNewSession(BasketballHighlightDetectionSessionContext sessionContext);

    public abstract void cancelCurrentSession();

    /**
     * The PutFrameResult comes straight from native code; the proxy neither inspects nor wraps it.
     */
    public abstract PutFrameResult putFrame(HighlightDetectionFrame frame);

    public abstract void setDetectionMode(HighlightDetectionMode mode);

    /**
     * Create a new basketball shoot highlight detector.
     */
    public static native BasketballHighlightDetector createBasketballHighlightDetector(BasketballHighlightModelContext modelContext);

    static final class CppProxy extends BasketballHighlightDetector
    {
        /**
         * Nonzero handle set once in the constructor and passed first to every native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Atomic getAndSet lets only the first caller, explicit or via finalize, reach
         * nativeDestroy.
         */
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
        
        @Override
        public boolean initialize(BasketballHighlightDetectorDelegate delegate)
        {
            return native_initialize(this.nativeRef, delegate);
        }
        private native boolean native_initialize(long _nativeRef, BasketballHighlightDetectorDelegate delegate);

        @Override
        public void uninitialize()
        {
            native_uninitialize(this.nativeRef);
        }
        private native void native_uninitialize(long _nativeRef);

        @Override
        public boolean startNewSession(BasketballHighlightDetectionSessionContext sessionContext)
        {
            return native_startNewSession(this.nativeRef, sessionContext);
        }
        private native boolean native_startNewSession(long _nativeRef, BasketballHighlightDetectionSessionContext sessionContext);

        @Override
        public void cancelCurrentSession()
        {
            native_cancelCurrentSession(this.nativeRef);
        }
        private native void native_cancelCurrentSession(long _nativeRef);

        @Override
        public PutFrameResult putFrame(HighlightDetectionFrame frame)
        {
            return native_putFrame(this.nativeRef, frame);
        }
        private native PutFrameResult native_putFrame(long _nativeRef, HighlightDetectionFrame frame);

        @Override
        public void setDetectionMode(HighlightDetectionMode mode)
        {
            native_setDetectionMode(this.nativeRef, mode);
        }
        private native void native_setDetectionMode(long _nativeRef, HighlightDetectionMode mode);
        private native void nativeDestroy(long nativeRef);
    }
}
