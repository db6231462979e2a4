/*
 * Inflates a layout holding a three-page pager whose pages are the root views of the recents,
 * default and custom emoticon grids, built once for each call to buildView. The tab buttons move
 * the pager, and the edit button starts the custom emoticon activity. The pager opens on the page
 * RecentEmotiList remembers. setBarEnabled stores that page and the recents before rebuilding, so
 * getView must be called again afterwards.
 */
package com.cyretro;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briretra.odiakeyboard.R;

import java.util.Arrays;
import java.util.List;

/**
 * The keyboard's emoticon view: a pager of the recent, default and custom emoticons with a tab
 * row, and a button that opens the custom emoticon editor.
 */
public class EmoticonPanel {

	public interface EmoticonPanelListener {
	}

	Context context;
	View anchorView;
	View rootView;
	ViewPager pager;
	boolean barEnabled;
	public EmoticonGridView.OnEmoticonClickListener emoticonClickListener;
	EmoticonPanelListener panelListener;

	public EmoticonPanel(View anchorView, Context context, boolean barEnabled) {
		this.anchorView = anchorView;
		this.context = context;
		this.barEnabled = barEnabled;
		rootView = buildView();
	}

	private View buildView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.emoticon_panel, null);
		pager = (ViewPager) view.findViewById(R.id.emoticon_pager);

		// Picks on the default page go to the recents page, so they become recent.
		RecentEmoticonGridView recents = new RecentEmoticonGridView(context, null, null, this, barEnabled);
		// The page order here must match tabIds below: 0 is recents, 1 is default, 2 is custom.
		final List<View> pages = Arrays.asList(recents.rootView,
				new EmoticonGridView(context, EmoticonSets.DEFAULT, recents, this, barEnabled).rootView,
				new CustomEmoticonGridView(context, null, null, this, barEnabled).rootView);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The same prebuilt view is returned for a page each time. destroyItem must remove
				// it first, because a view with a parent cannot be added again.
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key is its own view.
				return view == object;
			}
		});

		int[] tabIds = {R.id.emoticon_tab_recent, R.id.emoticon_tab_default, R.id.emoticon_tab_custom};
		for (int i = 0; i < tabIds.length; i++) {
			// A copy of the loop index, so that each listener keeps its own page number.
			final int page = i;
			view.findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
		}
		view.findViewById(R.id.emoticon_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, KeypadCustomEmotisActivity.class);
				// Needed because the context may be the keyboard service, not an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		// false moves to the page without animation. This runs after the adapter is set, so the
		// page exists.
		pager.setCurrentItem(RecentEmotiList.getInstance(context).getPage(), false);
		return view;
	}

	public View getView() {
		return rootView;
	}

	public void setOnEmoticonClickListener(EmoticonGridView.OnEmoticonClickListener listener) {
		this.emoticonClickListener = listener;
	}

	public void setPanelListener(EmoticonPanelListener listener) {
		this.panelListener = listener;
	}

	/** Rebuilds the view, first saving the recents and the page shown. */
	public void setBarEnabled(boolean enabled) {
		RecentEmotiList recents = RecentEmotiList.getInstance(context);
		// Stored before the rebuild because buildView reads this page when it rebuilds.
		recents.setPage(pager.getCurrentItem());
		recents.saveToPrefs();
		barEnabled = enabled;
		rootView = buildView();
	}
}
