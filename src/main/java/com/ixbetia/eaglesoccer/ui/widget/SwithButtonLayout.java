/*
 * Builds a horizontal row with a title, a hint text and a switch, inflated from a layout and
 * filled from XML attributes. The constructor inflates into itself, binds the views through the
 * generated binder, and then applies the styled attributes. Afterwards the two setters replace
 * only the title and hint text.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixbetia.eaglesoccer.R;

public class SwithButtonLayout extends LinearLayout {

    TextView mTvTitle;

    TextView mTvHintText;

    SwitchButton mSwitchButton;

    ImageView mIvTrackingLive;


    public SwithButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_with_switch_button_view, this);

        // Must run before applyAttributes, because the view fields stay null until the binder
        // assigns them.
        ButterKnife.bind(this, view);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SwitchButtonLayout);

        // A resource id is applied only when it is nonzero, so an omitted attribute keeps the
        // layout's own text or colour. The switch's checked state defaults to false.
        try {
            int resId = styledAttrs.getResourceId(3, 0);
            if (resId != 0) {
                mTvTitle.setText(resId);
            }

            resId = styledAttrs.getResourceId(1, 0);
            if (resId != 0) {
                mTvTitle.setTextColor(getResources().getColor(resId));
            }

            resId = styledAttrs.getResourceId(4, 0);
            if (resId != 0) {
                mTvHintText.setText(resId);
            }

            resId = styledAttrs.getResourceId(2, 0);
            if (resId != 0) {
                mTvHintText.setTextColor(getResources().getColor(resId));
            }

            boolean isChecked = styledAttrs.getBoolean(0, false);
            mSwitchButton.setChecked(isChecked);

        } finally {
            // Recycling in finally releases the TypedArray even if a setText or getColor call
            // throws.
            styledAttrs.recycle();
        }
    }

    public void setViewTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setViewTitleHint(String title) {
        mTvHintText.setText(title);
    }
}
