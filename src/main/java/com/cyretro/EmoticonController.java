/*
 * Connects an EmoticonPanel to text input: the panel is built on the given root view, and once
 * attachListeners has run, a tapped emoticon is committed into whichever InputConnection was set
 * last. setEnabled pushes its flag to the panel's bar.
 */
package com.cyretro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

public class EmoticonController {

	Context context;
	EmoticonPanel panel;
	View rootView;
	InputConnection inputConnection;
	private boolean enabled = false;

	public EmoticonController(Context context, View rootView) {
		this.context = context;
		this.rootView = rootView;
		// enabled is still false at this point, so the panel starts with its bar off until
		// setEnabled is called.
		panel = new EmoticonPanel(rootView, context, enabled);
	}

	private void applyEnabled() {
		panel.setBarEnabled(enabled);
	}

	public View getView() {
		return panel.getView();
	}

	public void setInputConnection(InputConnection ic) {
		inputConnection = ic;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		applyEnabled();
	}

	public void attachListeners() {
		panel.setOnEmoticonClickListener(new EmoticonGridView.OnEmoticonClickListener() {

			@Override
			public void onEmoticonClick(String emoticon) {
				// Taps before setInputConnection, or after it was given null, are dropped.
				if (inputConnection != null) {
					if (emoticon == null) {
						return;
					}
					// A newCursorPosition of 1 leaves the cursor just after the inserted emoticon.
					inputConnection.commitText(emoticon, 1);
				}
			}
		});

		panel.setPanelListener(new EmoticonPanel.EmoticonPanelListener() {
		});

	}
}
