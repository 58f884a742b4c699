/*
 * Image view that clips everything it draws to a rounded rectangle. On each draw it opens a layer,
 * paints an opaque white rounded rectangle as a mask, and then draws the view in a second layer
 * using SRC_IN. That mode keeps image pixels only where the mask has already been drawn. The
 * bounds come from onLayout and the corner radius from the constructor attributes or the setter.
 */
package com.meg7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixbetia.eaglesoccer.R;

public class RoundImageView extends ImageView {


    private final RectF bounds = new RectF();

    /**
     * Default radius in dp; initAttributes multiplies it by screen density before the radius
     * attribute can replace it.
     */
    private float radius = 6.0f;
    private final Paint imagePaint, maskPaint;
    private boolean needCircle;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        imagePaint = new Paint();
        maskPaint = new Paint();

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        float density = getResources().getDisplayMetrics().density;
        radius *= density;
        // A radius set in XML is already in pixels and replaces the density-scaled default, e.g. 6
        // dp becomes 18 px at density 3 unless the attribute is set.
        radius = a.getDimension(R.styleable.RoundImageView_radius, radius);
        a.recycle();

        imagePaint.setAntiAlias(true);
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);
    }

    /**
     * 设置圆角
     * @param radius
     */
    public void setRectAdius(float radius) {
        // The value is used as pixels with no density scaling, unlike the default radius.
        this.radius = radius;
        invalidate();
    }

    /**
     * 需要圆
     * @param needCircle
     */
    public void setNeedCiry(boolean needCircle) {
        this.needCircle = needCircle;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Layer and mask bounds follow the view size, so draw depends on onLayout having run at
        // least once.
        bounds.set(0, 0, w, h);
    }

    @Override
    public void draw(Canvas canvas) {

        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);

        // The mask is drawn in white before the image layer; SRC_IN then keeps only the parts of
        // the view that fall inside it.
        canvas.drawRoundRect(bounds, radius, radius, maskPaint);

        // Draw the image ONLY where the mask should be drawn
        canvas.saveLayer(bounds, imagePaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();

    }

}
