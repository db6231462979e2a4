/*
 * Wraps a PanelView for an input view. The constructor builds the panel with the current shown
 * flag, setShown pushes each new value to it through refresh, and resume, pause and getView pass
 * straight through to the panel. init attaches empty listener instances to the panel.
 */
package com.alnemex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

public class GifKeyboardHelper {

	PanelView panel;
	InputConnection inputConnection;
	Context context;
	View view;
	boolean shown = false;
	public GifKeyboardHelper(Context c,View inputView){
		this.context = c;
		this.view = inputView;
		panel = new PanelView(view, context,shown);
	}
	private void refresh() {
		panel.setShown(shown);
	}
	public View getView() {
		return panel.getView();
	}
	public void setInputConnection(InputConnection ic){
		this.inputConnection = ic;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
		refresh();
	}
	public void resume() {
		panel.resume();
	}

	public void pause() {
		panel.pause();
	}

	public void init() {
		panel.setPanelListener(new PanelBase.PanelListener() {

		});

		panel.setPanelViewListener(new PanelView.PanelViewListener() {

		});
	}
}
