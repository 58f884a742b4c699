/*
 * Captures a scaled-down picture of an activity's window and blurs it on a background thread. The
 * result is kept in the single shared instance until another activity calls setBackground. The
 * callback of execute must have fired before setBackground is called, or the new window gets only
 * the tint. Each call to execute replaces the shared bitmap.
 */
package com.ixbetia.eaglesoccer.utils.blurbehind;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.BlurCallback;

/**
 * Blurs what an activity shows, for the next activity to use as its window background.
 */
public class BlurBehind {

    /** The picture is taken at this fraction of the screen size, which also speeds the blur. */
    private static final float SCALE = 0.125f;
    /**
     * Pixels averaged on each side; at SCALE 0.125, a radius of 6 reaches about 48 full-size
     * pixels each way.
     */
    private static final int RADIUS = 6;
    /**
     * An alpha of 0x99 out of 0xFF is about 60% black, laid over the blur.
     */
    private static final int TINT = Color.argb(0x99, 0, 0, 0);

    private static BlurBehind instance;

    /**
     * Carries the result back to the main thread, so blurred is written and the callback runs only
     * there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap blurred;

    public static synchronized BlurBehind getInstance() {
        if (instance == null) {
            instance = new BlurBehind();
        }
        return instance;
    }

    public void execute(Activity activity, final BlurCallback callback) {
        // The snapshot is drawn on the calling thread, which must own the views; only the blur
        // moves to the new thread.
        final Bitmap snapshot = snapshot(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A zero-sized window gives a null snapshot, which stores null, so setBackground
                // falls back to the tint alone.
                final Bitmap result = snapshot == null ? null : blur(snapshot, RADIUS);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        blurred = result;
                        if (callback != null) {
                            callback.onBlurred();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Without a blurred picture, the window gets the dark tint alone.
     */
    public void setBackground(Activity activity) {
        Drawable tint = new ColorDrawable(TINT);
        Drawable background = tint;
        if (blurred != null && !blurred.isRecycled()) {
            background = new LayerDrawable(new Drawable[]{
                    new BitmapDrawable(activity.getResources(), blurred), tint});
        }
        activity.getWindow().setBackgroundDrawable(background);
    }

    private static Bitmap snapshot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = (int) (root.getWidth() * SCALE);
        int height = (int) (root.getHeight() * SCALE);
        // Before layout, or when a window side is under 8 pixels, the cast rounds down to 0 and no
        // bitmap is made.
        if (width <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the full-size view tree draw itself into the smaller bitmap.
        canvas.scale(SCALE, SCALE);
        root.draw(canvas);
        return bitmap;
    }

    /**
     * A box blur, horizontal then vertical, of the given radius (ImageLoader's blurred images use
     * it too).
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // A separable box blur in two passes: rows go into temp, then columns go back into pixels,
        // so no buffer is read while it is being written.
        boxBlur(pixels, temp, w, h, radius, true);
        boxBlur(temp, pixels, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n counts only real pixels: with radius 6
                // the first pixel averages 7 values and an inner pixel averages 13.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Each channel is averaged with truncating integer division; alpha is read with
                // >>> so it is not sign-extended.
                out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
