/*
 * Draws its text along a straight path so it reads top to bottom, bottom to top, left to right or
 * upside down, chosen by an integer direction. onMeasure stores the text's bounds in textBounds,
 * and for directions 0 and 1 it swaps the measured width and height. onDraw then uses those same
 * bounds to centre the path, so drawing depends on the latest measure pass. setDirection stores
 * the new value and requests a new layout and a redraw.
 */
package com.ixbetia.z3a.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.ixbetia.commonui.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.DimenUtils;

public class VerticalTextView extends FontTextView {

    /**
     * Values 0 and 1 give vertical text and 2 and 3 give horizontal text; the value is 0 when the
     * attribute is absent or the view is built in code.
     */
    private int direction;
    private Path path = new Path();

    Rect textBounds = new Rect();

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView);

        direction = typedArray.getInt(R.styleable.VerticalTextView_vtv_direction, 0);

        typedArray.recycle();

        requestLayout();
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;

        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getPaint()
                .getTextBounds(getText().toString(), 0, getText().length(), textBounds);

        // For 2 and 3 the text lies flat, so the width follows the text width; for 0 and 1 it is
        // turned, so the width spec is sized by the text height and the height spec by the text
        // width.
        if (direction == 2 || direction == 3) {
            setMeasuredDimension(measureWidth(widthMeasureSpec),
                    measureHeight(heightMeasureSpec));
        } else if (direction == 0 || direction == 1) {
            setMeasuredDimension(measureHeight(widthMeasureSpec),
                    measureWidth(heightMeasureSpec));
        }
    }

    private int measureHeight(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = size;
        } else {
            //Measure the text
            result = textBounds.height() + getPaddingTop() + getPaddingBottom();

            if (mode == MeasureSpec.AT_MOST) {
                //Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, size);
            }
        }

        // The 5dp margin is added after the AT_MOST clamp, so the returned size includes it even
        // when the spec limited the size.
        return result + DimenUtils.dpToPx(getContext(), 5f);
    }

    private int measureWidth(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = size;
        } else {
            //Measure the text
            result = textBounds.width() + getPaddingLeft() + getPaddingRight();

            if (mode == MeasureSpec.AT_MOST) {
                //Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, size);
            }
        }

        return result + DimenUtils.dpToPx(getContext(), 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) {
            return;
        }

        canvas.save();

        // The same path is reused each frame, so reset clears the previous line before a new one
        // is built.
        path.reset();

        // A vertical line at x = (width - textHeight) / 2 running downward, so glyphs extend to
        // its right and the text is centred; for example, width 40, height 100 and text bounds 60
        // by 20 give a line from (10, 20) to (10, 80).
        if (direction == 0) {
            int startX = (getWidth() - textBounds.height()) >> 1;
            int startY = (getHeight() - textBounds.width()) >> 1;
            int stopX = (getWidth() - textBounds.height()) >> 1;
            int stopY = (getHeight() + textBounds.width()) >> 1;

            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        } else if (direction == 1) {
            int startX = (getWidth() + textBounds.height()) >> 1;
            int startY = (getHeight() + textBounds.width()) >> 1;
            int stopX = (getWidth() + textBounds.height()) >> 1;
            int stopY = (getHeight() - textBounds.width()) >> 1;

            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        } else if (direction == 2) {
            int startX = (getWidth() - textBounds.width()) >> 1;
            int startY = (getHeight() + textBounds.height()) >> 1;
            int stopX = (getWidth() + textBounds.width()) >> 1;
            int stopY = (getHeight() + textBounds.height()) >> 1;

            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        } else if (direction == 3) {
            int startX = (getWidth() + textBounds.width()) >> 1;
            int startY = (getHeight() - textBounds.height()) >> 1;
            int stopX = (getWidth() - textBounds.width()) >> 1;
            int stopY = (getHeight() - textBounds.height()) >> 1;

            path.moveTo(startX, startY);
            path.lineTo(stopX, stopY);
        }

        // drawTextOnPath draws with the paint directly, so the current text colour is copied onto
        // the paint first.
        getPaint().setColor(getCurrentTextColor());
        canvas.drawTextOnPath(getText().toString(), path, 0, 0, getPaint());

        canvas.restore();
    }
}
