package com.cyretro;

import android.content.Context;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

/**
 * Grid that shows the shared CustomEmotiList in place of the passed set.
 */
public class CustomEmoticonGridView extends EmoticonGridView   {

	EmoticonAdapter adapter2;

	private boolean enabled2 = false;

	public CustomEmoticonGridView(Context context, String[] paramNameValues,
			OnEmoticonPickListener onEmotiPickListener, EmoticonPanel panel, boolean barEnabled) {

		super(context, paramNameValues, onEmotiPickListener, panel, barEnabled);

		this.enabled2 = barEnabled;

		CustomEmotiList rl = CustomEmotiList.getInstance(rootView.getContext());
		// Replaces the adapter set by the superclass. Clicks now reach only the panel listener,
		// never the pick listener.
		adapter2 = new EmoticonAdapter(rootView.getContext(), rl);
		((GridView) rootView.findViewById(R.id.Emoti_GridView)).setAdapter(adapter2);

		adapter2.setOnEmoticonClickListener(new OnEmoticonClickListener() {

			@Override
			public void onEmoticonClick(String paramInt) {
				if (panel.emoticonClickListener != null) {
					panel.emoticonClickListener.onEmoticonClick(paramInt);
				}
			}
		});
		if (adapter2 != null) {
			adapter2.notifyDataSetChanged();
		}
	}

}
