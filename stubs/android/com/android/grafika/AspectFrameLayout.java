/* Stand-in for grafika's AspectFrameLayout (com.android.grafika, Google's sample code, not served):
 * a FrameLayout that keeps the width-to-height ratio it is given, shrinking whichever side is too
 * long for it. It also passes its touch events to a scale-gesture listener, if one is set, ahead of
 * its touch listener. */
package com.android.grafika;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    /** Width over height; zero or less means no ratio is kept. */
    private double targetAspect = -1.0;
    private ScaleGestureDetector scaleDetector;

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double aspectRatio) {
        if (aspectRatio < 0) throw new IllegalArgumentException("aspect ratio must not be negative");
        if (targetAspect != aspectRatio) {
            targetAspect = aspectRatio;
            requestLayout();
        }
    }

    public void setOnScaleGestureListener(ScaleGestureDetector.OnScaleGestureListener listener) {
        scaleDetector = listener == null ? null : new ScaleGestureDetector(getContext(), listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean scaling = false;
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
            scaling = scaleDetector.isInProgress();
        }
        return super.dispatchTouchEvent(event) || scaling;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (targetAspect > 0) {
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            int width = MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
            int height = MeasureSpec.getSize(heightMeasureSpec) - verticalPadding;
            if (width > 0 && height > 0) {
                double current = (double) width / height;
                // Within a hundredth the ratio is left as it is.
                if (Math.abs(targetAspect / current - 1.0) > 0.01) {
                    if (current > targetAspect) {
                        width = (int) Math.round(height * targetAspect);
                    } else {
                        height = (int) Math.round(width / targetAspect);
                    }
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + horizontalPadding, MeasureSpec.EXACTLY);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + verticalPadding, MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
