/*
 * A form row with a title, an editable value, a read-only text, an arrow and an avatar area, all
 * inflated from one layout and bound before the styled attributes are applied. The attributes set
 * the title, hint, value and arrow icon. They also choose whether the value shows as an edit box
 * or as plain text. Callers then read and write the edit box or the text view through the setters
 * and getters.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import unnamed.ImageLoader2;

public class CommonCellView extends RelativeLayout {

    @BindView(R.id.et_optional)
    EditText mEtOptional;

    @BindView(R.id.layout_edittext)
    View mLayoutEditText;

    @BindView(R.id.ll_team_avatar_container)
    CommonTwoRowIconText mLTeamAvatarContainer;

    @BindView(R.id.right_arraw)
    ImageView mIvRightArrow;

    @BindView(R.id.tv_left_title)
    TextView mTvTitle;

    @BindView(R.id.tv_optional)
    TextView mTvOptional;

    public CommonCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = View.inflate(context, R.layout.layout_common_cell, this);
        // Binding must come before applyAttributes, because that method fills the bound fields.
        ButterKnife.bind(this, rootView);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonCellView);
        try {
            // Attributes are read by index in the CommonCellView styleable; a resource id of 0
            // means unset, so the layout's default stays.
            int titleId = a.getResourceId(2, 0);
            if(titleId != 0)
            {
                mTvTitle.setText(titleId);
            }
            // A hint fills both the edit box hint and the text view's text in the same faded
            // colour, so either display mode shows it.
            int hintId = a.getResourceId(1, 0);
            if(hintId != 0)
            {
                mEtOptional.setHintTextColor(getResources().getColor(R.color.black_30_alpha));
                mEtOptional.setHint(hintId);
                mTvOptional.setTextColor(getResources().getColor(R.color.black_30_alpha));
                mTvOptional.setText(hintId);
            }

            if(a.getBoolean(3, false))
            {
                mIvRightArrow.setImageResource(R.drawable.right_arrow_b);
            }

            int cellValueId = a.getResourceId(0, 0);
            if(cellValueId != 0)
            {
                // A preset value also changes the edit box hint colour, replacing the one chosen
                // for a hint above.
                mEtOptional.setHintTextColor(getResources().getColor(R.color.hint_color));
                mEtOptional.setText(cellValueId);
            }

            // Index 5 defaults to true, which shows the edit box and hides the text view; false
            // swaps the two.
            if(!a.getBoolean(5, true)) {
                mEtOptional.setVisibility(View.GONE);
                mTvOptional.setVisibility(View.VISIBLE);
            }else {
                mEtOptional.setVisibility(View.VISIBLE);
                mTvOptional.setVisibility(View.GONE);
            }
            // This runs after the display choice, so it wins. With index 5 false and index 4
            // false, the edit box ends up INVISIBLE instead of GONE and still takes up space.
            if(!a.getBoolean(4, true)) {
                mEtOptional.setVisibility(View.INVISIBLE);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            a.recycle();
        }
    }

    public void setCellValue(CharSequence value) {
        mEtOptional.setText(value);
    }

    public void setCellValueHint(CharSequence value) {
        mEtOptional.setHint(value);
    }

    public String getCellValue() {
        // Surrounding whitespace is removed, so an entry of "  9 " reads back as "9".
        return mEtOptional.getText().toString().trim();
    }

    public EditText getEditText() {
        return mEtOptional;
    }

    public String getTextStr() {
        return mTvOptional.getText().toString();
    }

    public TextView getTextView() {
        return mTvOptional;
    }

    public void setText(String value) {
        // setText and setTextHint differ only in colour, so the same text view can show either a
        // real value or placeholder text.
        mTvOptional.setTextColor(getResources().getColor(R.color.sign_color));
        mTvOptional.setText(value);
    }

    public void setTextHint(String value) {
        mTvOptional.setTextColor(getResources().getColor(R.color.hint_color));
        mTvOptional.setText(value);
    }

    /**
     * Sets the title text of the avatar container.
     */
    public void setImageViewTitleText(String titleStr) {
        mLTeamAvatarContainer.setTitleText(titleStr);
    }

    public void loadIcon(String url, String fallbackUrl) {
        ImageLoader2.loadImageWithFallback(getContext(),
                mLTeamAvatarContainer.getIconView(),
                url, fallbackUrl, false, true, false);
    }

}
