/* Stand-in for the WheelPicker widget library (com.aigestudio.wheelpicker, not served): a view that
 * picks one item from its data. It draws the items as a wheel, the selected one dark in the middle
 * band and its neighbours fading above and below; a vertical drag or fling turns the wheel, which
 * settles on the nearest item. Cyclic wheels wrap around the ends. */
package com.aigestudio.wheelpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    /** Items drawn at once: the selected one and three on each side. */
    private static final int VISIBLE_ITEMS = 7;

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int OTHER_COLOR = 0xFF999999;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    private List data = new ArrayList();
    private int selectedPosition;
    private boolean cyclic;

    /** The wheel's position in items: equal to selectedPosition when settled, fractional while turning. */
    private float wheelPosition;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float textSize;

    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private ValueAnimator settleAnimator;
    private final int minFlingVelocity;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here attrs only reach View. The library's WheelPicker also reads its data, cyclic flag and
     * look from its wheel_ layout attributes.
     */
    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setData(List data) {
        stopSettling();
        this.data = data == null ? new ArrayList() : data;
        selectedPosition = clampIndex(selectedPosition);
        wheelPosition = selectedPosition;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        stopSettling();
        selectedPosition = clampIndex(position);
        wheelPosition = selectedPosition;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    private int clampIndex(int position) {
        if (data.isEmpty()) return 0;
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int wrapIndex(int index) {
        int size = data.size();
        return ((index % size) + size) % size;
    }

    private float itemHeight() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return contentHeight > 0 ? contentHeight / (float) VISIBLE_ITEMS : textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int wantedWidth = (int) Math.ceil(widest + textSize * 2) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(textSize * 2 * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        // The middle band marks the selected item.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(),
                centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2, dividerPaint);

        if (data.isEmpty()) return;

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int first = (int) Math.floor(wheelPosition) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(wheelPosition) + VISIBLE_ITEMS / 2 + 1;
        for (int index = first; index <= last; index++) {
            int dataIndex;
            if (cyclic) {
                dataIndex = wrapIndex(index);
            } else if (index < 0 || index >= data.size()) {
                continue;
            } else {
                dataIndex = index;
            }
            float distance = index - wheelPosition;
            float y = centerY + distance * itemHeight;
            float away = Math.min(1f, Math.abs(distance) / (VISIBLE_ITEMS / 2f + 0.5f));
            boolean inBand = Math.abs(distance) < 0.5f;
            textPaint.setColor(inBand ? SELECTED_COLOR : OTHER_COLOR);
            textPaint.setAlpha((int) (255 * (1f - away * 0.8f)));
            textPaint.setTextSize(textSize * (1f - away * 0.25f));
            canvas.drawText(String.valueOf(data.get(dataIndex)), centerX, y + baselineShift, textPaint);
        }
        textPaint.setTextSize(textSize);
        textPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastTouchY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Dragging down brings earlier items into the middle.
                wheelPosition = limit(wheelPosition - dy / itemHeight());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                float target = wheelPosition;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // A fling carries on for about a third of a second's worth of its speed.
                    target -= velocity / 3f / itemHeight();
                }
                settleTo(Math.round(limit(target)));
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(wheelPosition));
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    private float limit(float position) {
        if (cyclic) return position;
        return Math.max(0f, Math.min(position, data.size() - 1));
    }

    private void settleTo(final int target) {
        stopSettling();
        settleAnimator = ValueAnimator.ofFloat(wheelPosition, target);
        settleAnimator.setDuration(Math.min(600, 120 + (long) (Math.abs(target - wheelPosition) * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wheelPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) settle(target);
            }
        });
        settleAnimator.start();
    }

    /** Stops a running settle where it is, selecting the nearest item. */
    private void stopSettling() {
        if (settleAnimator != null) {
            ValueAnimator running = settleAnimator;
            settleAnimator = null;
            running.cancel();
            if (!data.isEmpty()) settle(Math.round(wheelPosition));
        }
    }

    /**
     * Settling here only updates the selection and redraws. The library's WheelPicker reports the
     * selected item to its OnItemSelectedListener.
     */
    private void settle(int index) {
        selectedPosition = cyclic ? wrapIndex(index) : clampIndex(index);
        wheelPosition = selectedPosition;
        invalidate();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
