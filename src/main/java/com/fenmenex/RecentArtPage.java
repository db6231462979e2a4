/*
 * A grid page whose grid shows the RecentArtStore list. The superclass first builds a grid from
 * fallback data, and this constructor replaces that grid's adapter with one backed by the store.
 * Taps on recents go only to the popup's listener. Recording happens in onEmojiSelected, which
 * moves a string to the front and refreshes the grid.
 */
package com.fenmenex;

import android.content.Context;
import android.widget.GridView;

import com.briretra.odiakeyboard.R;

public class RecentArtPage extends FenmeNexGridPage  implements EmojiSelectListener{

	private  boolean useRecents;
	FenmeNexAdapter recentsAdapter;

	public RecentArtPage(Context context, String[] data, EmojiSelectListener selectListener, FenmeNexPopup popup, boolean useRecents) {
		super(context, data, selectListener, popup, useRecents);

		 this.useRecents=useRecents;
		
		RecentArtStore store = RecentArtStore.getInstance(view.getContext());
		// The store itself is the adapter's list, so later changes to it show after
		// notifyDataSetChanged.
		recentsAdapter = new FenmeNexAdapter(view.getContext(), store);
	    GridView gv = (GridView) view.findViewById(R.id.Fenmenex_GridView);
		gv.setAdapter(recentsAdapter);
		
		
		
		
		recentsAdapter.setListener(new OnFenmeNexListener()
		{
			public void onArtSelected(String s)
			{
			
				if (RecentArtPage.this.popup.listener!= null)
				{
					
					// The select listener is not called here, so picking from the recents page
					// does not reorder the list.
					RecentArtPage.this.popup.listener.onArtSelected(s);
				}
				
				
			}
			
		});
			
         
       if(recentsAdapter!=null)
		{
			
			recentsAdapter.notifyDataSetChanged();
		  
		}
		
	}

	@Override
	public void onEmojiSelected(Context ctx, String emojiCode) {
		RecentArtStore store = RecentArtStore.getInstance(ctx);
		// Moves an existing entry to the front or inserts a new one there.
		store.addRecent(emojiCode);
		if (recentsAdapter!=null) recentsAdapter.notifyDataSetChanged();
	}
}
