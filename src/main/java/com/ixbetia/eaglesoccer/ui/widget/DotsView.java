/*
 * Draws a row of page indicator dots. setNumberOfPage rebuilds one image per page, and
 * setCurrentPage marks one dot by giving it the selected drawable and a larger size. The drawables
 * from setDotDrawables are read only when dots are built or the page changes, so they should be
 * set before setNumberOfPage.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtils;

public class DotsView extends LinearLayout {

    private int pageCount = 0;
    private List<ImageView> dotViews;
    // drawable resources of the selected and unselected dots
    private int selectedDrawable;
    private int unselectedDrawable;

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotDrawables(int selected, int unselected) {
        selectedDrawable = selected;
        unselectedDrawable = unselected;
    }

    public void setNumberOfPage(int num) {
        pageCount = num;
        removeAllViews();
        dotViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {

            ImageView dotView = new ImageView(getContext());
            dotView.setImageResource(unselectedDrawable);
            LayoutParams lp = new LayoutParams(DimenUtils.dpToPx(getContext(), 6f), DimenUtils.dpToPx(getContext(), 6f));

            addView(dotView, lp);
            dotViews.add(dotView);
        }
        invalidate();
        // Selects the first page, which is also where the dots get their spacing, since only
        // setCurrentPage sets margins.
        setCurrentPage(0);
    }

    /**
     * Example: with 3 pages and index 1, dot 0 is 6 dp with no margin, dot 1 is 10 dp and selected
     * with a 9 dp left margin, and dot 2 is 6 dp with a 9 dp margin. An index outside 0 to
     * pageCount-1 leaves every dot unselected.
     */
    public void setCurrentPage(int index) {
        // The loop runs over pageCount, so calling this before setNumberOfPage changes nothing.
        for (int i = 0; i < pageCount; i++) {
            int resId = unselectedDrawable;
            if (i == index) {
                resId = selectedDrawable;
            }

            ImageView dotView = dotViews.get(i);
            dotView.setImageResource(resId);
            LayoutParams lp;
            if(i == index) {
                lp = new LayoutParams(DimenUtils.dpToPx(getContext(), 10f), DimenUtils.dpToPx(getContext(), 10f));
            }else {
                lp = new LayoutParams(DimenUtils.dpToPx(getContext(), 6f), DimenUtils.dpToPx(getContext(), 6f));
            }
            if(i != 0 ) {
                lp.leftMargin = DimenUtils.dpToPx(getContext(), 9f);
            }
            dotView.setLayoutParams(lp);
        }
    }
}
