package com.ixbetia.commonui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class FixedScrollingViewBehavior
        extends AppBarLayout.ScrollingViewBehavior {

    public FixedScrollingViewBehavior() {
        super();
    }

    public FixedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child,
            int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            // If the child's height is set to match_parent/-1, we need to offset it's measured
            // height. We can do this by finding the sibling AppbarLayout, and using that to modify
            // the requested height spec

            // First we find a dependency which is an AppBarLayout
            final List<View> dependencies = parent.getDependencies(child);
            if (dependencies.isEmpty()) {
                // If we don't have an appbar then let the parent measure the child normally
                return false;
            }
            final AppBarLayout abl = findAppBarLayout(dependencies);
            // An app bar that has not been laid out has no usable height yet, so the default
            // measuring is used instead.
            if (abl == null || !ViewCompat.isLaidOut(abl)) {
                return false;
            }

            // We know we have an AppBarLayout which is laid out. Copy it's fitsSystemWindows
            // value
            if (ViewCompat.getFitsSystemWindows(abl)) {
                // This only ever turns the flag on and never clears it on the child.
                ViewCompat.setFitsSystemWindows(child, true);
            }

            // Now lets measure
            final int availableHeight = parent.getHeight();
            final int totalScrollRange = abl.getTotalScrollRange();
            final int ablHeight = abl.getMeasuredHeight();
            final int overHeight = heightUsed;
            // The height is the parent height minus the app bar, plus the part the app bar can
            // scroll away, capped by the height left after heightUsed. For example, parent 1000,
            // app bar 300, scroll range 200, heightUsed 0 gives 1000 - 300 + 200 = 900.
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                    View.MeasureSpec.makeMeasureSpec(
                            availableHeight - ablHeight + Math.min(totalScrollRange,
                                    availableHeight - overHeight),
                            View.MeasureSpec.EXACTLY), heightUsed);

            // Returning true tells CoordinatorLayout the child is already measured.
            return true;
        }

        // Let the parent measure normal heights
        return false;
    }

    /**
     * Returns the first AppBarLayout in the list, or null if there is none.
     */
    private static AppBarLayout findAppBarLayout(List<View> views) {
        final int z = views.size();
        for (int i = 0; i < z; i++) {
            final View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }

}
