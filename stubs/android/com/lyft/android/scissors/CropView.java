/* Stand-in for the Scissors crop library (com.lyft.android.scissors, not served): an image view
 * with a square viewport in the middle. extensions().load(uri) decodes the image (scaled down to at
 * most 2048 pixels a side) and fits it to cover the viewport; a drag moves it and a pinch zooms it,
 * never uncovering the viewport. extensions().crop() cuts what the viewport shows out of the
 * bitmap, scales it to the requested output size and writes it to a file on a background thread. */
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

public class CropView extends ImageView {

    private static final String TAG = "CropView";
    private static final int MAX_DECODED_SIDE = 2048;
    private static final float MAX_ZOOM = 10f;

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "CropView-writer");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Bitmap bitmap;
    /** Width over height of the viewport. */
    private float viewportRatio = 1f;
    /** Where the bitmap's top-left corner is drawn, and how much it is scaled. */
    private float imageLeft;
    private float imageTop;
    private float imageScale;
    private float minScale;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private float lastTouchX;
    private float lastTouchY;
    private int dragPointerId = -1;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs reaches ImageView only, so no viewport ratio, overlay colour or zoom attribute is
        // read and the ratio stays 1, whereas Scissors reads these from its cropview layout
        // attributes.
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public Extensions extensions() {
        return new Extensions(this);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        fitToViewport();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToViewport();
    }

    /** The viewport: the largest rect of viewportRatio that fits the content area, centred. */
    RectF viewport() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float viewportWidth = width;
        float viewportHeight = width / viewportRatio;
        if (viewportHeight > height) {
            viewportHeight = height;
            viewportWidth = height * viewportRatio;
        }
        float left = getPaddingLeft() + (width - viewportWidth) / 2f;
        float top = getPaddingTop() + (height - viewportHeight) / 2f;
        return new RectF(left, top, left + viewportWidth, top + viewportHeight);
    }

    private boolean isLaidOutWithImage() {
        return bitmap != null && getWidth() > 0 && getHeight() > 0;
    }

    /** Scales the image just enough to cover the viewport and centres it there. */
    private void fitToViewport() {
        if (!isLaidOutWithImage()) return;
        RectF viewport = viewport();
        minScale = Math.max(viewport.width() / bitmap.getWidth(), viewport.height() / bitmap.getHeight());
        imageScale = minScale;
        imageLeft = viewport.centerX() - bitmap.getWidth() * imageScale / 2f;
        imageTop = viewport.centerY() - bitmap.getHeight() * imageScale / 2f;
        invalidate();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (!isLaidOutWithImage()) return;
        float newScale = Math.max(minScale, Math.min(imageScale * factor, minScale * MAX_ZOOM));
        float applied = newScale / imageScale;
        imageLeft = focusX - (focusX - imageLeft) * applied;
        imageTop = focusY - (focusY - imageTop) * applied;
        imageScale = newScale;
        keepViewportCovered();
        invalidate();
    }

    private void moveBy(float dx, float dy) {
        if (!isLaidOutWithImage()) return;
        imageLeft += dx;
        imageTop += dy;
        keepViewportCovered();
        invalidate();
    }

    private void keepViewportCovered() {
        RectF viewport = viewport();
        float width = bitmap.getWidth() * imageScale;
        float height = bitmap.getHeight() * imageScale;
        imageLeft = Math.min(viewport.left, Math.max(imageLeft, viewport.right - width));
        imageTop = Math.min(viewport.top, Math.max(imageTop, viewport.bottom - height));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragPointerId = event.getPointerId(0);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When the dragging finger lifts, another one takes over the drag.
                int lifted = event.getActionIndex();
                if (event.getPointerId(lifted) == dragPointerId) {
                    int next = lifted == 0 ? 1 : 0;
                    dragPointerId = event.getPointerId(next);
                    lastTouchX = event.getX(next);
                    lastTouchY = event.getY(next);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(dragPointerId);
                if (index < 0) break;
                float x = event.getX(index);
                float y = event.getY(index);
                if (!scaleDetector.isInProgress()) moveBy(x - lastTouchX, y - lastTouchY);
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPointerId = -1;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isLaidOutWithImage()) return;
        canvas.save();
        canvas.translate(imageLeft, imageTop);
        canvas.scale(imageScale, imageScale);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.restore();

        // Everything outside the viewport is dimmed.
        RectF viewport = viewport();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(viewport, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
    }

    /** The part of the bitmap that the viewport shows, in bitmap pixels. */
    private Rect visibleRegion() {
        if (isLaidOutWithImage()) {
            RectF viewport = viewport();
            int left = Math.round((viewport.left - imageLeft) / imageScale);
            int top = Math.round((viewport.top - imageTop) / imageScale);
            int right = Math.round((viewport.right - imageLeft) / imageScale);
            int bottom = Math.round((viewport.bottom - imageTop) / imageScale);
            Rect region = new Rect(Math.max(0, left), Math.max(0, top),
                    Math.min(bitmap.getWidth(), right), Math.min(bitmap.getHeight(), bottom));
            if (region.width() > 0 && region.height() > 0) return region;
        }
        // Not laid out yet: the viewport would show the middle of the image.
        int width = bitmap.getWidth();
        int height = Math.round(width / viewportRatio);
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = Math.round(height * viewportRatio);
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new Rect(left, top, left + Math.max(1, width), top + Math.max(1, height));
    }

    /**
     * Cuts the viewport's part out of the bitmap, scaled to outputWidth x outputHeight when both are
     * positive. Null when no image is loaded.
     */
    Bitmap crop(int outputWidth, int outputHeight) {
        if (bitmap == null) return null;
        Rect region = visibleRegion();
        Bitmap cropped = Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height());
        if (outputWidth > 0 && outputHeight > 0
                && (cropped.getWidth() != outputWidth || cropped.getHeight() != outputHeight)) {
            cropped = Bitmap.createScaledBitmap(cropped, outputWidth, outputHeight, true);
        }
        return cropped;
    }

    /** Decodes the image at uri, scaled down by a power of two to at most MAX_DECODED_SIDE a side. */
    private Bitmap decode(Uri uri) throws IOException {
        byte[] bytes;
        InputStream in = open(uri);
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[16 * 1024];
            int read;
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            bytes = buffer.toByteArray();
        } finally {
            in.close();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODED_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        return in;
    }

    /** What the crop view can do beyond being an ImageView: load an image and crop it. */
    public static class Extensions {
        private final CropView cropView;

        Extensions(CropView cropView) {
            this.cropView = cropView;
        }

        /** Shows the image at uri (a file or content uri); on failure the view stays empty. */
        public void load(Uri uri) {
            // Decodes on the calling thread with BitmapFactory, unlike Scissors, which hands the
            // model to a Picasso, Glide or Universal Image Loader loader picked from what is on
            // the classpath.
            try {
                Bitmap decoded = cropView.decode(uri);
                if (decoded == null) {
                    Log.w(TAG, "not an image: " + uri);
                    return;
                }
                cropView.setImageBitmap(decoded);
            } catch (IOException e) {
                Log.w(TAG, "cannot load " + uri, e);
            }
        }

        public CropRequest crop() {
            return new CropRequest(cropView);
        }
    }

    /** A crop to be written: its output size, format and quality, then the file it goes to. */
    public static class CropRequest {
        private final CropView cropView;
        private int outputWidth;
        private int outputHeight;
        private int quality = 100;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        CropRequest(CropView cropView) {
            this.cropView = cropView;
        }

        public CropRequest outputSize(int width, int height) {
            outputWidth = width;
            outputHeight = height;
            return this;
        }

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /**
         * Crops now, from what the viewport shows at this moment, and writes the result to file on
         * a background thread. The future fails when no image is loaded or the file can't be
         * written.
         */
        public Future<Void> into(final File file) {
            final Bitmap cropped = cropView.crop(outputWidth, outputHeight);
            FutureTask<Void> task = new FutureTask<>(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    if (cropped == null) throw new IllegalStateException("no image to crop");
                    OutputStream out = new FileOutputStream(file);
                    try {
                        if (!cropped.compress(format, quality, out)) {
                            throw new IOException("cannot encode the crop as " + format);
                        }
                    } finally {
                        out.close();
                    }
                    return null;
                }
            });
            WRITER.execute(task);
            return task;
        }
    }
}
