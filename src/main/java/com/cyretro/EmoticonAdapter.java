package com.cyretro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briretra.odiakeyboard.R;

import java.util.ArrayList;

/**
 * Wraps the caller's list, so changes to it appear after notifyDataSetChanged.
 */
public class EmoticonAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> items;
	LayoutInflater inflater;
	EmoticonGridView.OnEmoticonClickListener listener;

	public EmoticonAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getEmoticon(int paramInt) {
		return (String) this.items.get(paramInt);
	}

	public void setOnEmoticonClickListener(EmoticonGridView.OnEmoticonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int paramInt) {
		return getEmoticon(paramInt);
	}

	@Override
	public long getItemId(int paramInt) {
		// Ids are positions, so they are not stable across list changes.
		return paramInt;
	}

	@Override
	public View getView(final int position, View paramView, ViewGroup paramViewGroup) {
		
		ViewHolder h = new ViewHolder();
		// A fresh row is inflated on every call; paramView is never reused.
		final View localRootView = this.inflater.inflate(R.layout.emotiadapter, null);

		h.label = ((TextView) localRootView.findViewById(R.id.tv));
		localRootView.setTag(h);
		String str = getEmoticon(position);

		h.label.setText(str);
		localRootView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Position is fixed when the row is bound. The listener must be set before any
				// click, or this throws NullPointerException.
				EmoticonAdapter.this.listener.onEmoticonClick(EmoticonAdapter.this.getEmoticon(position));

			}
		});
		return localRootView;
	}

	private class ViewHolder {
		TextView label;
	}
}
