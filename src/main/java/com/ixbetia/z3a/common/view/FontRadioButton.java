/*
 * RadioButton that reads the integer "font" attribute from the app's resource namespace and sets
 * the matching FontManager2 typeface on its paint.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import unnamed.FontManager2;

/**
 * Only the XML constructors exist, so the font is applied to every instance unless it is shown in
 * edit mode.
 */
public class FontRadioButton extends RadioButton {

	public FontRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public FontRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(attrs);
	}
	
	private void applyFont(AttributeSet attrs) {

		if (!isInEditMode()) {
			// A missing attribute reads as index 0.
			int typeFaceIndex = attrs.getAttributeIntValue(
					"http://schemas.android.com/apk/res-auto", "font", 0);
			getPaint().setTypeface(
					FontManager2.getInstance().getTypeface(getContext(),
							typeFaceIndex));
		}

	}
}
