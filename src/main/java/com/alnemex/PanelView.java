/*
 * Wraps one GifPanel that the constructor builds and each setShown call builds anew, so a view
 * taken from getView before setShown belongs to the replaced panel. resume redraws the current
 * panel's grid, and pause writes the RecentGifs list to storage.
 */
package com.alnemex;

import android.content.Context;
import android.view.View;

/**
 * Holds the GIF panel's page for the keyboard: setShown rebuilds it, resume refreshes it and
 * pause saves the recents.
 */
public class PanelView {

	public interface PanelViewListener {
	}

	Context context;
	View anchorView;
	boolean shown;
	GifPanel gifPanel;
	PanelBase.PanelListener panelListener;
	PanelViewListener panelViewListener;

	public PanelView(View anchorView, Context context, boolean shown) {
		this.anchorView = anchorView;
		this.context = context;
		this.shown = shown;
		gifPanel = new GifPanel(context, null, null, this, shown);
	}

	public View getView() {
		return gifPanel.rootView;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
		// Callers must fetch getView again after this to show the new page.
		gifPanel = new GifPanel(context, null, null, this, shown);
	}

	public void resume() {
		gifPanel.adapter.notifyDataSetChanged();
	}

	public void pause() {
		RecentGifs.getInstance(context).save();
	}

	public void setPanelListener(PanelBase.PanelListener listener) {
		this.panelListener = listener;
	}

	public void setPanelViewListener(PanelViewListener listener) {
		this.panelViewListener = listener;
	}
}
