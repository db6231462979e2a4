/*
 * Recents grid: builds the base grid, then points it at the shared RecentEmotiList. As an
 * OnEmoticonPickListener it also provides onEmoticonPicked, which moves a picked emoticon to the
 * front of that list and refreshes this grid without saving to preferences. Its own taps call only
 * the panel listener, so a pick is recorded only by a grid that was given this object as its pick
 * listener.
 */
package com.cyretro;

import android.content.Context;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

public class RecentEmoticonGridView extends EmoticonGridView implements OnEmoticonPickListener {

	EmoticonAdapter recentAdapter;

	private boolean barEnabled = false;

	public RecentEmoticonGridView(Context context, String[] emoticons,
			OnEmoticonPickListener pickListener, EmoticonPanel panel, boolean barEnabled) {

		super(context, emoticons, pickListener, panel, barEnabled);
		
		this.barEnabled = barEnabled;

		RecentEmotiList recents = RecentEmotiList.getInstance(rootView.getContext());
		// The adapter holds the singleton itself, so an addToFront from onEmoticonPicked shows up
		// after notifyDataSetChanged.
		recentAdapter = new EmoticonAdapter(rootView.getContext(), recents);
		((GridView) rootView.findViewById(R.id.Emoti_GridView))
				.setAdapter(recentAdapter);
		recentAdapter.setOnEmoticonClickListener(new OnEmoticonClickListener() {

			@Override
			public void onEmoticonClick(String emoticon) {
				if (panel.emoticonClickListener != null) {
					panel.emoticonClickListener.onEmoticonClick(emoticon);
				}
			}
		});

		if (recentAdapter != null) {
			recentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onEmoticonPicked(Context context, String emoticon) {
		RecentEmotiList recents = RecentEmotiList.getInstance(context);

		// Example: with recents [":)", ";)"], picking ";)" gives [";)", ":)"], and picking ":D"
		// then gives [":D", ";)", ":)"].
		recents.addToFront(emoticon);

		if (recentAdapter != null) {
			recentAdapter.notifyDataSetChanged();
		}

	}

}
