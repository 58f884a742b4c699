/*
 * Takes over touch moves that would push past the top or bottom edge and moves the first child by
 * translationY at half the finger's speed, instead of scrolling. On release, an animator brings
 * the translation back to 0. The state goes NORMAL, PULLING, BOUNCING_BACK, then NORMAL, and
 * pullingTop records which edge is involved; each state change and each offset is reported to the
 * BounceListener.
 */
package com.ixbetia.z3a.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.BounceListener;

/**
 * A ScrollView whose content can be pulled past its edges and springs back.
 */
public class BounceScroller extends ScrollView {

    /**
     * NORMAL at rest; PULLING while the content is dragged past an edge; BOUNCING_BACK while it
     * springs back.
     */
    public enum State {
        NORMAL,
        PULLING,
        BOUNCING_BACK
    }

    private static final long BOUNCE_BACK_MS = 250;

    private BounceListener bounceListener;
    private State state = State.NORMAL;
    private float lastY;
    private boolean pullingTop;
    private ValueAnimator bounceBack;

    public BounceScroller(Context context) {
        super(context);
        // The platform's edge glow is turned off so that only the translation shows the edge.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public BounceScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setBounceListener(BounceListener listener) {
        this.bounceListener = listener;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean atTop() {
        return getScrollY() <= 0;
    }

    private boolean atBottom() {
        View content = getContent();
        // With no child the view counts as at the bottom; otherwise the visible bottom edge is
        // compared with the child's height.
        return content == null || getScrollY() + getHeight() >= content.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recording lastY here as well gives the first ACTION_MOVE a baseline when a child took
        // the down event and onTouchEvent never saw it.
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float translation = content.getTranslationY();
                // A pull starts only when the finger moves toward an edge already reached; once it
                // has started, every move stays with the pull in either direction.
                if (state == State.PULLING || (dy > 0 && atTop()) || (dy < 0 && atBottom())) {
                    if (state != State.PULLING) {
                        // A new pull cancels a spring-back that is still running, so the two never
                        // set translationY at the same time.
                        cancelBounceBack();
                        pullingTop = dy > 0;
                        setState(State.PULLING);
                    }
                    // Moving the content by half the finger's movement gives resistance: a 40 px
                    // drag down from the top moves it 20 px.
                    float next = translation + dy / 2;
                    // Pulling back past the resting place hands the gesture to the scroll view.
                    if ((pullingTop && next <= 0) || (!pullingTop && next >= 0)) {
                        content.setTranslationY(0);
                        setState(State.NORMAL);
                        return super.onTouchEvent(ev);
                    }
                    content.setTranslationY(next);
                    if (bounceListener != null) {
                        bounceListener.onBounce(pullingTop, (int) Math.abs(next));
                    }
                    return true;
                }
                break;
            }
            // A release or cancel during a pull consumes the event and springs back from wherever
            // the content is.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == State.PULLING) {
                    startBounceBack(content);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startBounceBack(final View content) {
        setState(State.BOUNCING_BACK);
        // Starts from the current offset, so a 20 px pull and a 200 px pull both take the same 250
        // ms.
        bounceBack = ValueAnimator.ofFloat(content.getTranslationY(), 0);
        bounceBack.setDuration(BOUNCE_BACK_MS);
        bounceBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                content.setTranslationY(value);
                if (bounceListener != null) {
                    bounceListener.onBounce(pullingTop, (int) Math.abs(value));
                }
            }
        });
        bounceBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setState(State.NORMAL);
            }
        });
        bounceBack.start();
    }

    private void cancelBounceBack() {
        if (bounceBack != null) {
            // Listeners are removed before cancel, because cancel also ends the animator, and
            // onAnimationEnd would otherwise report NORMAL between the spring-back and the new
            // pull.
            bounceBack.removeAllListeners();
            bounceBack.cancel();
            bounceBack = null;
        }
    }

    private void setState(State newState) {
        // Repeated states are dropped, so the listener hears about each change only once.
        if (state == newState) return;
        state = newState;
        if (bounceListener != null) {
            bounceListener.onBounceState(pullingTop, newState);
        }
    }
}
