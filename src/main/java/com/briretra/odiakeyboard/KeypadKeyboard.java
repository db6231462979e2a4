package com.briretra.odiakeyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard from an xml layout whose special keys can take icons in place of their labels.
 */
public class KeypadKeyboard extends Keyboard {

	public KeypadKeyboard(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
	}

	/** Gives the key with this code the icon, which replaces its label. */
	private void setKeyIcon(int code, Drawable icon) {
		for (Key key : getKeys()) {
			// Only each key's first code is compared; every key with that code gets the icon.
			if (key.codes[0] == code) {
				key.icon = icon;
				// The label is cleared because KeyboardView draws a key's label instead of its
				// icon while one is set.
				key.label = null;
			}
		}
	}

	void setBackSpaceIcon(Drawable icon) {
		setKeyIcon(KEYCODE_DELETE, icon);
	}

	void setCapsLockIcon(Drawable icon) {
		setKeyIcon(KEYCODE_SHIFT, icon);
	}

	void setLanguageSwitchIcon(Drawable icon) {
		// -101 is the code the service handles as the language switch.
		setKeyIcon(-101, icon);
	}

	void setReturnIcon(Drawable icon) {
		// 10 is the newline code, which the service handles as Enter.
		setKeyIcon(10, icon);
	}

	void setSpaceIcon(Drawable icon) {
		// 32 is the space character.
		setKeyIcon(32, icon);
	}

	void setSymbolsIcon(Drawable icon) {
		setKeyIcon(KEYCODE_MODE_CHANGE, icon);
	}
}
