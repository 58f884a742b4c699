/*
 * Draws a horizontally scrollable bar chart of float values: grid lines, a bar for each value
 * rising or falling from a zero line, optional value text, index labels under the bars and grid
 * values at the left. updateData, or setData, which numbers the labels from 1, stores the values
 * and clears the initialized flag. Each onDraw then runs computeScale, which after an update
 * derives the bar slot from the width and rounds the data maximum up to a grid multiple. It also
 * runs computeAxisLayout, which places the zero line and the grid step for the sign case.
 * Horizontal drags change scrollX, which shifts bars and labels, and can hold off a parent set
 * with setFocusLayout.
 */
package com.ixbetia.z3a.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.commonui.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FontManager2;
import unnamed.DensityHelper;

public class ColumnFloatView extends View {

    private final static String TAG = ColumnFloatView.class.getSimpleName();
    // Default font size
    private int labelSize = 15;
    private int valueTextSize = 14;
    /**
     * Multiplies only the drawn bar height; the grid, the text placement and the check for fitting
     * text inside a bar ignore it.
     */
    protected float barScale = 1.0f;
    private int fractionDigits = 3;
    /**
     * Format for values drawn on bars, set through setMaximumFractionDigits.
     */
    String valueFormat = "%.0f";

    // Chart attributes
    private boolean initialized = false;
    private boolean showValues = false;

    // Layout attributes
    private float columnWidth = 50;
    /**
     * Pixels converted from textPadding in computeScale; it pulls the first bar left by 0.4 of its
     * value.
     */
    private int yTextPadding;
    private int textPadding = 13;

    // External controls
    private float scrollX;
    private float lastTouchX;
    // Data attributes
    private String[] labels;
    /**
     * Top grid value: the largest absolute data value rounded up so that a quarter of it is a
     * whole grid step.
     */
    private float maxValue = 0;
    /**
     * maxPositive is never below 0 and minNegative never above 0, because both start at 0 in
     * computeScale; their signs choose the layout case.
     */
    private float maxPositive = 0;
    private float minNegative = 0;
    /**
     * Left edge of the plot area; the region left of it holds the grid values and is painted over
     * the bars.
     */
    private float axisX = 0;
    private float zeroY = 0;
    private float rightX = 0;
    private float maxLabelWidth;
    private float textHeight;
    /**
     * Horizontal space per bar; each bar is 0.6 of it wide.
     */
    private float barSlot;
    /**
     * Pixel height of one grid step, which is a quarter of maxValue.
     */
    private float unitHeight = 0;
    private List<Float> data = new ArrayList<>();

    // Paints
    private Paint axisPaint;
    private Paint barPaint;
    private TextPaint labelPaint;
    private Paint valuePaint;
    private Paint backgroundPaint;
    private TextPaint indexPaint;
    private ViewGroup focusLayout;

    /**
     * Content width counted in bar slots, which sets the scroll limit; updateData sets it to the
     * label count + 1.5.
     */
    float contentWidthFactor = 13.5f;
    float barRatio = 0.6f;

    public ColumnFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs);
    }

    public ColumnFloatView(Context context) {
        this(context, null);
    }

    public ColumnFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        axisPaint = new Paint();

        // Grid lines
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(getResources().getColor(R.color.common_gray_line));
        // The other paints copy axisPaint, so they share its antialiasing and get their own
        // colors.
        backgroundPaint = new Paint(axisPaint);
        backgroundPaint.setColor(getResources().getColor(R.color.common_bg));
        // Bars
        barPaint = new Paint(axisPaint);
        barPaint.setColor(getResources().getColor(R.color.common_green));

        labelPaint = new TextPaint(axisPaint);
        labelPaint.setTextSize(DensityHelper.dpToPx(getContext(), labelSize));
        labelPaint.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 3));
        labelPaint.setColor(getResources().getColor(R.color.setting_bg));

        valuePaint = new Paint(labelPaint);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(DensityHelper.dpToPx(getContext(), valueTextSize));
        valuePaint.setColor(getResources().getColor(R.color.white));
        valuePaint.setAlpha(60);
        valuePaint.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 6));
        data = new ArrayList<>();


        // Font size, various colors from attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColumnFloatView);
        // Attribute values replace the typeface, size and color set just above; the size default
        // of 15 is in pixels.
        int fontIndex = a.getInt(R.styleable.ColumnFloatView_fontType, 5);
        labelPaint.setTypeface(FontManager2.getInstance().getTypeface(context, fontIndex));

        float light = a.getDimensionPixelSize(R.styleable.ColumnFloatView_cfv_fontSize, 15);
        labelPaint.setTextSize(light);
        int labelTextColor = a.getColor(R.styleable.ColumnFloatView_cfv_textColor, Color.BLACK);
        labelPaint.setColor(labelTextColor);

        int chartPaintColor = a.getColor(R.styleable.ColumnFloatView_cfv_chartColor, getResources().getColor(R.color.common_green));
        int indexColor = a.getColor(R.styleable.ColumnFloatView_cfv_indexColor, getResources().getColor(R.color.black));
        // The chart color goes to valuePaint; bars keep common_green until setRectPaintColor.
        valuePaint.setColor(chartPaintColor);

        // indexPaint copies labelPaint and then sets its own color, about 70% alpha, its own font
        // and 10 dp size; it draws the index labels and grid values.
        indexPaint = new TextPaint(labelPaint);
        indexPaint.setColor(indexColor);
        indexPaint.setAlpha(179);
        indexPaint.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 9));
        indexPaint.setTextSize(DensityHelper.dpToPx(getContext(),10));
        a.recycle();
    }

    public void setRectPaintColor(int color) {
        barPaint.setColor(color);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The axis layout is redone on every draw, so height changes apply at once, while the
        // scale changes only after a data update.
        updateLayout();
        drawGrid(canvas);
        if (labels != null && labels.length > 0) {
            drawBars(canvas);
        }
    }

    private void computeScale() {

        // initialized is reset when data is updated, so scale, column width and axis label space
        // are computed on the first draw after each update, from the width and data at that moment.
        if (initialized) {
            return;
        }
        initialized = true;
        // Measured from maxPositive as it stands before the loop below recomputes it, which is 0
        // on the first draw.
        float yLabelLength = indexPaint.measureText(String.valueOf(maxPositive));
        // The width, less the axis label width and 10 px, is split into 18 columns. barSlot is
        // then columnWidth × 10/9; for example width 1080 with a 30 px label gives columnWidth
        // 57.8 and barSlot 64.2.
        columnWidth = (getWidth() - yLabelLength - 10) / 18f;
        barSlot = columnWidth * 2f/3 / 0.6f;
        rightX = getWidth();

        // Get the data max
        maxValue = 0;
        maxPositive = 0;
        minNegative = 0;
        float max = 0;
        boolean isFloatType = false;
        for (float value : data) {
            max = Math.max(max, Math.abs(value));
            maxPositive = Math.max(value, maxPositive);
            minNegative = Math.min(value, minNegative);
            // A single value with a fractional part switches to rounding in steps of 0.4.
            if (!isFloatType && (value - (int)value != 0.f)) {
                isFloatType = true;
            }
        }
        maxValue = max;
        // Takes the smallest multiple of 0.4 at or above the maximum, so each grid step is a
        // multiple of 0.1. For example 1.3 becomes 1.6 at i = 4.
        if (isFloatType) {
            int i = 1;
            while (true) {
                if (maxValue <= i * 0.4f) {
                    maxValue = i * 0.4f;
                    break;
                }
                i++;
            }
        } else {
            // Whole numbers are raised to at least 4 and rounded up to a multiple of 4, for
            // example 13 to 16 with steps of 4. Both branches leave maxValue above zero, which
            // drawBars divides by.
            if (maxValue < 4) {
                maxValue = 4;
            }
            float qu = maxValue % 4;
            if (qu != 0) {
                maxValue += 4 - qu;
            }
        }

        // The width of three, four or five nines, chosen by magnitude, reserves room for grid
        // values; axisX is 1.9 times that width.
        int maxValueLength = 999;
        if (maxValue > 999) {
            maxValueLength = 9999;
        }
        if (maxValue > 9999) {
            maxValueLength = 99999;
        }
        maxLabelWidth = (int) labelPaint.measureText(String.valueOf(maxValueLength));
        yTextPadding = DensityHelper.dpToPx(getContext(), textPadding);

        // Where the bars are drawn
        axisX = maxLabelWidth * 1.9f;

        Rect bounds = new Rect();
        labelPaint.getTextBounds(String.valueOf(maxValue), 0, String.valueOf(maxValue).length(), bounds);
        textHeight = bounds.height();

    }

    private void updateLayout() {
        computeScale();
        computeAxisLayout();
    }

    private void computeAxisLayout() {

        if (maxPositive > 0 && minNegative < 0) {
            // With mixed signs there are eight steps, four above and four below a zero line near
            // mid-height. With no negatives, which includes all zeros, there are four steps above
            // a zero line at height − value text size − 0.1 × textHeight. For example height 400,
            // value text 40 and textHeight 20 give unitHeight 82.5 and zeroY 358.
            unitHeight = (getHeight() - valuePaint.getTextSize() - textHeight * 2.9f) * 0.125f;
            zeroY = ((getHeight() - valuePaint.getTextSize()) - 3 * textHeight) * 0.5f + 1.4f * textHeight;
        } else if (minNegative >= 0) {
            //只有正数的时候
            unitHeight = (getHeight() - valuePaint.getTextSize() - textHeight *1.5f) * 0.25f;
            zeroY = (getHeight() - valuePaint.getTextSize()) -textHeight*1.5f * 1f + 1.4f * textHeight;
        } else if (maxPositive <= 0) {
            //只有负数的时候
            unitHeight = (getHeight() - valuePaint.getTextSize() - textHeight *2.1f) * 0.25f;
            // With only negatives the zero line sits half a text height from the top, and four
            // steps go down from it.
            zeroY = textHeight * 0.5f;

        }
    }

    private void drawGrid(Canvas canvas) {

        axisPaint.setStrokeWidth(1);
        //有正数和负数的时候
        if (maxPositive > 0 && minNegative < 0) {
            // Grid lines lie at zeroY − i × unitHeight between axisX and rightX: nine for mixed
            // signs and five for either single sign. A vertical axis line is added only in the
            // cases with negatives.
            for (int i = -4; i < 5; i++) {
                canvas.drawLine(axisX, zeroY - (i * unitHeight), rightX, zeroY - (i * unitHeight), axisPaint);
            }
            canvas.drawLine(axisX, 0, axisX, zeroY + 4 * unitHeight + textHeight * 1.4f , axisPaint);
        } else if (minNegative >= 0) {
            //只有正数的时候
            for (int i = 0; i < 5; i++) {
                canvas.drawLine(axisX, zeroY - (i * unitHeight), rightX, zeroY - (i * unitHeight), axisPaint);
            }
        } else if (maxPositive <= 0) {
            //只有负数的时候
            for (int i = -4; i <= 0; i++) {
                canvas.drawLine(axisX, zeroY - (i * unitHeight), rightX, zeroY - (i * unitHeight), axisPaint);
            }
            canvas.drawLine(axisX, zeroY, axisX, zeroY + 4 * unitHeight + textHeight * 1.4f, axisPaint);
        }
        axisPaint.setStrokeWidth(3);
    }


    private void drawBars(Canvas canvas) {

        // The first bar starts at axisX less 0.4 of the text padding, plus the scroll offset and
        // half a bar width (0.3 of a slot).
        int startX = (int)(axisX - yTextPadding * 0.4 + scrollX + barSlot * barRatio *0.5f);

        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.size(); i++) {
            float x = startX + i * barSlot;
            // A bar spans 0.6 of a slot, so x + 0.3 slot is its centre, where the center-aligned
            // value text goes.
            float trueStartX = x + barSlot * 0.3f;
            // Signed height; a negative value gives a negative height, and the bar then runs down
            // from zeroY.
            float rectHeight = ((data.get(i)) / maxValue) * unitHeight * 4 * barScale;
            labelPaint.setColor(getResources().getColor(R.color.setting_bg));
            String valueStr = String.format(valueFormat, data.get(i));
            // Zero values get no value text.
            if (data.get(i) == 0) {
                valueStr = "";
            }
            float length = labelPaint.measureText(String.valueOf(valueStr));
            if (data.get(i) >= 0) {
                canvas.drawRect(x, zeroY - rectHeight, x + barSlot * 0.6f , zeroY, barPaint);
                // The value is drawn inside the top of the bar in setting_bg when the unscaled bar
                // is taller than 1.5 text heights and the text is narrower than the bar; otherwise
                // it goes above the bar in white.
                if (((data.get(i)) / maxValue) * unitHeight * 4 > textHeight * 1.5 && length < barSlot * 0.6f) {
                    labelPaint.setColor(getResources().getColor(R.color.setting_bg));
                    if (showValues) {
                        canvas.drawText(valueStr, trueStartX,  zeroY - rectHeight + textHeight * 1.5f, labelPaint);
                    }
                } else {
                    labelPaint.setColor(getResources().getColor(R.color.white));
                    if (showValues) {
                        canvas.drawText(valueStr, trueStartX,  zeroY - rectHeight - textHeight * 0.2f, labelPaint);
                    }
                }
            } else {
                canvas.drawRect(x, zeroY, x + barSlot * 0.6f, zeroY - rectHeight, barPaint);
                // For negative bars the same test puts the text inside near the bar's bottom end,
                // or below the bar in white.
                if (Math.abs((data.get(i)) / maxValue * unitHeight * 4) > textHeight * 1.5 && length < barSlot * 0.6f) {
                    labelPaint.setColor(getResources().getColor(R.color.setting_bg));
                    if (showValues) {
                        canvas.drawText(valueStr, trueStartX, zeroY - rectHeight - textHeight * 0.5f, labelPaint);
                    }
                } else {
                    labelPaint.setColor(getResources().getColor(R.color.white));
                    if (showValues) {
                        canvas.drawText(valueStr, trueStartX, zeroY - rectHeight + textHeight * 1.2f, labelPaint);
                    }
                }

            }
        }
        // Labels come after the bars because drawLabels paints over the margins left of axisX and
        // right of rightX. That hides scrolled bars before the grid values are drawn on top.
        drawLabels(canvas, startX);
        // drawLabels changes labelPaint's size, font and color, and this restores them for the
        // next draw.
        resetLabelPaint();
    }

    private void drawLabels(Canvas canvas, int startX) {
        labelPaint.setTextSize(DensityHelper.dpToPx(getContext(), 15));
        labelPaint.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 9));
        labelPaint.setColor(getResources().getColor(R.color.white));
        labelPaint.setAlpha(179);
        backgroundPaint.setColor(getResources().getColor(R.color.white));
        for (int i = 0; i < data.size(); i++) {
            float labelX = startX + i * barSlot +  barSlot * 0.2f;
            // Index labels go under the zero line when there are no negatives, and under the
            // lowest grid line otherwise, one value text size further down.
            canvas.drawText(labels[i], labelX, zeroY + (unitHeight * 4 + textHeight * 1.4f) * (minNegative >= 0 ? 0 : 1) + textHeight * 0.1f + valuePaint.getTextSize(), indexPaint);
        }
        canvas.drawRect(0, 0, axisX, getHeight(), backgroundPaint);
        canvas.drawRect(rightX, 0, getWidth(), getHeight(), backgroundPaint);

        labelPaint.setTextAlign(Paint.Align.RIGHT);
        float valueForGrid = maxValue / 4f;

        // Grid rows run from −4 to 4 for mixed signs, 0 to 4 with no negatives, and −4 to 0 with
        // only negatives, matching drawGrid.
        int startIndex = -4;
        int endIndex = 5;
        if (!(maxPositive > 0 && minNegative < 0)) {
            if (minNegative >= 0) {
                //只有正数的时候
                startIndex = 0;
            } else if (maxPositive <= 0) {
                //只有负数的时候
                endIndex = 1;
            }
        }

        for (int i = startIndex; i < endIndex; i++) {
            String valueStr;
            float gridValue = (valueForGrid * i);
            // Whole step values print without decimals and others with one, for example 1.6 / 4
            // prints "0.4"; the zero line always prints "0".
            if (gridValue - (int)gridValue == 0) {
                valueStr = String.format("%.0f", gridValue);
            }else {
                valueStr = String.format("%.1f", gridValue);
            }
            canvas.drawText(i == 0 ? "0" : valueStr, axisX / 2.0f, (zeroY - (i * unitHeight)) +  textHeight * 0.5f, indexPaint);
        }
    }

    private void resetLabelPaint() {
        labelPaint.setTextSize(DensityHelper.dpToPx(getContext(), labelSize));
        labelPaint.setTypeface(FontManager2.getInstance().getTypeface(getContext(), 3));
        labelPaint.setColor(getResources().getColor(R.color.setting_bg));
    }

    public List<Float> getData() {
        // Returns the stored list itself.
        return data;
    }

    public void setData(List<Float> datas) {
        String[] labels = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            labels[i] = String.valueOf(i + 1);
        }
        updateData(datas, labels);
    }

    public void updateData(List<Float> datas, String[] labels) {
        // Null or empty data becomes one zero per label, so labels must not be null. Resetting
        // initialized makes the next draw recompute the scale for the new data.
        if (datas == null || datas.size() == 0) {
            datas = new ArrayList<>();
            for (int i = 0; i < labels.length; i++) {
                datas.add(Float.valueOf(0));
            }
        }
        data = datas;
        this.labels = labels;
        scrollX = 0;
        maxValue = 0;
        initialized = false;
        contentWidthFactor = labels.length + 1.5f;
        invalidate();
    }

    float lastTouchY;
    float prevTouchX;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (null != focusLayout) {
                    focusLayout.requestDisallowInterceptTouchEvent(true);
                }
                // Raw screen coordinates are used, so a drag is measured the same way wherever the
                // view sits.
                lastTouchX = event.getRawX();
                prevTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getRawX();
                scrollX += (currentX - lastTouchX);
                lastTouchX = currentX;
                float deltaY = Math.abs(event.getRawY() - lastTouchY);
                float deltaX = Math.abs(event.getRawX() - prevTouchX);
                // A mostly vertical move lets the parent intercept, for example to scroll
                // vertically; a mostly horizontal one keeps the gesture here.
                if (deltaY > deltaX) {
                    if (null != focusLayout) {
                        focusLayout.requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    if (null != focusLayout) {
                        focusLayout.requestDisallowInterceptTouchEvent(true);
                    }
                }
                prevTouchX = currentX;
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (null != focusLayout) {
                    focusLayout.requestDisallowInterceptTouchEvent(false);
                }
                lastTouchX = 0;
                break;
        }

        // scrollX is kept between the smaller of 0 and getWidth() - contentWidthFactor*barSlot,
        // and half a bar width.
        // Outside that range it snaps to the bound on its side without redrawing. For example,
        // width 1080, barSlot 64 and 20 labels give a range of -296 to 19.2.
        float minScrollX = Math.min(getWidth() - contentWidthFactor * barSlot, 0);
        if (scrollX > minScrollX && scrollX < barSlot * barRatio * 0.5f) {
            invalidate();
        } else {
            scrollX = scrollX > 0 ?  barSlot * barRatio * 0.5f : minScrollX;
        }

        // Every event is consumed, so the view receives the whole gesture from ACTION_DOWN on.
        return true;
    }

    public void setFocusLayout(ViewGroup scrollView) {
        this.focusLayout = scrollView;
    }


    public void setLayoutBg(int colorId) {
        backgroundPaint.setColor(getResources().getColor(colorId));
    }

    /**
     * Read only by computeScale, so it takes effect at the first draw or after the next data update.
     */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setMaximumFractionDigits(int fractionDigits) {
        // Only 0 to 3 change the format; other values are stored but keep the previous format.
        // Nothing is redrawn until the next invalidate.
        this.fractionDigits = fractionDigits;
        if (fractionDigits == 0) {
            valueFormat = "%.0f";
        } else if (fractionDigits == 1) {
            valueFormat = "%.1f";
        } else if (fractionDigits == 2) {
            valueFormat = "%.2f";
        } else if (fractionDigits == 3) {
            valueFormat = "%.3f";
        }
    }

    public void setTextStyle(int style) {
        labelPaint.setTypeface(FontManager2.getInstance().getTypeface(getContext(), style));
    }

    public void setIndexColor(int color) {
        indexPaint.setColor(color);
        // Unlike setRectPaintColor and setLayoutBg, this redraws at once.
        invalidate();
    }
}
