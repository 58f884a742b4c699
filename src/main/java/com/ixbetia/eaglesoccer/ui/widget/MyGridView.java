/*
 * A GridView that measures its height as AT_MOST a very large size, so it grows to fit all of its
 * rows instead of being clipped to its parent.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every row is shown
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The shift by 2 keeps the size within the 30 bits a MeasureSpec leaves after the two mode
        // bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
