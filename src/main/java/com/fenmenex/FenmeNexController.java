/*
 * Connects the art popup to an editor's InputConnection, turning each selected art string into
 * committed text. setShown rebuilds the popup. attachListeners installs the commit handler and the
 * popup callback.
 */
package com.fenmenex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

public class FenmeNexController {
    Context context;
    View anchor;


    FenmeNexPopup popup;
    InputConnection inputConnection;

    boolean shown = false;

    public FenmeNexController(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        // The shown flag is passed as the popup's useRecents argument.
        this.popup = new FenmeNexPopup(anchor, context, shown);
    }

    private void refreshPopup() {
        popup.reload(shown);
    }

    public View getPopupView() {
        return popup.getContentRoot();
    }

    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        refreshPopup();
    }

    public void attachListeners() {
        popup.setListener(new FenmeNexGridPage.OnFenmeNexListener() {
            public void onArtSelected(String s) {
                if (inputConnection != null) {
                    // A null selection is dropped before anything reaches the editor.
                    if (s == null) return;
                    // A newCursorPosition of 1 puts the cursor just after the inserted text.
                    inputConnection.commitText(s, 1);
                }
            }
        });


        // PopupCallback declares no methods, so this is an empty implementation.
        popup.setPopupCallback(new FenmeNexPopup.PopupCallback() {
        });
    }
}
