/*
 * Turns the stock horizontal seek bar upright by giving it swapped sizes, measuring with swapped
 * specs and rotating the canvas, so the inherited layout and drawing run along the view's height.
 * Touches are handled here rather than by the superclass. The y position, counted up from the
 * bottom padding, becomes the progress, and the listener kept in this class is told when tracking
 * starts, changes and stops. After each progress change, onSizeChanged runs again so the thumb is
 * laid out for the new value.
 */
package com.ixbetia.eaglesoccer.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * An upright SeekBar, minimum at the bottom; the camera's zoom control.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Kept here as well as in the superclass so onTouchEvent and updateFromTouch can call it
     * directly; null means no one is told.
     */
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass lays out its track and thumb as if horizontal, so its width must be this
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measured a horizontal bar from the swapped specs; swapping its result
        // back makes the view tall and narrow.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn the drawing would land above the view; shifting it by the
        // height brings it back, with its minimum end at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * Also redraws the thumb, which the rotated drawing does not follow by itself.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                updateFromTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends tracking but keeps the last progress, with no update
                // from this event.
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateFromTouch(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no room between the paddings the division below would be by zero or a negative
        // number, so the touch is ignored.
        if (height <= 0) return;
        float fromBottom = getHeight() - getPaddingBottom() - event.getY();
        // Example: height 200 with 10 px padding at top and bottom leaves 180; a touch at y 100 is
        // 90 above the bottom padding, 90/180 = 0.5, so max 100 gives 50. Touches past either end
        // clamp to 0 or max.
        int progress = Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom / height)));
        if (progress != getProgress()) {
            // Calls the superclass setter, since the override would repeat the relayout done on
            // the next line.
            super.setProgress(progress);
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            if (listener != null) listener.onProgressChanged(this, progress, true);
        }
    }
}
