/*
 * Shrinks a TextView's text so it fits the view's inner width within a maximum line count, never
 * going below a minimum size. attach reads optional styled attributes and enables fitting, which
 * registers a text watcher and a layout listener. Each text change, each layout pass and each
 * setter that changes a value calls refitText. refitText sets the resizing flag around
 * applyAutofit, which binary-searches sizes using a StaticLayout or a single-line width
 * measurement, then notifies listeners only if the size changed. Turning fitting off removes both
 * listeners and restores the remembered original size.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.commonui.R;

import java.util.ArrayList;

public class AutofitHelper {

    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(float textSize, float oldTextSize);
    }

    private TextView textView;
    private TextPaint paint;
    /**
     * Starts false, so the setSizeToFit(true) call in attach counts as a change and registers the
     * listeners.
     */
    private boolean sizeToFit;
    private float originalTextSize;
    private int maxLines;
    private float minTextSize;
    private float maxTextSize;
    private float precision;
    /**
     * True only while applyAutofit runs, so setOriginalTextSize ignores calls made during a refit
     * and the size to restore is kept.
     */
    private boolean resizing;
    /**
     * Created lazily when the first listener is added; it stays null until then, and
     * notifyListeners checks for that.
     */
    private ArrayList<OnTextSizeChangeListener> textSizeListeners;

    private TextWatcher textWatcher = new AutofitTextWatcher();
    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();


    public static AutofitHelper attach(TextView view, AttributeSet attributeSet, int defStyle) {
        AutofitHelper helper = new AutofitHelper(view);

        boolean sizeToFit = true;

        if (attributeSet != null) {
            Context context = view.getContext();
            // The current defaults are passed to the attribute lookups, so unset attributes keep
            // them; the int cast truncates, e.g. 8 × 1.3 = 10.4 px becomes 10 px.
            int defaultMinTextSize = (int) helper.getMinTextSize();
            float defaultPrecision = helper.getPrecision();

            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    R.styleable.AutofitTextView, defStyle, 0);
            sizeToFit = typedArray.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            // getDimensionPixelSize already yields pixels, which is why the value is passed on
            // with COMPLEX_UNIT_PX.
            int minTextSize = typedArray.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, defaultMinTextSize);
            float precision = typedArray.getFloat(R.styleable.AutofitTextView_precision, defaultPrecision);
            //recycle the TypedArray object so that it can be used later
            typedArray.recycle();

            // Each setter refits immediately when its value changes, whether or not fitting is
            // enabled yet.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    .setPrecision(precision);
        }

        // Defaults to true without attributes; because the field starts false, true registers the
        // listeners and refits, while false changes nothing.
        helper.setSizeToFit(sizeToFit);
        return helper;
    }

    private AutofitHelper(TextView textView) {
        // scaledDensity converts sp to px, so the default minimum is 8 sp expressed in pixels.
        float scaledDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;

        this.textView = textView;
        this.paint = new TextPaint();
        // The view's current size in pixels becomes both the size restored when fitting is
        // disabled and the upper bound of the search.
        setOriginalTextSizeInternal(textView.getTextSize());
        // Read once here; later changes to the view's line limit only take effect through
        // setMaxLines.
        this.maxLines = getEffectiveMaxLines(textView);
        this.minTextSize = 8 * scaledDensity;
        this.maxTextSize = originalTextSize;
        // The search stops once its range is narrower than this many pixels.
        this.precision = 0.5f;
    }

    public AutofitHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (textSizeListeners == null) {
            textSizeListeners = new ArrayList<>();
        }

        textSizeListeners.add(listener);
        return this;
    }

    public float getPrecision() {
        return precision;
    }

    public AutofitHelper setPrecision(float precision) {
        // Only a changed value triggers a refit, so repeated identical calls cost nothing.
        if (this.precision != precision) {
            this.precision = precision;
            refitText();
        }

        return this;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public AutofitHelper setMinTextSize(int unit, float size) {
        Context context = textView.getContext();
        // Falls back to system display metrics when the view has no context.
        Resources resources = Resources.getSystem();
        if (context != null) {
            resources = context.getResources();
        }
        // Converted to pixels before storing, e.g. 10 sp at scaledDensity 2 becomes 20 px.
        setMinTextSizeInternal(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
        return this;
    }

    private void setMinTextSizeInternal(float minTextSinze) {
        if (minTextSinze != this.minTextSize) {
            this.minTextSize = minTextSinze;
            refitText();
        }
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public AutofitHelper setMaxTextSize(float size) {
        // A bare float is taken as sp, so setMaxTextSize(20) at scaledDensity 2 stores 40 px.
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public AutofitHelper setMaxTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources resources = Resources.getSystem();

        if (context != null) {
            resources = context.getResources();
        }

        setMaxTextSizeInternal(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
        return this;
    }

    private void setMaxTextSizeInternal(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;
            refitText();
        }
    }

    public AutofitHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            refitText();
        }

        return this;
    }

    public AutofitHelper setSizeToFit(boolean sizeToFit) {
        if (this.sizeToFit != sizeToFit) {
            this.sizeToFit = sizeToFit;

            // Enabling refits right away; later refits come from text edits and layout changes.
            if (this.sizeToFit) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                refitText();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                // Restores the size captured at construction or through setOriginalTextSize, in
                // pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }

        return this;
    }

    public void setOriginalTextSize(int unit, float size) {
        if (resizing) {
            //if this method is invoked while resizing the text
            //ignore it
            return;
        }

        Context context = textView.getContext();
        Resources resources = Resources.getSystem();
        if (context != null) {
            resources = context.getResources();
        }

        // Only stores the value; no refit happens until the next trigger.
        setOriginalTextSizeInternal(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
    }

    private void setOriginalTextSizeInternal(float originalTextSize) {
        if (this.originalTextSize != originalTextSize) {
            this.originalTextSize = originalTextSize;
        }
    }

    private static int getEffectiveMaxLines(TextView textView) {
        TransformationMethod method = textView.getTransformationMethod();
        boolean isSingleLine = method != null
                && method instanceof SingleLineTransformationMethod;

        if (isSingleLine) {
            return 1;
        } else if (Build.VERSION.SDK_INT >= 16) {
            return textView.getMaxLines();
        } else {
            return -1;
        }
    }

    private static void applyAutofit(TextView textView, TextPaint paint,
                                     float minTextSize, float maxTextSize, int maxLines,float precision) {

        // A limit of zero or below, or Integer.MAX_VALUE, counts as no line limit, so the text
        // size is left untouched.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return;
        }

        // Before the first layout the width is zero and nothing is done; the layout listener
        // refits once a width exists.
        int widthLimit = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        if (widthLimit <= 0) {
            return;
        }

        float bestSize = maxTextSize;
        CharSequence text = textView.getText();
        TransformationMethod method = textView.getTransformationMethod();
        // The transformation is applied so the measurement sees the text as drawn rather than the
        // raw text.
        if (method != null) {
            text = method.getTransformation(text, textView);
        }

        Context context = textView.getContext();
        Resources resources = Resources.getSystem();
        if (context != null) {

            resources = context.getResources();
        }

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A scratch paint copies the view's typeface and other settings, so measuring never
        // changes the view's own paint.
        paint.set(textView.getPaint());
        paint.setTextSize(bestSize);

        // The search only runs when the text overflows at maxTextSize: by measured width for a
        // single line, or else by StaticLayout line count. Otherwise bestSize stays maxTextSize,
        // so shrunk text grows back to the cap once it fits again.
        if ((maxLines == 1 && paint.measureText(text, 0, text.length()) > widthLimit) || countLinesAtSize(text, paint, bestSize, widthLimit, displayMetrics) > maxLines) {
            // The search covers 0 up to maxTextSize.
            bestSize = findBestTextSize(text, paint, widthLimit, maxLines, 0, bestSize, precision, displayMetrics);
        }

        // The minimum wins over the search result, so text may still overflow at the minimum size.
        if (bestSize < minTextSize) {
            bestSize = minTextSize;
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestSize);
    }

    // binary search between lo and hi for the largest size that fits the width and line limit
    private static float findBestTextSize(CharSequence text, TextPaint paint,
                                          float requestWidth, int maxLines,
                                          float lo, float hi, float precision,
                                          DisplayMetrics displayMetrics) {
        // Example: lo 0 and hi 40 give mid 20; too many lines narrows to [0, 20], too few lines
        // narrows to [20, 40].
        float mid = (lo + hi) / 2;
        int bestLineCount = 1;
        float bounds;

        StaticLayout layout = null;
        // applyDimension with COMPLEX_UNIT_PX returns mid unchanged, because mid is already in
        // pixels.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));

        // A single-line search builds no layout; bestLineCount stays 1, which equals maxLines, so
        // only the width branch decides.
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) requestWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

            bestLineCount = layout.getLineCount();
        }

        // Too many lines means the size is too large; once the range is under precision, lo is
        // returned instead of recursing further.
        if (bestLineCount > maxLines) {
            bounds = (hi - lo) < precision ? lo : findBestTextSize(
                    text, paint, requestWidth, maxLines, lo, mid, precision, displayMetrics);
        } else if (bestLineCount < maxLines) {
            bounds = findBestTextSize(
                    text, paint, requestWidth, maxLines, mid, hi, precision, displayMetrics);
        } else {
            // When the line count matches the limit, the widest line decides whether to shrink or
            // grow.
            float maxLineWidth = 0;
            if (maxLines == 1) {
                maxLineWidth = paint.measureText(text, 0, text.length());
            } else {
                for (int i = 0; i < bestLineCount; i++) {
                    if (layout.getLineWidth(i) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(i);
                    }
                }
            }

            // Once the range is under precision (0.5 px by default), the lower bound is returned,
            // so the result errs small rather than overflowing.
            if ((hi - lo) < precision) {
                bounds = lo;
            } else if (maxLineWidth > requestWidth) {
                bounds = findBestTextSize(
                        text, paint, requestWidth, maxLines, lo, mid, precision, displayMetrics);
            } else if (maxLineWidth < requestWidth) {
                bounds = findBestTextSize(
                        text, paint, requestWidth, maxLines, mid, hi, precision, displayMetrics);
            } else {
                // An exact width match ends the search at mid.
                bounds = mid;
            }

        }

        return bounds;
    }

    private static int countLinesAtSize(CharSequence text, TextPaint paint,
                                        float textSize, float requestWidth,
                                        DisplayMetrics displayMetrics) {
        // Same pixel passthrough as in the search, so the count is taken at exactly textSize
        // pixels.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics));
        // The layout uses the same spacing and padding arguments as the search, so both count
        // lines the same way.
        StaticLayout layout = new StaticLayout(text, paint, (int) requestWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        return layout.getLineCount();
    }

    private void notifyListeners(float textSize, float oldTextSize) {
        // The reference is copied to a local before the null check and the loop.
        ArrayList<OnTextSizeChangeListener> listeners = textSizeListeners;
        if (listeners == null) {
            return;
        }

        for (OnTextSizeChangeListener listener : listeners) {
            listener.onTextSizeChanged(textSize, oldTextSize);
        }
    }

    private void refitText() {
        // Captured before fitting so listeners receive both the new and the old size.
        float originalTextSize = textView.getTextSize();

        resizing = true;
        applyAutofit(textView, paint, minTextSize, maxTextSize, maxLines, precision);
        resizing = false;

        float newTextSize = textView.getTextSize();
        // Listeners are only notified when fitting actually changed the size.
        if (newTextSize != originalTextSize) {
            notifyListeners(newTextSize, originalTextSize);
        }
    }

    /**
     * Only onTextChanged reacts, so each edit triggers one refit.
     */
    class AutofitTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refitText();
        }

    }

    class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Any layout change, including a new width, triggers a refit; this also covers the
            // first layout, when the width first becomes non-zero.
            refitText();
        }

    }

}
