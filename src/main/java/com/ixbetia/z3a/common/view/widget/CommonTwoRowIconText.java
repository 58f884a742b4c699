/*
 * Builds a vertically stacked, centred widget with an icon, an optional title and a content line,
 * styled from XML attributes. The constructor first reads every attribute into fields and then
 * inflates the child layout into itself. onFinishInflate then looks up the three children and
 * applies the stored values, so the fields must be set before it runs. Later setters update both
 * the stored text and the child view. Icons can come from a resource id, or from a URL through
 * Picasso with a rounding or circle-crop transformation.
 */
package com.ixbetia.z3a.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbetia.commonui.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.CircleCropTransformation;
import unnamed.DimenUtils;
import unnamed.RoundTransformation;
import unnamed.StringUtils;

public class CommonTwoRowIconText extends LinearLayout {

    private ImageView iconView;
    private FontTextView titleView;
    private FontTextView contentView;

    private int iconResId;

    private int iconWidth;
    private int iconHeight;

    private int titleTextColor;
    /**
     * Only a starting value; parseAttributes always overwrites it, and falls back to fully opaque
     * 1.0 when the attribute is absent.
     */
    private float titleAlpha = 0.0f;
    private int titleTextSize;
    private String titleText;

    private int contentTextColor;
    private float contentAlpha = 0.0f;
    private int contentTextSize;
    private String contentText;

    private String iconUrl;

    private boolean showInnerTitle;

    public CommonTwoRowIconText(Context context) {
        this(context, null);
        // A view built in code gets no XML inflation callback, so onFinishInflate is called here
        // to bind the children that the delegated constructor inflated.
        onFinishInflate();
    }

    public CommonTwoRowIconText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Attributes are read before inflating because onFinishInflate reads these fields to style
        // the children.
        parseAttributes(context, attrs);

        inflate(context, R.layout.include_two_row_icon, this);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CommonTwoRowIconText);

        titleTextSize = typedArray.getDimensionPixelSize(
                R.styleable.CommonTwoRowIconText_ctrit_titleTextSize,
                DimenUtils.dpToPx(context, 10f));

        titleTextColor =
                typedArray.getColor(R.styleable.CommonTwoRowIconText_ctrit_titleTextColor,
                        Color.BLACK);

        titleText = typedArray.getString(R.styleable.CommonTwoRowIconText_ctrit_titleText);

        titleAlpha = typedArray.getFloat(R.styleable.CommonTwoRowIconText_ctrit_titleAlpha, 1.0f);

        contentTextSize = typedArray.getDimensionPixelSize(
                R.styleable.CommonTwoRowIconText_ctrit_contentTextSize,
                DimenUtils.dpToPx(context, 10f));

        contentTextColor =
                typedArray.getColor(R.styleable.CommonTwoRowIconText_ctrit_contentTextColor,
                        Color.BLACK);

        contentText =
                typedArray.getString(R.styleable.CommonTwoRowIconText_ctrit_contentText);

        // Only a non-empty title is capitalised, so a missing attribute leaves titleText null and
        // it is never passed to firstLetterUpper.
        if (!TextUtils.isEmpty(titleText)) {
            titleText = StringUtils.firstLetterUpper(titleText);
        }

        contentAlpha =
                typedArray.getFloat(R.styleable.CommonTwoRowIconText_ctrit_contentAlpha, 1.0f);

        iconWidth = typedArray.getDimensionPixelOffset(
                R.styleable.CommonTwoRowIconText_ctrit_iconWidth,
                DimenUtils.dpToPx(context, 50f));

        iconHeight = typedArray.getDimensionPixelOffset(
                R.styleable.CommonTwoRowIconText_ctrit_iconHeight,
                DimenUtils.dpToPx(context, 50f));

        iconResId = typedArray.getResourceId(
                R.styleable.CommonTwoRowIconText_ctrit_iconSrc, 0);

        // Defaults to true, so the title row shows unless the attribute turns it off.
        showInnerTitle = typedArray.getBoolean(
                R.styleable.CommonTwoRowIconText_ctrit_showInnerTitle, true);

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        iconView = (ImageView) findViewById(R.id.iv_title);
        // The attribute size, 50dp by 50dp by default, replaces whatever size the inflated layout
        // declared for the icon.
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.width = iconWidth;
        params.height = iconHeight;
        iconView.setLayoutParams(params);

        // A zero id means no ctrit_iconSrc was given, so nothing is loaded and the layout's own
        // drawable stays.
        if (iconResId != 0) {
            Picasso.with(getContext())
                    .load(iconResId)
                    .into(iconView);
        }

        titleView = (FontTextView) findViewById(R.id.ftv_title);
        // GONE removes the title from layout entirely; size, colour, text and alpha are applied
        // only in the visible branch.
        if (showInnerTitle) {
            titleView.setVisibility(VISIBLE);
            // Attribute sizes are already pixels, so COMPLEX_UNIT_PX keeps them from being scaled
            // again as sp.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            titleView.setTextColor(titleTextColor);
            titleView.setText(titleText);
            titleView.setAlpha(titleAlpha);
        } else {
            titleView.setVisibility(GONE);
        }

        contentView = (FontTextView) findViewById(R.id.ftv_content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        contentView.setTextColor(contentTextColor);
        contentView.setText(contentText);
        contentView.setAlpha(contentAlpha);
    }

    public void setTitleText(String titleText) {
        this.titleText = StringUtils.firstLetterUpper(titleText);
        titleView.setText(this.titleText);
    }

    /**
     * Unlike setTitleText, capitalising is optional here; with upper false the text is shown
     * exactly as passed.
     */
    public void setTitleTextTranslated(String titleText, boolean upper) {
        this.titleText = titleText;
        if (upper) {
            this.titleText = StringUtils.firstLetterUpper(titleText);
        }
        titleView.setText(this.titleText);
    }

    public void setContentTextTranslated(String contentText, boolean replaceTitle) {
        this.contentText = contentText;
        contentView.setText(contentText);

        // With replaceTitle the same text also becomes the title, going through setTitleText,
        // which capitalises its first letter.
        if (replaceTitle) {
            setTitleText(StringUtils.firstLetterUpper(contentText));
        }
    }

    public void setTitleTextVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    /**
     * Sets the drawable directly instead of through Picasso, and leaves iconUrl as it was.
     */
    public void setIcon(int iconResId) {
        this.iconResId = iconResId;
        iconView.setImageResource(iconResId);
    }

    public void setIcon(String iconUrl) {
        this.iconUrl = iconUrl;
        // A null or empty URL loads nothing, so the previous image stays, but iconUrl is still
        // overwritten.
        if (!TextUtils.isEmpty(iconUrl)) {
            Picasso.with(getContext())
                    .load(iconUrl)
                    .transform(new RoundTransformation())
                    .into(iconView);
        }
    }

    /**
     * Works like setIcon(String) but crops to a circle; the passed context goes to the
     * transformation, while Picasso uses the view's own context.
     */
    public void setIconUrl(Context context, String iconUrl) {
        this.iconUrl = iconUrl;
        if (!TextUtils.isEmpty(iconUrl)) {
            Picasso.with(getContext())
                    .load(iconUrl)
                    .transform(new CircleCropTransformation(context))
                    .into(iconView);
        }
    }

    /**
     * These getters return the bound children, which stay null until onFinishInflate has run.
     */
    public TextView getTextViewTitle() {
        return titleView;
    }

    public TextView getTextViewContent() {
        return contentView;
    }

    public ImageView getIconView() {
        return iconView;
    }
}
