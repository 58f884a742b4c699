/*
 * Declares a maker of collection videos whose nested CppProxy forwards each call, with its stored
 * handle, to a matching private native method. Game recap collections take a sport type as well as
 * params, template config and result path; personal highlight collections do not. Both make
 * methods return the native boolean as is. The proxy frees its native object at most once, through
 * destroy or finalization.
 */
package com.ixbetia.platform.kantai;

import java.util.concurrent.atomic.AtomicBoolean;

/** Create collection videos */
public abstract class KantaiCollectionMaker {
    /**
     * The only make method here that takes a CollectionSportType, passed last to native code after
     * the result path.
     */
    public abstract boolean makeGameRecapCollection(GameRecapTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath, CollectionSportType sportType);

public abstract boolean makePersonalHighlightCollection(PersonalHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath);

    /** Cancel the current make action */
public abstract void cancel();

    static final class CppProxy extends KantaiCollectionMaker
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

        /**
         * The flag's getAndSet makes repeated or concurrent calls free the handle once.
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
        public boolean makeGameRecapCollection(GameRecapTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath, CollectionSportType sportType)
        {
            return native_makeGameRecapCollection(this.nativeRef, params, templateConfig, resultPath, sportType);
        }
        private native boolean native_makeGameRecapCollection(long _nativeRef, GameRecapTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath, CollectionSportType sportType);

        @Override
        public boolean makePersonalHighlightCollection(PersonalHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath)
        {
            return native_makePersonalHighlightCollection(this.nativeRef, params, templateConfig, resultPath);
        }
        private native boolean native_makePersonalHighlightCollection(long _nativeRef, PersonalHighlightTemplateParams params, CollectionTemplateConfig templateConfig, String resultPath);

        /**
         * Forwards to native_cancel with the handle; the Java side holds no cancel flag, so any
         * effect on a running make call depends on native code.
         */
        @Override
        public void cancel()
        {
            native_cancel(this.nativeRef);
        }
        private native void native_cancel(long _nativeRef);
        private native void nativeDestroy(long nativeRef);
    }
}
