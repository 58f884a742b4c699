/* Stand-in for the CoverFlow library (me.crosswall.lib.coverflow.core, not served): the frame that
 * holds a narrow ViewPager whose side pages show beside it. Touches anywhere in the frame go to the
 * pager, so the side pages can be swiped too, and the frame redraws while the pager scrolls, since
 * the side pages are drawn outside the pager's own bounds. */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager pager;
    private boolean scrolling;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The side pages are drawn outside the pager, so the frame must not clip its children.
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager) {
                pager = (ViewPager) child;
                pager.addOnPageChangeListener(this);
                return;
            }
        }
        throw new IllegalStateException("PagerContainer needs a ViewPager child");
    }

    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pager == null) return super.onTouchEvent(event);
        // The event is moved into the pager's coordinates; a touch beside it lands outside its
        // bounds, which a ViewPager still drags by.
        MotionEvent moved = MotionEvent.obtain(event);
        moved.offsetLocation(-pager.getLeft(), -pager.getTop());
        boolean handled = pager.dispatchTouchEvent(moved);
        moved.recycle();
        return handled;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrolling) invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }
}
