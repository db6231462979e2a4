/*
 * Inflates the emoticon_grid layout and fills its GridView from a fixed emoticon array,
 * EmoticonSets.DEFAULT when none is given, exposing the inflated view as rootView for a panel to
 * host. A tap goes first to the panel's emoticonClickListener and then to the pick listener
 * together with the grid's context, so a receiver such as a recents list can record the choice.
 * Subclasses reuse rootView and replace the adapter.
 */
package com.cyretro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EmoticonGridView {
	public View rootView;
	String[] emoticons;
	OnEmoticonPickListener pickListener;
	EmoticonAdapter adapter;
	private boolean enabled = false;
	EmoticonPanel panel;

	public EmoticonGridView(Context context, String[] emoticons, OnEmoticonPickListener listener,
			EmoticonPanel panel, boolean enabled) {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.panel = panel;
		// Inflated without a parent, so whoever hosts rootView must add it to a container.
		rootView = inflater.inflate(R.layout.emoticon_grid, null);
		setPickListener(listener);

		GridView gridview = (GridView) rootView.findViewById(R.id.Emoti_GridView);
		this.emoticons = (emoticons == null ? EmoticonSets.DEFAULT : emoticons);
		// Copied into a modifiable ArrayList because Arrays.asList returns a fixed-size view over
		// the array.
		ArrayList<String> list = new ArrayList<String>(Arrays.asList(this.emoticons));
		adapter = new EmoticonAdapter(rootView.getContext(), list);
		adapter.setOnEmoticonClickListener(new OnEmoticonClickListener() {

			@Override
			public void onEmoticonClick(String emoticon) {

				// Both listeners are read at tap time, so they can be set or replaced after
				// construction; each is skipped while null.
				if (EmoticonGridView.this.panel.emoticonClickListener != null) {
					EmoticonGridView.this.panel.emoticonClickListener.onEmoticonClick(emoticon);
				}
				if (EmoticonGridView.this.pickListener != null) {
					EmoticonGridView.this.pickListener.onEmoticonPicked(
							EmoticonGridView.this.rootView.getContext(), emoticon);
				}
			}
		});

		gridview.setAdapter(adapter);
	}

	private void setPickListener(OnEmoticonPickListener listener) {
		this.pickListener = listener;
	}

	/**
	 * Callback type shared by EmoticonAdapter, the grids and the panel; it receives the tapped
	 * string.
	 */
	public interface OnEmoticonClickListener {
		public void onEmoticonClick(String smiley);
	}
}
