/*
 * TextView that applies a thin font loaded from the app's assets in each constructor, skipping it
 * in the layout editor, where isInEditMode is true.
 */
package com.briretra.odiakeyboard;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class KeypadSettingsTextView  extends TextView {

	public KeypadSettingsTextView(Context context) {
		super(context);
		applyTypeface();
	}

	public KeypadSettingsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyTypeface();
	}

	public KeypadSettingsTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyTypeface();
	}


	/**
	 * Builds a new Typeface from the asset on every call, so each view instance reads the font
	 * file again.
	 */
	private void applyTypeface() {
		if(!isInEditMode()) {
			Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/HelveticaNeue-Thin.otf");
			setTypeface(typeface);
		}
	}
}
