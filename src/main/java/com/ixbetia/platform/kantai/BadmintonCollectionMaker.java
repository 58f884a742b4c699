package com.ixbetia.platform.kantai;

import java.util.concurrent.atomic.AtomicBoolean;

/** Create collection video for Badminton product */
public abstract class BadmintonCollectionMaker {
    /**
     * Create a team collection video
     * @param params collection params
     * @param templateConfig template config
     * @param resultPath the path of result video
     * @return succeed flag
     */
public abstract boolean makeTeamCollection(BadmintonGameTemplateParams params,
                                                      CollectionTemplateConfig templateConfig,
                                                      String resultPath);

    /**
     * Create a manual team collection video
     * @param params collection params
     * @param templateConfig template config
     * @param resultPath the path of result video
     * @return succeed flag
     */
public abstract boolean makeManualTeamCollection(BadmintonManualGameTemplateParams params,
                                                      CollectionTemplateConfig templateConfig,
                                                      String resultPath);

    /**
     * Create a player highlight collection video
     * @param params collection params
     * @param templateConfig template config
     * @param resultPath the path of result video
     * @return succeed flag
     */
public abstract boolean makePlayerHighlightCollection(BadmintonPlayerHighlightTemplateParams params,
                                                      CollectionTemplateConfig templateConfig,
                                                      String resultPath);

    /** Cancel make collection */
public abstract void cancel();

    /**
     * This is a Java handle over a native collection maker. Each method forwards nativeRef with
     * its arguments and keeps no Java-side state.
     */
    static final class CppProxy extends BadmintonCollectionMaker
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so every forwarded call carries a nonzero
            // reference.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet means only the first destroy reaches nativeDestroy. A repeated or
            // concurrent call, or the finalizer running after an explicit destroy, does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(this.nativeRef);
            }
        }
        @Override
        protected void finalize() throws Throwable
        {
            // The finalizer releases the native object only if destroy has not already done so.
            destroy();
            super.finalize();
        }
        
        @Override
        public boolean makeTeamCollection(BadmintonGameTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath)
        {
            // The native success flag is returned unchanged; there is no retry or extra check
            // here.
            return native_makeTeamCollection(this.nativeRef, params, templateConfig, resultPath);
        }
        private native boolean native_makeTeamCollection(long _nativeRef, BadmintonGameTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath);

        @Override
        public boolean makeManualTeamCollection(BadmintonManualGameTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath)
        {
            return native_makeManualTeamCollection(this.nativeRef, params, templateConfig, resultPath);
        }
        private native boolean native_makeManualTeamCollection(long _nativeRef, BadmintonManualGameTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath);

        @Override
        public boolean makePlayerHighlightCollection(BadmintonPlayerHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath)
        {
            return native_makePlayerHighlightCollection(this.nativeRef, params, templateConfig, resultPath);
        }
        private native boolean native_makePlayerHighlightCollection(long _nativeRef, BadmintonPlayerHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath);

        @Override
        public void cancel()
        {
            // Cancel is forwarded straight to native code. No Java field records that a cancel was
            // requested.
            native_cancel(this.nativeRef);
        }
        private native void native_cancel(long _nativeRef);
        /**
         * This is called at most once per proxy, through the destroyed flag.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
