/*
 * Inflates the gif_grid layout once, in the constructor, into rootView. It keeps the other
 * constructor arguments in fields and reads none of them here.
 */
package com.alnemex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.briretra.odiakeyboard.R;

/**
 * One page of the GIF panel: inflates the grid page into rootView.
 */
public class PanelBase {

	public interface PanelListener {
	}

	public View rootView;
	String[] langCodes;
	GifCallback callback;
	PanelView panelView;
	boolean enabled;

	public PanelBase(Context context, String[] langCodes, GifCallback callback, PanelView panelView, boolean enabled) {
		this.langCodes = langCodes;
		this.callback = callback;
		this.panelView = panelView;
		this.enabled = enabled;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent given, the root's layout parameters are not applied until the view is
		// attached.
		rootView = inflater.inflate(R.layout.gif_grid, null);
	}
}
