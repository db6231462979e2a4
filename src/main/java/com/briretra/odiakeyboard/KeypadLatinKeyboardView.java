/*
 * Keyboard view that sends code -100 to the action listener when the cancel key is long-pressed,
 * and otherwise passes long presses to the base class. The icon setters cast the current keyboard
 * to KeypadKeyboard and hand the drawable to it. Only the subtype setter invalidates the keys
 * afterwards.
 */
package com.briretra.odiakeyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.InputMethodSubtype;

public class KeypadLatinKeyboardView extends KeyboardView {
    Context context;
    private AppSettings settings;
    public KeypadLatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Holds the shared settings object for this context; only the two-argument constructor
        // sets it.
        settings = AppSettings.getInstance(context);
    }

    /**
     * This constructor leaves context and settings null.
     */
    public KeypadLatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
  protected boolean onLongPress(Keyboard.Key key) {
        // Logs every long press, including those passed on to the base class.
        Log.d("Longpressed","true");
        // A long press on the cancel key sends code -100 to the listener instead of the default
        // handling.
        if (key.codes[0] == Keyboard.KEYCODE_CANCEL){
            getOnKeyboardActionListener().onKey(-100, null);
            return true;
        }
        return super.onLongPress(key);
    }
    /**
     * Like the other setters, this throws ClassCastException unless the attached keyboard is a
     * KeypadKeyboard.
     */
    void setBackSpaceIcon(Drawable drawable) {
        ((KeypadKeyboard) getKeyboard()).setBackSpaceIcon(drawable);
    }
    void setCapsLockIcon(Drawable drawable) {
        ((KeypadKeyboard) getKeyboard()).setCapsLockIcon(drawable);
    }
    void setLanguageSwitchKeyIcon(Drawable drawable) {
        ((KeypadKeyboard) getKeyboard()).setLanguageSwitchIcon(drawable);
    }
    void setManglishIcon(Drawable drawable) {
        ((KeypadKeyboard) getKeyboard()).setLanguageSwitchIcon(drawable);
    }
    void setReturnIcon(Drawable drawable) {
        ((KeypadKeyboard) getKeyboard()).setReturnIcon(drawable);
    }
    void setSpaceIcon(Drawable drawable) {
        ((KeypadKeyboard) getKeyboard()).setSpaceIcon(drawable);
    }
    /**
     * Loads the drawable from the subtype's icon resource id and puts it on the space key, then
     * invalidates every key so the new icon appears without waiting for a redraw.
     */
    void setSubtypeOnSpaceKey(InputMethodSubtype subtype) {
        ((KeypadKeyboard) getKeyboard()).setSpaceIcon(getResources().getDrawable(subtype.getIconResId()));
        invalidateAllKeys();
    }
    void setSymbolsIcon(Drawable drawable) {
        ((KeypadKeyboard) getKeyboard()).setSymbolsIcon(drawable);
    }
}
