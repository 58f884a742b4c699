/*
 * Inflates a "view more" row of text and icon. The constructor reads the text colour, icon and
 * background resource ids from XML attributes. onFinishInflate applies them, which works because
 * the views are already bound by then.
 */
package com.ixbetia.eaglesoccer.ui.widget.databinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;

public class ViewMoreLayout extends LinearLayout {

    TextView mTvViewMore;

    ImageView mIvIcon;

    LinearLayout mBackgroukd;

    private int textColorResId;

    private int iconResId;

    private int backgroundResId;

    public ViewMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColorResId = 0;
        iconResId = 0;
        backgroundResId = 0;

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.include_view_more_data, this);

        ButterKnife.bind(this, view);

        // Each id defaults to 0 when its attribute is absent. The TypedArray is recycled straight
        // after reading.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ViewMoreLayout);

        textColorResId = styledAttrs.getResourceId(2, 0);
        iconResId = styledAttrs.getResourceId(1, 0);

        backgroundResId = styledAttrs.getResourceId(0, 0);

        styledAttrs.recycle();

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTvViewMore.setTextColor(getResources().getColor(textColorResId));
        mIvIcon.setImageResource(iconResId);

        // A background id of 0 is skipped, so the inflated layout keeps its own background.
        if (backgroundResId != 0) {
            mBackgroukd.setBackgroundResource(backgroundResId);
        }

    }
}
