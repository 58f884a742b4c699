/* Stand-in for the ArcLayout library (com.ogaclejapan.arclayout, not served): a ViewGroup that lays
 * its children out along an arc. Each visible child is centred on the arc, the children spread
 * evenly over its sweep (the first nearest the start angle). The arc's radius is 144dp, shortened
 * when the layout is too small to hold it. */
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ArcLayout extends ViewGroup {

    private Arc arc = Arc.BOTTOM_RIGHT;
    private final float defaultRadius;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs goes only to ViewGroup, so no arc attribute such as origin, radius or colour is
        // read and the arc stays BOTTOM_RIGHT with a 144dp radius until setArc, while ArcLayout
        // reads them from the layout.
        defaultRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144,
                context.getResources().getDisplayMetrics());
    }

    public void setArc(Arc arc) {
        this.arc = arc;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int largest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : childSpec;
            int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : childSpec;
            child.measure(widthSpec, heightSpec);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        // Wrapped, the layout is big enough for the arc and half a child beyond it.
        int wanted = (int) Math.ceil(defaultRadius + largest);
        setMeasuredDimension(
                resolveSize(wanted + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<View> visible = new ArrayList<>();
        int largest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            visible.add(child);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        if (visible.isEmpty()) return;

        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The origin sits half a child in from the corner, so the children end up inside the
        // layout; a small layout shortens the radius for the same reason.
        float originX = getPaddingLeft() + largest / 2f + (contentWidth - largest) * arc.originX;
        float originY = getPaddingTop() + largest / 2f + (contentHeight - largest) * arc.originY;
        float room = Math.min(contentWidth, contentHeight) - largest;
        float radius = Math.max(0f, Math.min(defaultRadius, room));

        int count = visible.size();
        for (int i = 0; i < count; i++) {
            View child = visible.get(i);
            double angle = Math.toRadians(arc.startAngle + arc.sweepAngle * (i + 0.5f) / count);
            float centreX = originX + (float) (radius * Math.cos(angle));
            float centreY = originY + (float) (radius * Math.sin(angle));
            int left = Math.round(centreX - child.getMeasuredWidth() / 2f);
            int top = Math.round(centreY - child.getMeasuredHeight() / 2f);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
