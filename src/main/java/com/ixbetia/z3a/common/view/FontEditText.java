/*
 * EditText that sets the typeface FontManager2 returns for the XML "font" index. It then uses
 * reflection to point the private cursor-drawable field at R.drawable.color_cursor. findField
 * locates that field by climbing the class hierarchy, and any failure in that step only prints a
 * stack trace.
 */
package com.ixbetia.z3a.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ixbetia.commonui.R;

import java.lang.reflect.Field;

import unnamed.AppLogger;
import unnamed.FontManager2;

public class FontEditText extends EditText {

	/**
	 * There are no attributes here, so neither the font nor the cursor drawable is set.
	 */
	public FontEditText(Context context) {
		super(context);
	}
	
	public FontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyFont(attrs);
	}

	public FontEditText(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyFont(attrs);
	}

	private void applyFont(AttributeSet attrs) {

		if (!isInEditMode()) {
			int typeFaceIndex = attrs.getAttributeIntValue(
					"http://schemas.android.com/apk/res-auto", "font", 0);
			getPaint().setTypeface(
					FontManager2.getInstance().getTypeface(getContext(),
							typeFaceIndex));
			// The field receives a resource id, not a drawable. Any failure to find or write it is
			// caught so that construction still succeeds, including the exception from a null
			// returned by findField.
			try {
				Field f = findField(this, "mCursorDrawableRes");
				f.setAccessible(true);
				f.set(this, R.drawable.color_cursor);	
	
			} catch (Exception ignored) {
				ignored.printStackTrace();
			}
		}

	}
	
	
    /**
     * Get a field in an object by using reflection
     *
     * @param ref The object that contains the required field
     * @param name Name of the field that needs to be retrieved
     * @return {@link Field}
     */
    @SuppressWarnings("rawtypes")
	public Field findField(Object ref, String name) {

        // The search starts at the runtime class, so subclasses of FontEditText are searched
        // before the framework classes.
        Class clazz = ref.getClass();

        // Object itself is never searched, and null is returned if no class below it declares the
        // name.
        while (clazz != java.lang.Object.class) {
            // Loop all the super classes
            try {
                Field field = clazz.getDeclaredField(name);
                return field;
            } catch (Exception e) {
            	// getDeclaredField sees only fields declared by that exact class, so each miss is
            	// logged and the search moves one superclass up.
            	AppLogger.logDebugFormat("FontEditText", "[getDeclaredField] fail to get field %s", name);
            	clazz = clazz.getSuperclass();
            }
        }

        return null;
    }
}
