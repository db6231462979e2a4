/*
 * Builds a GIF panel on top of PanelBase. Once the base constructor has set up rootView, it backs
 * the gif grid with a GifAdapter over the RecentGifs list, gives the adapter an empty panel
 * listener and asks the grid to redraw.
 */
package com.alnemex;

import android.content.Context;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

public class GifPanel extends PanelBase implements GifCallback {

	GifAdapter adapter;
	private boolean gifEnabled = false;

	public GifPanel(Context context, String[] langCodes, GifCallback callback,
			PanelView panelview, boolean gifEnabled) {
		super(context,langCodes, callback,panelview,gifEnabled);
		this.gifEnabled = gifEnabled;
		// RecentGifs is one instance per process, so this panel shares the list that other callers
		// edit and save.
		RecentGifs recentGifs = RecentGifs.getInstance(rootView.getContext());
		adapter = new GifAdapter(rootView.getContext(), recentGifs);
		GridView grid = (GridView)rootView.findViewById(R.id.gif_GridView);
		grid.setAdapter(adapter);
		adapter.setPanelListener(new PanelBase.PanelListener() {

		});

		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

}
