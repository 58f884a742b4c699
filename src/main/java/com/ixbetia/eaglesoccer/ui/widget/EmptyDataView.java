/*
 * A view that combines an icon, a title and an info line, inflated from one layout and bound by
 * ButterKnife. Styled attributes can preset each of the three, and setEmptyData replaces all of
 * them at run time.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;

public class EmptyDataView extends RelativeLayout {

    @BindView(R.id.iv_nodata_icon)
    ImageView mIvNoDataIcon;

    @BindView(R.id.tv_nodata_title)
    TextView mTvTitle;

    @BindView(R.id.tv_nodata_info)
    TextView mTvNoDataInfo;

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = View.inflate(context, R.layout.view_empty_data, this);
        ButterKnife.bind(this, rootView);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyDataView);
        try {
            // Index 1 is the icon, 2 the title and 0 the info. A resource id of 0 means unset and
            // keeps the layout's own content.
            int iconResId = a.getResourceId(1, 0);
            if(iconResId != 0)
            {
                mIvNoDataIcon.setImageResource(iconResId);
            }
            int titleId = a.getResourceId(2, 0);
            if(titleId != 0)
            {
                mTvTitle.setText(titleId);
            }
            int infoId = a.getResourceId(0, 0);
            if(infoId != 0)
            {
                mTvNoDataInfo.setText(infoId);
            }
        } finally {
            a.recycle();
        }

    }

    public void setEmptyData(int iconResId, String title, String info)
    {
        // Unlike the attributes, this replaces all three views together, with no check for unset
        // values.
        mIvNoDataIcon.setImageResource(iconResId);
        mTvTitle.setText(title);
        mTvNoDataInfo.setText(info);
    }
}
