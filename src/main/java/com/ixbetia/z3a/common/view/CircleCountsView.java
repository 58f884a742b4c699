/*
 * Draws a grey ring, a coloured arc for the percentage running clockwise from the top, the number
 * centred inside with a smaller "%", and an optional description below. The setters only store
 * values and invalidate; all measuring and layout is redone in onDraw from the current size.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixbetia.eaglesoccer.R;

/**
 * A ring showing a count out of a total, with the percentage and a description inside.
 */
public class CircleCountsView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private long count;
    private long total;
    private String description;

    public CircleCountsView(Context context) {
        this(context, null);
    }

    public CircleCountsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCountsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The track and the arc share the 6 dp stroke, so the arc lies exactly over the ring.
        float stroke = px(TypedValue.COMPLEX_UNIT_DIP, 6);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.common_gray_background));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        // Round caps reach slightly past the swept angle at both ends.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.green_blue));

        int textColor = ContextCompat.getColor(context, R.color.common_dark_1);
        numberPaint.setColor(textColor);
        numberPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 24));
        percentPaint.setColor(textColor);
        percentPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 12));
        descriptionPaint.setColor(ContextCompat.getColor(context, R.color.common_gray_dark));
        descriptionPaint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 9));
        // Only the description is centred by its paint; the number and "%" are placed by hand from
        // their measured widths.
        descriptionPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /**
     * The count out of the total; a total of 0 shows 0%.
     */
    public void setCounts(long count, long total) {
        this.count = count;
        this.total = total;
        invalidate();
    }

    public void setDescriptionText(String description) {
        this.description = description;
        invalidate();
    }

    /**
     * The typefaces of the number, of the percent sign and of the description; null keeps one.
     */
    public void setTypefaces(Typeface number, Typeface percent, Typeface description) {
        if (number != null) numberPaint.setTypeface(number);
        if (percent != null) percentPaint.setTypeface(percent);
        if (description != null) descriptionPaint.setTypeface(description);
        invalidate();
    }

    private int getPercent() {
        if (total <= 0) return 0;
        // The count is clamped to 0..total before rounding, so 1 of 3 gives 33, 2 of 3 gives 67
        // and 5 of 3 gives 100; a negative total gives 0.
        return (int) Math.round(100.0 * Math.max(0, Math.min(count, total)) / total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke, because a stroke is centred on its path and would
        // otherwise be clipped at the view edge.
        float half = arcPaint.getStrokeWidth() / 2;
        // The ring fits the shorter side and is centred along the longer one: in 300×200 px with a
        // 6 px stroke, the bounds run from 53 to 247 across and from 3 to 197 down.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        arcBounds.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(arcBounds, trackPaint);
        int percent = getPercent();
        if (percent > 0) {
            // The sweep starts at -90, the 12 o'clock position, so 25% sweeps 90 degrees
            // clockwise.
            canvas.drawArc(arcBounds, -90, 360f * percent / 100, false, arcPaint);
        }

        String number = String.valueOf(percent);
        float numberWidth = numberPaint.measureText(number);
        float percentWidth = percentPaint.measureText("%");
        // The number and "%" are centred together as one run, so the pair stays centred as the
        // number of digits changes.
        float x = (getWidth() - numberWidth - percentWidth) / 2;
        boolean hasDescription = description != null && description.length() > 0;
        // Dropping the baseline a third of the text size below the middle roughly centres the
        // digits vertically; with a description, the line moves up by half the description's size
        // to make room.
        float baseline = getHeight() / 2f + numberPaint.getTextSize() / 3;
        if (hasDescription) {
            baseline -= descriptionPaint.getTextSize() / 2;
        }
        canvas.drawText(number, x, baseline, numberPaint);
        canvas.drawText("%", x + numberWidth, baseline, percentPaint);
        if (hasDescription) {
            // The description's baseline sits 1.6 description sizes below the number's baseline.
            canvas.drawText(description, getWidth() / 2f,
                    baseline + descriptionPaint.getTextSize() * 1.6f, descriptionPaint);
        }
    }
}
