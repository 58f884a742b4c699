/*
 * Stand-in for the phone's display side of a TextureView (Robolectric draws without a GPU, so a
 * TextureView never gets its SurfaceTexture): once attached to a window the view has one and tells
 * its listener onSurfaceTextureAvailable; the view's own detach code releases it and tells
 * onSurfaceTextureDestroyed.
 */
package com.ixbetia.eaglesoccer.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(TextureView.class)
public class ShadowPhoneTextureView extends ShadowTextureView {

    @RealObject
    private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        if (view.getSurfaceTexture() == null) {
            // Android makes the texture on the first hardware-accelerated draw, after layout; here
            // it is made at attach, so the listener can be told a width and height of 0.
            SurfaceTexture surface = new SurfaceTexture(false);
            ReflectionHelpers.setField(TextureView.class, view, "mSurface", surface);
            if (view.getSurfaceTextureListener() != null) {
                view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
            }
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();
    }
}
