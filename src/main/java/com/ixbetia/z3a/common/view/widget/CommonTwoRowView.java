/*
 * Shows a title and a value as two text views, either side by side or stacked, styled from XML
 * attributes. parseAttributes sets gravity, reads sizes, colours, texts and caps flags into
 * fields, picks the orientation and inflates the matching child layout. onFinishInflate then binds
 * both children and applies those fields, plus typefaces from FontManager2. The later setters
 * change only the child views, not the stored fields.
 */
package com.ixbetia.z3a.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ixbetia.commonui.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.FontManager2;

public class CommonTwoRowView extends LinearLayout {

    /**
     * Direction codes compared against the direction attribute; HORIZONTAL_DIRECTION is 0 because
     * Java defaults an unassigned static int to 0.
     */
    public static int VERTICAL_DIRECTION = 1;
    public static int HORIZONTAL_DIRECTION;

    private FontTextView titleView;
    private FontTextView valueView;

    private String titleText;
    private int titleColor;
    private float titleSize;

    private String valueText;

    private int valueColor;
    private float valueSize;

    private boolean titleAllCaps = true;
    private boolean valueAllCaps = true;

    private int direction = HORIZONTAL_DIRECTION;

    public CommonTwoRowView(Context context) {
        this(context, null);
        // A view built in code gets no inflation callback, so the children are bound and styled
        // here.
        onFinishInflate();
    }

    public CommonTwoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // In the layout editor nothing is read or inflated, and the fields keep their initial
        // values.
        if (isInEditMode()) {
            return;
        }

        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTwoRowView);
        titleColor = typedArray.getColor(R.styleable.CommonTwoRowView_titleColor, getResources()
                .getColor(R.color.common_dark_1));

        // The default title size is 12dp converted to pixels using the screen density, for example
        // 24px at density 2.0; valueSize does the same with 32dp, giving 64px.
        titleSize =
                typedArray.getDimension(R.styleable.CommonTwoRowView_titleSize, TypedValue
                        .applyDimension
                                (TypedValue.COMPLEX_UNIT_DIP, 12,
                                        getResources().getDisplayMetrics()));

        titleText = typedArray.getString(R.styleable.CommonTwoRowView_titleText);

        valueColor = typedArray.getColor(R.styleable.CommonTwoRowView_valueColor, Color.BLACK);

        valueSize =
                typedArray.getDimension(R.styleable.CommonTwoRowView_valueSize, TypedValue
                        .applyDimension
                                (TypedValue.COMPLEX_UNIT_DIP, 32,
                                        getResources().getDisplayMetrics()));

        valueText = typedArray.getString(R.styleable.CommonTwoRowView_valueText);

        // Defaults to 1, so a view without the attribute is stacked vertically and inflates the
        // column layout.
        direction =
                typedArray.getInt(R.styleable.CommonTwoRowView_direction, 1);

        titleAllCaps = typedArray.getBoolean(R.styleable.CommonTwoRowView_titleAllCaps, true);

        valueAllCaps = typedArray.getBoolean(R.styleable.CommonTwoRowView_valueAllCaps, true);

        if (direction == HORIZONTAL_DIRECTION) {
            setOrientation(HORIZONTAL);
        } else {
            setOrientation(VERTICAL);
        }
        typedArray.recycle();

        // Only 1 selects the column layout; 0 gets HORIZONTAL with the row layout, and any other
        // value gets VERTICAL orientation with the row layout.
        if (direction == VERTICAL_DIRECTION) {
            inflate(context, R.layout.include_text_value_col, this);
        } else {
            inflate(context, R.layout.include_text_value_row, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (FontTextView) findViewById(R.id.ftv_title);
        valueView = (FontTextView) findViewById(R.id.ftv_value);

        titleView.setAllCaps(titleAllCaps);
        valueView.setAllCaps(valueAllCaps);
        // Sizes from getDimension are pixels, so COMPLEX_UNIT_PX applies them unscaled.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        titleView.setTextColor(titleColor);
        valueView.setTextColor(valueColor);

        titleView.setTypeface(
                FontManager2.getInstance().getTypeface(getContext(), 8));
        valueView.setTypeface(
                FontManager2.getInstance().getTypeface(getContext(), 11));

        titleView.setText(titleText);
        valueView.setText(valueText);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * TextView.setTextSize(float) takes sp, whereas the attribute size applied in onFinishInflate
     * is in pixels.
     */
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueSize(float size) {
        valueView.setTextSize(size);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    /**
     * Only records the value; the orientation and the layout inflated during construction stay
     * unchanged.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
}
