/*
 * Stand-in for the phone's edge effect (the glow or stretch at a list's or pager's end), on
 * Robolectric's (ShadowEdgeEffect), which has none, so that a pull past the end finishes at once: on
 * a phone the pull holds the effect, unfinished, until it is released and has receded.
 */
package com.ixbetia.eaglesoccer.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.EdgeEffect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEdgeEffect;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(EdgeEffect.class)
public class ShadowPhoneEdgeEffect extends ShadowEdgeEffect {

    @RealObject
    private EdgeEffect edge;

    @Implementation(minSdk = 31)
    protected int getCurrentEdgeEffectBehavior() {
        return reflector(EdgeEffectReflector.class, edge).getCurrentEdgeEffectBehavior();
    }

    @ForType(EdgeEffect.class)
    interface EdgeEffectReflector {
        @Direct
        int getCurrentEdgeEffectBehavior();
    }
}
