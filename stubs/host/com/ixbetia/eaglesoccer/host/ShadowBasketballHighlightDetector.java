/*
 * Stand-in, as a Robolectric shadow, for the native factory of
 * com.ixbetia.platform.kantai.BasketballHighlightDetector (in the app maker's native library
 * zplkantai-native, which can't be had). createBasketballHighlightDetector returns a plain-Java
 * detector, NoModelDetector. It has no detection model, so it finds no highlight in any frame and
 * reports none: putFrame answers an empty PutFrameResult and the delegate is never called.
 * initialize keeps the delegate and returns true; startNewSession returns true once initialized
 * (false before, or after uninitialize); cancelCurrentSession ends the session; the detection mode
 * is kept. Nothing in the app calls the detector yet.
 *
 * To be registered in src/test/resources/robolectric.properties (shadows=), with
 * com.ixbetia.platform.kantai instrumented (instrumentedPackages=).
 */
package com.ixbetia.eaglesoccer.host;

import com.ixbetia.platform.kantai.BasketballHighlightDetectionSessionContext;
import com.ixbetia.platform.kantai.BasketballHighlightDetector;
import com.ixbetia.platform.kantai.BasketballHighlightDetectorDelegate;
import com.ixbetia.platform.kantai.BasketballHighlightModelContext;
import com.ixbetia.platform.kantai.HighlightDetectionFrame;
import com.ixbetia.platform.kantai.HighlightDetectionMode;
import com.ixbetia.platform.kantai.PutFrameResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BasketballHighlightDetector.class)
public class ShadowBasketballHighlightDetector {

    @Implementation
    public static BasketballHighlightDetector createBasketballHighlightDetector(
            BasketballHighlightModelContext modelContext) {
        return new NoModelDetector();
    }

    /** The plain-Java detector createBasketballHighlightDetector hands out. */
    public static final class NoModelDetector extends BasketballHighlightDetector {
        private BasketballHighlightDetectorDelegate delegate;
        private boolean initialized;
        private boolean inSession;
        private HighlightDetectionMode mode;

        @Override
        public boolean initialize(BasketballHighlightDetectorDelegate delegate) {
            this.delegate = delegate;
            initialized = true;
            return true;
        }

        @Override
        public void uninitialize() {
            initialized = false;
            inSession = false;
            delegate = null;
        }

        @Override
        public boolean startNewSession(BasketballHighlightDetectionSessionContext sessionContext) {
            inSession = initialized;
            return inSession;
        }

        @Override
        public void cancelCurrentSession() {
            inSession = false;
        }

        @Override
        public PutFrameResult putFrame(HighlightDetectionFrame frame) {
            // No highlight found, so none is reported.
            return new PutFrameResult();
        }

        @Override
        public void setDetectionMode(HighlightDetectionMode mode) {
            this.mode = mode;
        }

        public boolean isInSession() {
            return inSession;
        }

        public HighlightDetectionMode getDetectionMode() {
            return mode;
        }
    }
}
