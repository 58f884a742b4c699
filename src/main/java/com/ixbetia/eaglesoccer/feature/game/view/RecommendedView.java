/*
 * A LinearLayout that adds a split header layout as its first child as soon as it is built. Both
 * shorter constructors chain to the three-argument one, so the header is added however the view is
 * created.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbetia.eaglesoccer.R;

public class RecommendedView extends LinearLayout {

    private LayoutInflater mInflater;

    private View mHeaderView;

    private Context mContext;

    public RecommendedView(Context context) {
        this(context, null);
    }

    public RecommendedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The inflater must be set before initHeader uses it.
        mInflater = LayoutInflater.from(context);
        mContext = context;
        initHeader();
    }

    private void initHeader() {
        // Inflated with no parent, so the layout's root params are not applied, then added as
        // this view's first child.
        mHeaderView = mInflater.inflate(R.layout.soccer_game_split_header, null);
        addView(mHeaderView);
    }
}
