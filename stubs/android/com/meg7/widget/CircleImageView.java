/* Stand-in for the app's own changed CircleImageView (com.meg7.widget; the CircleImageView of the
 * served customshapeimageview has no centre text, and pom.xml leaves it out): the served
 * BaseImageView draws the image through the mask that getBitmap() gives, a circle here; a(text,
 * refresh) writes a text across the middle, in the typeface given to setCenterTextTypeFace, and
 * a(null, ...) takes it away. */
package com.meg7.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

public class CircleImageView extends BaseImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String centerText;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** An opaque disc filling the width x height box, on a transparent ground. */
    public static Bitmap getBitmap(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        canvas.drawOval(0, 0, width, height, paint);
        return mask;
    }

    @Override
    public Bitmap getBitmap() {
        return getBitmap(getWidth(), getHeight());
    }

    public void setCenterTextTypeFace(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    /** The text drawn over the middle of the image; null or empty draws none. */
    public void a(String text, boolean refresh) {
        centerText = text;
        if (refresh) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(centerText) || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // a third of the height, smaller still when the text is wider than 4/5 of the circle
        float size = getHeight() / 3f;
        textPaint.setTextSize(size);
        float width = textPaint.measureText(centerText);
        float room = getWidth() * 0.8f;
        if (width > room) {
            textPaint.setTextSize(size * room / width);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(centerText, getWidth() / 2f, baseline, textPaint);
    }
}
