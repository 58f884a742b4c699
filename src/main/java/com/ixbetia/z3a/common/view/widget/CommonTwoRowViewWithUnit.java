/*
 * Shows a title, a value with a unit beside it, and an optional tip, all styled from XML
 * attributes. Construction reads every attribute into fields and then inflates the child layout.
 * After that, onFinishInflate binds the four children, applies the stored size, colour, typeface
 * and text to each, and passes the tip through setTipText. Each setter keeps its field in step
 * with the child it updates.
 */
package com.ixbetia.z3a.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.ixbetia.commonui.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.FontManager2;

public class CommonTwoRowViewWithUnit extends LinearLayout {

    /**
     * These views have package visibility and are assigned only in onFinishInflate, so they are
     * null before it runs.
     */
    FontTextView titleView;
    FontTextView valueView;
    FontTextView unitView;

    private int titleColor;
    private float titleSize;
    private String titleText;

    private int valueColor;
    private float valueSize;
    private String valueText;

    private int unitColor;
    private float unitSize;
    private String unitText;

    private String tip;
    private FontTextView tipView;

    private boolean titleAllCaps = true;
    private boolean valueAllCaps = true;

    /**
     * Passes down to the three-argument constructor with no attributes and no default style, so
     * every attribute takes its fallback value.
     */
    public CommonTwoRowViewWithUnit(Context context) {
        this(context, null);
    }

    public CommonTwoRowViewWithUnit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTwoRowViewWithUnit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fields are filled before inflation because onFinishInflate, which applies them, runs
        // after this constructor when the view comes from XML.
        parseAttributes(context, attrs);

        inflate(context, R.layout.include_two_row_view_with_unit, this);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // In the layout editor the attributes are skipped, so colours and sizes stay 0, texts stay
        // null and both caps flags stay true.
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CommonTwoRowViewWithUnit);

        titleColor = typedArray.getColor(
                R.styleable.CommonTwoRowViewWithUnit_ctrvwu_titleColor,
                getResources().getColor(R.color.common_dark_1));

        titleSize =
                typedArray.getDimension(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_titleSize, TypedValue
                        .applyDimension
                                (TypedValue.COMPLEX_UNIT_DIP, 12,
                                        getResources().getDisplayMetrics()));

        titleText = typedArray.getString(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_titleText);

        valueColor = typedArray.getColor(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_valueColor, Color.BLACK);

        valueSize =
                typedArray.getDimension(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_valueSize, TypedValue
                        .applyDimension
                                (TypedValue.COMPLEX_UNIT_DIP, 32,
                                        getResources().getDisplayMetrics()));

        valueText = typedArray.getString(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_valueText);

        unitColor = typedArray.getColor(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_unitColor, Color.BLACK);

        // The unit falls back to the same 32dp size as the value, for example 64px at density 2.0,
        // while the title falls back to 12dp.
        unitSize =
                typedArray.getDimension(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_unitSize, TypedValue
                        .applyDimension
                                (TypedValue.COMPLEX_UNIT_DIP, 32,
                                        getResources().getDisplayMetrics()));

        unitText = typedArray.getString(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_unitText);

        titleAllCaps = typedArray.getBoolean(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_titleAllCaps, true);

        valueAllCaps = typedArray.getBoolean(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_valueAllCaps, true);

        tip = typedArray.getString(R.styleable.CommonTwoRowViewWithUnit_ctrvwu_tip);

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (FontTextView) findViewById(R.id.ftv_title);
        // Attribute sizes are already pixels, hence COMPLEX_UNIT_PX.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setTextColor(titleColor);
        titleView.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 8));
        titleView.setText(titleText);
        // Only the title and value have a caps flag; the unit text is shown as given.
        titleView.setAllCaps(titleAllCaps);

        valueView = (FontTextView) findViewById(R.id.ftv_value);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        valueView.setTextColor(valueColor);
        valueView.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 11));
        valueView.setText(valueText);
        valueView.setAllCaps(valueAllCaps);

        unitView = (FontTextView) findViewById(R.id.ftv_unit);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitSize);
        unitView.setTextColor(unitColor);
        // Title, value and unit each get their own typeface from FontManager2, using different
        // arguments.
        unitView.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 16));
        unitView.setText(unitText);

        tipView = (FontTextView) findViewById(R.id.tv_tip);
        // Passing the tip through setTipText means an absent tip attribute leaves the tip view
        // hidden.
        setTipText(tip);
    }

    public void setTipText(String text) {
        // Null and empty both count as no tip; INVISIBLE instead of GONE keeps the tip's space in
        // the layout, so the other rows do not shift when it toggles.
        if (!TextUtils.isEmpty(text)) {
            tipView.setVisibility(VISIBLE);
            tipView.setText(text);
        } else {
            tipView.setVisibility(INVISIBLE);
        }
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
        titleView.setTextColor(titleColor);
    }

    /**
     * TextView.setTextSize(float) takes sp, so the size passed here gets scaled, unlike the pixel
     * value read from attributes, and the field now holds that sp number.
     */
    public void setTitleSize(float size) {
        this.titleSize = size;
        titleView.setTextSize(titleSize);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        titleView.setText(this.titleText);
    }

    public void setValueColor(int color) {
        this.valueColor = color;
        valueView.setTextColor(valueColor);
    }

    public void setValueSize(float size) {
        this.valueSize = size;
        valueView.setTextSize(valueSize);
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
        valueView.setText(this.valueText);
    }

    public void setUnitColor(int color) {
        this.unitColor = color;
        unitView.setTextColor(unitColor);
    }

    public void setUnitSize(float size) {
        this.unitSize = size;
        unitView.setTextSize(unitSize);
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
        unitView.setText(this.unitText);
    }
}
