/* Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview, not served): a RecyclerView
 * that keeps whether pull-to-refresh and load-more are turned on. The code turns both off or sets
 * them without a listener, so there is no header or footer to show; the list itself is the plain
 * RecyclerView. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stores the flag, which nothing here reads; XRecyclerView uses it to show or hide its
     * refresh header.
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }
}
