/*
 * Draws text wrapped over several lines and places bitmap icons where the placeholder "%1$s"
 * appears in the text. The constructor reads the attributes for line spacing, text size, padding,
 * text, color and font, and builds the one Paint used to both measure and draw. onMeasure splits
 * the text into lines by binary-searching how many characters fit, moves breaks back to spaces,
 * and takes the height from the line count. onDraw depends on the lines from an earlier onMeasure:
 * it draws them with placeholders shown as spaces, records where each placeholder sits, and then
 * draws the scaled icons from setIcons there.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DensityHelper;
import unnamed.FontManager2;

public class TextImageView extends View {
    private float lineSpacing = 1;
    private float textSize = 13f;
    private float padding = 0f;
    private int textColor = 0xffcccccc;
    private String text = null;
    private Paint paint = null;
    /**
     * Bounds of a fixed sample string; its height is the per-line text height used in onMeasure,
     * onDraw and scaleBitmap.
     */
    private Rect textBounds;
    private List<String> lines;
    /**
     * Width from the last onMeasure, which findBreakIndex fits lines into.
     */
    private float viewWidth = 0;

    private List<Integer> iconIds;
    /**
     * One entry per placeholder found in onDraw, with x holding the line index and y the pixel
     * offset within the line.
     */
    private List<Point> breakPoints;

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(attrs);
    }

    /**
     * Reads the raw attribute strings rather than a TypedArray. A value containing "@" is read as
     * "@" plus a numeric resource id and resolved through Resources. For a dimension, any other
     * value loses its last three characters and the rest is read as dp, so "12.0dip" gives 12 dp.
     */
    private void parseAttributes(AttributeSet attrs) {
        int count = attrs.getAttributeCount();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
        }

        String lineSpacingExtra = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "lineSpacingExtra");
        // Spacing defaults to 1 dp when the attribute is absent.
        lineSpacing = DensityHelper.dpToPx(getContext(),1);
        if (!TextUtils.isEmpty(lineSpacingExtra)) {
            if (lineSpacingExtra.contains("@")) {
                lineSpacing = getContext().getResources().getDimension(Integer.valueOf(lineSpacingExtra.substring(1, lineSpacingExtra.length())));
            } else {
                lineSpacing = DensityHelper.dpToPx(getContext(),Float.valueOf(lineSpacingExtra.substring(0, lineSpacingExtra.length() - 3)));
            }
        }

        String textSizeStr = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "textSize");

        if (!TextUtils.isEmpty(textSizeStr)) {
            if (textSizeStr.contains("@")) {
                textSize = getContext().getResources().getDimension(Integer.valueOf(textSizeStr.substring(1, textSizeStr.length())));
            } else {
                textSize = DensityHelper.dpToPx(getContext(),Float.valueOf(textSizeStr.substring(0, textSizeStr.length() - 3)));
            }
        }

        String paddingStr = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding");
        if (!TextUtils.isEmpty(paddingStr)) {
            if (paddingStr.contains("@")) {
                padding = getContext().getResources().getDimension(Integer.valueOf(paddingStr.substring(1, paddingStr.length())));
            } else {
                padding = DensityHelper.dpToPx(getContext(),Float.valueOf(paddingStr.substring(0, paddingStr.length() - 3)));
            }
        }


        String textStr = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "text");
        if (!TextUtils.isEmpty(textStr)) {
            if (textStr.contains("@")) {
                text = getContext().getString(Integer.valueOf(textStr.substring(1, textStr.length())));
            } else {
                text = textStr;
            }
        }


        String textColorStr = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "textColor");
        if (!TextUtils.isEmpty(textColorStr)) {
            if (textColorStr.contains("@")) {
                textColor = getContext().getResources().getColor(Integer.valueOf(textColorStr.substring(1, textColorStr.length())));
            } else {
                // Color.parseColor accepts forms like "#RRGGBB" and throws
                // IllegalArgumentException on anything it cannot parse.
                textColor = Color.parseColor(textColorStr);
            }
        }

        int font = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "font", 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        Typeface face = FontManager2.getInstance().getTypeface(getContext(), font);
        paint.setTypeface(face);
        textBounds = new Rect();
        // The bounds of the first four characters of the class's simple name fix the text height
        // used for every line, whatever characters the text holds.
        paint.getTextBounds(this.getClass().getSimpleName(), 0, 4, textBounds);
    }


    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        viewWidth = width;
        if (TextUtils.isEmpty(text)) {
            // With no text the view keeps the offered width and a fixed 20 px height.
            setMeasuredDimension(width, 20);
            return;
        }

        // Runs of three or more whitespace characters collapse to two spaces. This rewrites the
        // stored text, so onDraw later works on the collapsed form.
        text = text.replaceAll("\\s{3,}","  ");
        if (lines == null) {
            lines = new ArrayList<String>();
        }
        if (lines != null) {
            lines.clear();
        }
        int start = 0;
        while (true) {
            // Each line takes at least one character, so a width narrower than one still moves on.
            int breakIndex = Math.max(findBreakIndex(start), start + 1);
            try {
                // Moves the break back to just after the last space at or before breakIndex + 1.
                // Near the end of the text the substring throws, and the width-based break stands.
                // Example: "hello world foo" with room for 8 characters gives breakIndex 8, the
                // last space in "hello worl" is at 5, and the line becomes "hello ".
                int index = text.substring(0, breakIndex+2).lastIndexOf(" ");
                // No move is made when the characters around the break include Chinese, or when
                // the space lies at or before the line start.
                if (index != -1 && !containsChinese(text.substring(breakIndex-1, breakIndex+2))) {
                    if (index > start) {
                        breakIndex = index + 1;
                    }
                }
            }catch (Exception e) {

            }

            lines.add(text.substring(start, breakIndex).toString());
            if (breakIndex >= text.length()) {
                // Height is (text height + spacing) × line count + spacing + 2 × padding; for
                // example 20 px text, 3 px spacing, 2 lines and no padding give 49.
                setMeasuredDimension(width, (int) ((textBounds.height() + lineSpacing) * lines.size() + lineSpacing + padding * 2));
                return;
            }
            start = breakIndex;
        }
    }

    /**
     * Binary search over end indices for the longest text from start that fits in the width minus
     * both paddings. When the loop ends with low = high + 1, index equals high, which is the
     * largest end index that fits; this assumes measured width grows with length.
     */
    private int findBreakIndex(int start) {
        int low = start;
        int high = text.length();

        int index = (high + low) / 2;
        while (low <= high) {
            if (paint.measureText(text.substring(start, index)) > viewWidth - padding * 2) {
                high = --index;
            } else {
                low = ++index;
            }
            index = (high + low) / 2;
        }

        return index;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Line pitch; line j has its baseline at (j + 1) × pitch + padding.
        float lineHeight = textBounds.height() + lineSpacing;

        if (breakPoints == null) {
            breakPoints = new ArrayList<Point>();
        }
        breakPoints.clear();
        for (int j = 0; j < lines.size(); j++) {
            String str = lines.get(j);
            // Each placeholder is drawn as five spaces, which leaves a gap for its icon.
            String replace = str.replaceAll("%1\\$s", "     ");
            canvas.drawText(replace, padding, ((j + 1) * lineHeight) + padding, paint);
            int index = 0;
            while (true) {
                index = str.indexOf("%1$s", index);
                if (index == -1) {
                    break;
                }
                // The offset is measured on the unreplaced line, so any earlier placeholder on the
                // line counts at the width of "%1$s".
                int length = (int) paint.measureText(str.substring(0, index));
                breakPoints.add(new Point(j, length));
                // Searching again from one past the match finds every placeholder on the line.
                index++;
            }
        }

        float replaceTextLength = paint.measureText("%1$s");
        paint.setAlpha(Integer.MAX_VALUE);

        // Icons pair with placeholders in order of appearance. Surplus entries on either side are
        // skipped, and with no icons set none are drawn.
        for (int i = 0; iconIds != null && i < iconIds.size() && i < breakPoints.size(); i++) {
            // Each icon is decoded and scaled again on every draw.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconIds.get(i));
            bitmap = scaleBitmap(bitmap);
            Point point = breakPoints.get(i);

            // The icon's top sits at the start of its line's band, lowered by padding and three
            // quarters of the spacing.
            float y = point.x * lineHeight + padding + lineSpacing*0.75f;
            // The icon is shifted from the placeholder's start by the placeholder width minus 1.5
            // line pitches.
            float x = padding + point.y + (replaceTextLength - lineHeight - lineHeight/2);
            canvas.drawBitmap(bitmap, x, y, paint);
        }

    }

    /**
     * Scales to a square with sides of text height plus half the spacing and ignores the aspect
     * ratio; for example 20 px text with 3 px spacing gives 21.5 px.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        float h = textBounds.height() + lineSpacing*0.5f;
        Matrix matrix = new Matrix();
        float scaleX = h / bitmap.getWidth();
        float scaleY = h / bitmap.getHeight();
        matrix.postScale(scaleX, scaleY);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    public void setText(String text) {
        // Lines are rebuilt only in onMeasure, so new text asks for a layout pass before drawing.
        this.text = text;
        requestLayout();
        invalidate();
    }

    /**
     * True if any character lies in U+4E00–U+9FA5; the pattern is compiled again on each call.
     */
    public boolean containsChinese(String content){
        String regex = "[\u4e00-\u9fa5]";  //中文正则
        Matcher m = Pattern.compile(regex).matcher(content);
        return m.find();
    }

    /**
     * If the List overload was called before, this clears and refills that same list. Icons do not
     * change the line layout, so a redraw is enough.
     */
    public void setIcons(int ... ids) {
        if (iconIds == null) {
            iconIds = new ArrayList<Integer>();
        }
        iconIds.clear();
        for (int id : ids) {
            iconIds.add(id);
        }
        invalidate();
    }

    public void setIcons(List<Integer> iconIds) {
        // Keeps the caller's list itself, so later changes to it show on the next draw.
        this.iconIds = iconIds;
        invalidate();
    }

}
