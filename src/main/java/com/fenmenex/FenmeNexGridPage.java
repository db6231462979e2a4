/*
 * Builds one page of the art popup: it inflates a grid layout and fills it with the given strings
 * through a FenmeNexAdapter. A null array falls back to EmojiCategories.christmas. A tapped string
 * goes first to the popup's listener, which commits it as text, and then to the select listener,
 * which in FenmeNexPopup records it as recent.
 */
package com.fenmenex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

public class FenmeNexGridPage {


	String[] emojis;
	EmojiSelectListener selectListener;
	/**
	 * Read directly by the pager adapter, which adds this view to the ViewPager.
	 */
	public View view;
	FenmeNexPopup popup;

	public interface OnFenmeNexListener {
		public void onArtSelected(String s);
	}

	private boolean expanded = false;

	public FenmeNexGridPage(Context context,  String[] emojis, EmojiSelectListener selectListener, FenmeNexPopup popup, boolean useRecents) {
		// Any exception during construction is caught. The page then keeps whatever view was
		// inflated, possibly null, and may have no adapter.
		try{

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.popup = popup;
			view = inflater.inflate(R.layout.fenmenex_grid, null);
			this.setSelectListener(selectListener);


			GridView gv = (GridView) view.findViewById(R.id.Fenmenex_GridView);
			this.emojis = emojis == null ? EmojiCategories.christmas : emojis;

			// If christmas is null as well, Arrays.asList throws here and the catch below takes
			// over.
			ArrayList<String> list = new ArrayList<String>(Arrays.asList(this.emojis));
			FenmeNexAdapter adapter = new FenmeNexAdapter(view.getContext(), list);
			adapter.setListener(new OnFenmeNexListener() {
				public void onArtSelected(String s) {

					// The popup's listener is read at click time, so a listener set after the page
					// was built still receives the click.
					if (FenmeNexGridPage.this.popup.listener != null) {

						FenmeNexGridPage.this.popup.listener.onArtSelected(s);
					}

					if (FenmeNexGridPage.this.selectListener != null) {

						FenmeNexGridPage.this.selectListener.onEmojiSelected(view.getContext(), s);
					}
				}

			});

			gv.setAdapter(adapter);
		
		}
	catch(Exception e)
	{
		
	}
	}


	private void setSelectListener(EmojiSelectListener selectListener) {
		this.selectListener = selectListener;
	}
}
