/*
 * TextView that sets its paint typeface from the XML "font" index through FontManager2, turning a
 * missing or zero index into 5. It also underlines the text when the "underline" attribute is
 * true.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontManager2;

public class FontTextView extends TextView {

	public FontTextView(Context context) {
		super(context);
	}
	
	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(attrs);
	}
	
	private void applyFont(AttributeSet attrs) {

		if (!isInEditMode()) {
			int typeFaceIndex = attrs.getAttributeIntValue(
					"http://schemas.android.com/apk/res-auto", "font", 0);
			// Index 0 can never reach FontManager2 from here, because an explicit 0 cannot be told
			// apart from a missing attribute.
			if (0 == typeFaceIndex) {
				typeFaceIndex = 5;
			}
			getPaint().setTypeface(
					FontManager2.getInstance().getTypeface(getContext(),
							typeFaceIndex));
			
			boolean underlineIndex = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "underline", false);
			if(underlineIndex){
				// setFlags replaces every paint flag with the underline flag alone, which clears
				// anti-aliasing, so the next line switches it back on.
				getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				getPaint().setAntiAlias(true);
			}
		}

	}

	/**
	 * This only delegates to TextView, so behaviour is unchanged.
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}
	
	
}
