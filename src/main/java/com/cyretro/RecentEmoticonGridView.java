package com.cyretro;

import android.content.Context;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

/**
 * Grid that shows the shared RecentEmotiList in place of the passed set.
 */
public class RecentEmoticonGridView extends EmoticonGridView implements OnEmoticonPickListener {

	EmoticonAdapter adapter3;

	private boolean enabled3 = false;

	public RecentEmoticonGridView(Context context, String[] paramNameValues,
			OnEmoticonPickListener onEmotiPickListener, EmoticonPanel panel, boolean barEnabled) {

		super(context, paramNameValues, onEmotiPickListener, panel, barEnabled);
		
		this.enabled3 = barEnabled;

		RecentEmotiList rl = RecentEmotiList.getInstance(rootView.getContext());
		// Replaces the superclass adapter, so these clicks reach only the panel listener and not
		// onEmoticonPicked.
		adapter3 = new EmoticonAdapter(rootView.getContext(), rl);
		((GridView) rootView.findViewById(R.id.Emoti_GridView))
				.setAdapter(adapter3);
		adapter3.setOnEmoticonClickListener(new OnEmoticonClickListener() {

			@Override
			public void onEmoticonClick(String paramInt) {
				if (panel.emoticonClickListener != null) {
					panel.emoticonClickListener.onEmoticonClick(paramInt);
				}
			}
		});

		if (adapter3 != null) {
			adapter3.notifyDataSetChanged();
		}
	}

	@Override
	public void onEmoticonPicked(Context paramInt1, String paramInt2) {
		RecentEmotiList rl = RecentEmotiList.getInstance(paramInt1);

		// Moves the pick to the front and refreshes. Nothing is saved until saveToPrefs is called.
		rl.addToFront(paramInt2);

		if (adapter3 != null) {
			adapter3.notifyDataSetChanged();
		}

	}

}
