/*
 * Makes a layout act as a pressable button. A touch down shrinks it to 90% over 200 ms, and
 * lifting the finger restores full size and calls the click callback. Any of three things marks
 * the touch as moved: drifting more than 100 px from the down point, leaving the content area, or
 * a cancel. Once moved, the view goes back to full size and no click is reported. While pressed,
 * it asks its parent not to intercept touches, and it releases that request once the touch moves
 * away or ends.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * Layout that scales down while pressed and reports a click when released without moving away.
 */

public class ClickZoomView extends RelativeLayout {

    private float downX, downY;
    private float originX, originY;
    private String tag = getClass().getSimpleName();
    private ClickCallback clickListener;
    /**
     * Animations are posted through this handler so they start after the current touch event has
     * been handled.
     */
    private Handler handler = new Handler();
    private int contentWidth, contentHeight;
    private boolean moved;  // set once the touch left the view or was cancelled; suppresses the click
    private boolean clickable = true;
    private Animator releaseAnimator, pressAnimator;

    public interface ClickCallback {
        void onClick();
    }

    public ClickZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimators();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Content size leaves out padding, and isInside compares touch coordinates against it.
        contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        originX = getX();
        originY = getY();
    }

    private void initAnimators() {
        // press animation
        pressAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f));
        pressAnimator.setDuration(200);
        pressAnimator.setInterpolator(new LinearInterpolator());

        // release animation
        releaseAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f));
        releaseAnimator.setDuration(200);
        releaseAnimator.setInterpolator(new LinearInterpolator());
    }

    public void setClickListener(ClickCallback callback) {
        this.clickListener = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (clickable) {
                    downX = x;
                    downY = y;
                    moved = false;

                    // Keeps parents such as scrolling containers from taking over the gesture
                    // while the press is active.
                    getParent().requestDisallowInterceptTouchEvent(true);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Ending the release animation first jumps it to full size, so the
                            // press animation starts from a settled state.
                            releaseAnimator.end();
                            pressAnimator.start();
                        }
                    });
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (clickable) {
                    // Example: a down at (50, 50) followed by a move to (170, 60) gives a 120 px
                    // horizontal distance. That is over the 100 px limit, so the press is undone
                    // even though the finger may still be inside.
                    if (!isInside(x, y) || Math.abs(x - downX) > 100 || Math.abs(y - downY) > 100) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // The restore animation is posted only on the first qualifying move; later
                        // moves just keep moved set.
                        if (!moved) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pressAnimator.end();
                                    releaseAnimator.start();
                                }
                            });
                        }
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clickable) {
                    if (!moved) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                pressAnimator.end();
                                releaseAnimator.start();
                            }
                        });
                    }

                    // The click runs right away, before the posted release animation starts.
                    if (!moved && clickListener != null) {
                        clickListener.onClick();
                    }

                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            // These only mark the touch as moved, so no click is reported for it.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                moved = true;
                break;
        }
        // Every event is consumed, even when clickable is false, so touches are never passed on to
        // views underneath.
        return true;
    }

    /**
     * Example: a 200 px wide view with 10 px padding on each side has contentWidth 180, so x = 185
     * counts as outside.
     */
    protected boolean isInside(float x, float y) {
        return x >= 0 && x < contentWidth && y >= 0 && y < contentHeight;
    }

    /**
     * Only switches the touch handling above; the superclass setter is not called.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
