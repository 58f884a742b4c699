/*
 * Draws a line chart of long values and redraws after setDatas. Each onDraw recomputes the plot
 * area from the view size, then draws the x labels, the horizontal grid with y labels, and finally
 * the data as line segments. Each segment is coloured by band: below firstLevel in signColor, from
 * firstLevel to just under secondLevel in targetColor, and at or above secondLevel in peakColor,
 * split where it crosses a level. The y axis maps value 50 to the bottom of the plot and 260 to
 * its top, and one shared Paint has its colour, stroke and text size changed for each part.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eaglesoccer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LinearChartView extends View {
    private static final String TAG = LinearChartView.class.getSimpleName();

    private int yTagNum = 5;
    private int xTagNum = 5;

    /**
     * Left margin kept for the y labels, which are drawn 5 px from the view's edge.
     */
    private int paddingLeft = 50;
    /**
     * Bottom margin kept for the x labels, drawn 30 px below originY.
     */
    private int paddingBottom = 40;
    private int chartWidth;
    private int chartHeight;
    private int originX;
    private int originY;
    /**
     * Pixels per value unit, chartHeight / 210.
     */
    private float scale;
    private float pointSpacing;
    private int xStepSize;
    /**
     * Band boundaries; with these defaults, values under 90 use signColor, 90 up to under 160 use
     * targetColor, and 160 or more use peakColor.
     */
    private float firstLevel = 90;
    private float secondLevel = 160;

    private List<Long> datas = new ArrayList<Long>();
    private Paint paint = new Paint();
    private int signColor;
    private int targetColor;
    private int peakColor;

    public LinearChartView(Context context) {
        this(context, null);
    }

    public LinearChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStrokeWidth(2);
        signColor = context.getResources().getColor(R.color.sign_color);
        targetColor = context.getResources().getColor(R.color.target_color);
        peakColor = context.getResources().getColor(R.color.peak_color);
    }

    /**
     * The list is kept by reference, not copied; postInvalidate can be called from a non-UI
     * thread.
     */
    public void setDatas(List<Long> datas) {
        this.datas = datas;
        postInvalidate();
    }

    /**
     * These setters do not redraw; their values take effect at the next onDraw.
     */
    public void setXTagNum(int xTagNum) {
        this.xTagNum = xTagNum;
    }

    public void setYTagNum(int yTagNum) {
        this.yTagNum = yTagNum;
    }


    public void setFirstLevel(float firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setSecondLevel(float secondLevel) {
        this.secondLevel = secondLevel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout comes first on every draw because the labels, grid and segments all read
        // chartWidth, originY and scale.
        computeLayout();
        drawXLabels(canvas);
        drawHorizontalGrid(canvas);
        drawSegments(canvas);
    }

    private void drawSegments(Canvas canvas) {
        if (datas.size() == 0) return;
        // With n points the spacing is chartWidth / n, so the last point sits one step short of
        // the right edge; for example width 500 and 5 points give spacing 100, with x from originX
        // to originX + 400.
        pointSpacing = chartWidth * 1.0f / datas.size();

        // One value has no segment, so it is drawn as a radius-10 dot at the left edge in its band
        // colour.
        if (datas.size() == 1) {
            setPointPaint(datas.get(0));
            canvas.drawCircle(originX,
                    (float) (originY - (datas.get(0) - 50) * scale), 10, paint);
            return;
        }

        // Stroke stays at 5 after this; nothing sets it back to 2 for grid lines on later draws.
        paint.setStrokeWidth(5);

        for (int i = 0; i < datas.size() - 1; i++) {
            float x1 = originX + pointSpacing * i;
            float y1 = (float) (originY - (datas.get(i) - 50) * scale);
            float x2 = originX + pointSpacing * (i + 1);
            float y2 = (float) (originY - (datas.get(i + 1) - 50) * scale);

            float firstValue = datas.get(i);
            float secondValue = datas.get(i + 1);
            float mx = 0;     // x where the segment crosses a level
            float my = 0;     // x where the segment crosses the second level

            // Nine cases, by the bands of the start and end values; crossing points come from
            // interpolateX at each level's canvas y. With the defaults, 80 to 170 crosses 90 and
            // then 160, so it is drawn in three pieces: sign, target, peak.
            if (firstValue < firstLevel) {               // first value below firstLevel
                if (secondValue < firstLevel) {
                    paint.setColor(signColor);
                    canvas.drawLine(x1, y1, x2, y2, paint);
                } else if (secondValue >= firstLevel && secondValue < secondLevel) {
                    mx = interpolateX(x1, y1, x2, y2, toCanvasY(firstLevel));

                    paint.setColor(signColor);
                    canvas.drawLine(x1, y1, mx, toCanvasY(firstLevel), paint);

                    paint.setColor(targetColor);
                    canvas.drawLine(mx, toCanvasY(firstLevel), x2, y2, paint);
                } else {
                    mx = interpolateX(x1, y1, x2, y2, toCanvasY(firstLevel));
                    // A rising segment that crosses both levels needs a second crossing, at
                    // secondLevel.
                    float mx2 = interpolateX(x1, y1, x2, y2, toCanvasY(secondLevel));

                    paint.setColor(signColor);
                    canvas.drawLine(x1, y1, mx, toCanvasY(firstLevel), paint);

                    paint.setColor(targetColor);
                    canvas.drawLine(mx, toCanvasY(firstLevel), mx2, toCanvasY(secondLevel), paint);

                    paint.setColor(peakColor);
                    canvas.drawLine(mx2, toCanvasY(secondLevel), x2, y2, paint);
                }
            } else if (firstValue >= firstLevel && firstValue < secondLevel) {  // first value between the levels
                if (secondValue < firstLevel) {
                    mx = interpolateX(x1, y1, x2, y2, toCanvasY(firstLevel));

                    paint.setColor(targetColor);
                    canvas.drawLine(x1, y1, mx, toCanvasY(firstLevel), paint);

                    paint.setColor(signColor);
                    canvas.drawLine(mx, toCanvasY(firstLevel), x2, y2, paint);

                } else if (secondValue >= firstLevel && secondValue < secondLevel) {
                    paint.setColor(targetColor);
                    canvas.drawLine(x1, y1, x2, y2, paint);

                } else {
                    mx = interpolateX(x1, y1, x2, y2, toCanvasY(secondLevel));

                    paint.setColor(targetColor);
                    canvas.drawLine(x1, y1, mx, toCanvasY(secondLevel), paint);

                    paint.setColor(peakColor);
                    canvas.drawLine(mx, toCanvasY(secondLevel), x2, y2, paint);
                }
            } else {    // first value at or above secondLevel
                // A falling segment meets secondLevel first (my) and then firstLevel (mx), so the
                // pieces run peak, target, sign from left to right.
                if (secondValue < firstLevel) {
                    mx = interpolateX(x1, y1, x2, y2, toCanvasY(firstLevel));
                    my = interpolateX(x1, y1, x2, y2, toCanvasY(secondLevel));

                    paint.setColor(peakColor);
                    canvas.drawLine(x1, y1, my, toCanvasY(secondLevel), paint);

                    paint.setColor(targetColor);
                    canvas.drawLine(my, toCanvasY(secondLevel), mx, toCanvasY(firstLevel), paint);

                    paint.setColor(signColor);
                    canvas.drawLine(mx, toCanvasY(firstLevel), x2, y2, paint);

                } else if (secondValue >= firstLevel && secondValue < secondLevel) {
                    mx = interpolateX(x1, y1, x2, y2, toCanvasY(secondLevel));

                    paint.setColor(peakColor);
                    canvas.drawLine(x1, y1, mx, toCanvasY(secondLevel), paint);

                    paint.setColor(targetColor);
                    canvas.drawLine(mx, toCanvasY(secondLevel), x2, y2, paint);

                } else {
                    paint.setColor(peakColor);
                    canvas.drawLine(x1, y1, x2, y2, paint);
                }
            }
        }
    }

    /**
     * Same mapping as the data points: value 50 sits at originY and each unit is scale pixels
     * higher, so values under 50 fall below the x axis.
     */
    private float toCanvasY(float y) {
        return originY - (y - 50) * scale;
    }

    /**
     * Same band rule as the segment cases, used for the single-point dot.
     */
    private void setPointPaint(float value) {
        if (value < firstLevel) {
            paint.setColor(signColor);
        } else if (value >= firstLevel && value < secondLevel) {
            paint.setColor(targetColor);
        } else {
            paint.setColor(peakColor);
        }
    }

    /**
     * Scale makes 210 value units fill chartHeight; for example a height of 460 gives chartHeight
     * 420 and 2 px per unit.
     */
    private void computeLayout() {
        chartWidth = getWidth() - paddingLeft;
        chartHeight = getHeight() - paddingBottom;
        originX = paddingLeft;
        originY = chartHeight;
        scale = chartHeight * 1.0f / 210;
    }

    private void drawHorizontalGrid(Canvas canvas) {
        // Lines sit where the points of their values do. The lines are labelled 50 + 40 * i,
        // giving 50, 90, 130, 170 and 210 for five tags.
        for (int i = 0; i < yTagNum; i++) {
            float y = toCanvasY(i * 40 + 50);
            // Colour is set on each pass because setLabelPaint switches the shared paint to black
            // for the label.
            paint.setColor(Color.parseColor("#CDD2D7"));
            canvas.drawLine(originX, y, originX + chartWidth, y, paint);
            setLabelPaint();
            // x is originX - paddingLeft + 5, which is 5 px from the view's left edge, and the
            // baseline is 10 px below the line.
            canvas.drawText(String.valueOf(i * 40 + 50), originX - paddingLeft + 5, y + 10, paint);
        }
    }

    private void setLabelPaint() {
        paint.setColor(Color.parseColor("#000000"));
        paint.setTextSize(20);
    }

    private void drawXLabels(Canvas canvas) {
        // Integer division, so xTagNum must be positive; any remainder is left unused at the
        // right.
        xStepSize = chartWidth / xTagNum;

        setLabelPaint();
        DecimalFormat df = new DecimalFormat("#");

        for (int i = 0; i < xTagNum; i++) {
            // With no data the range falls back to 1, so five labels are 0.2 to 1, which the "#"
            // pattern rounds to 0, 0, 1, 1, 1.
            float time = 1f;
            if (datas.size() != 0) {
                time = datas.size();
            }

            // Tag i shows (i + 1) / xTagNum of the point count at the start of step i; for example
            // 20 points and 5 tags give 4, 8, 12, 16, 20.
            float perTime = time / xTagNum * 1f;
            canvas.drawText(df.format(perTime * (i + 1)), originX + xStepSize * i, originY + 30, paint);
        }
    }

    /**
     * Linear interpolation of x for a canvas y; callers use it only for segments whose ends lie in
     * different bands, so y2 differs from y1.
     */
    private float interpolateX(float x1, float y1, float x2, float y2, float y) {
        return (y - y1) / (y2 - y1) * (x2 - x1) + x1;
    }
}
