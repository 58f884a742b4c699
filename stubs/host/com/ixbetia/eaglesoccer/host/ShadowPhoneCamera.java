/*
 * Stand-in for the phone's camera (android.hardware.Camera, on Robolectric's ShadowCamera): while
 * the preview runs, frames reach the preview SurfaceTexture at the preview's frame rate, in real
 * time, as the camera hands them to a texture (the texture's frame-available event, which calls
 * its OnFrameAvailableListener). The picture itself can't be had, so a frame is empty.
 */
package com.ixbetia.eaglesoccer.host;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {

    /** The previews running, stopped when a test ends (its app's camera with it). */
    private static final Set<Thread> running = ConcurrentHashMap.newKeySet();

    @RealObject
    private Camera camera;
    private SurfaceTexture preview;
    private Thread frames;

    @Implementation
    protected void setPreviewTexture(SurfaceTexture texture) {
        preview = texture;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        if (preview == null || frames != null) {
            return;
        }
        int[] fps = new int[2];
        camera.getParameters().getPreviewFpsRange(fps);
        // Frames come at the maximum of the fps range, which is given in thousandths of a frame
        // per second: 30000 gives 1e12 / 30000 = 33,333,333 ns. A phone's camera may run at any
        // rate in the range.
        long frameNs = 1_000_000_000_000L / fps[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
        WeakReference<SurfaceTexture> texture = new WeakReference<>(preview);
        frames = new Thread(() -> {
            for (long next = System.nanoTime() + frameNs; !Thread.currentThread().isInterrupted(); next += frameNs) {
                LockSupport.parkNanos(next - System.nanoTime());
                ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                        ClassParameter.from(WeakReference.class, texture));
            }
        }, "camera");
        frames.setDaemon(true);
        running.add(frames);
        frames.start();
    }

    @Implementation
    @Override
    protected void stopPreview() {
        stopFrames();
        super.stopPreview();
    }

    @Implementation
    @Override
    protected void release() {
        stopFrames();
        super.release();
    }

    private void stopFrames() {
        if (frames != null) {
            stop(frames);
            frames = null;
        }
    }

    private static void stop(Thread frames) {
        running.remove(frames);
        frames.interrupt();
        try {
            frames.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Resetter
    public static void reset() {
        for (Thread frames : running) {
            stop(frames);
        }
        ShadowCamera.clearCameraInfo();
    }
}
