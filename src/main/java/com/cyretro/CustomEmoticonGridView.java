/*
 * Builds the base emoticon grid, then swaps its adapter for one backed by the shared
 * CustomEmotiList, so the grid shows the saved custom emoticons. Taps reach only the panel's click
 * listener; the pick listener is not called for this adapter.
 */
package com.cyretro;

import android.content.Context;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

public class CustomEmoticonGridView extends EmoticonGridView   {

	EmoticonAdapter customAdapter;

	private boolean barEnabled = false;

	public CustomEmoticonGridView(Context context, String[] emoticons,
			OnEmoticonPickListener pickListener, EmoticonPanel panel, boolean barEnabled) {

		super(context, emoticons, pickListener, panel, barEnabled);

		this.barEnabled = barEnabled;

		// getInstance returns the already-built list when one exists, so edits made through it
		// elsewhere appear here after a refresh.
		CustomEmotiList customList = CustomEmotiList.getInstance(rootView.getContext());
		customAdapter = new EmoticonAdapter(rootView.getContext(), customList);
		((GridView) rootView.findViewById(R.id.Emoti_GridView)).setAdapter(customAdapter);

		customAdapter.setOnEmoticonClickListener(new OnEmoticonClickListener() {

			@Override
			public void onEmoticonClick(String emoticon) {
				// The panel listener is read at tap time, so one set on the panel after
				// construction still receives taps.
				if (panel.emoticonClickListener != null) {
					panel.emoticonClickListener.onEmoticonClick(emoticon);
				}
			}
		});
		if (customAdapter != null) {
			customAdapter.notifyDataSetChanged();
		}
	}

}
