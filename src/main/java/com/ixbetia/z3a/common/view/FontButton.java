/*
 * Button that, when inflated from XML, reads an integer "font" attribute from the app's resource
 * namespace and sets the typeface FontManager2 returns for that index on its paint.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.FontManager2;

public class FontButton extends Button {

	/**
	 * Buttons created in code skip applyFont and keep the default typeface.
	 */
	public FontButton(Context context) {
		super(context);
	}
	
	public FontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public FontButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(attrs);
	}
	
	private void applyFont(AttributeSet attrs) {

		// This is skipped in the layout-editor preview, and a missing "font" attribute reads as
		// index 0.
		if (!isInEditMode()) {
			int typeFaceIndex = attrs.getAttributeIntValue(
					"http://schemas.android.com/apk/res-auto", "font", 0);
			getPaint().setTypeface(
					FontManager2.getInstance().getTypeface(getContext(),
							typeFaceIndex));
		}

	}
}
