/*
 * Grid view that measures to the full height of all its rows, so every item is laid out at once
 * rather than scrolled inside the grid.
 */
package com.ixbetia.commonui;

import android.content.Context;
import android.widget.GridView;

public class ExpandableHeightGridView
        extends GridView {

    public ExpandableHeightGridView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 以最大高度测量，使所有条目都能展开显示
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MEASURED_SIZE_MASK is the largest size a measure spec can hold, so AT_MOST with it lets
        // GridView take whatever height its rows add up to, whatever height the parent offered.
        int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
