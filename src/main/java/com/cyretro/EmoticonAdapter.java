/*
 * Adapts a list of emoticon strings to a GridView with one text cell per item, whose click passes
 * that item's string to the listener set through setOnEmoticonClickListener. The list is held by
 * reference, so a caller that changes it must call notifyDataSetChanged for the grid to redraw.
 */
package com.cyretro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briretra.odiakeyboard.R;

import java.util.ArrayList;

public class EmoticonAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> items;
	LayoutInflater inflater;
	EmoticonGridView.OnEmoticonClickListener listener;

	public EmoticonAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		// Stored as given; getCount and getEmoticon read it live on every call.
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getEmoticon(int position) {
		return this.items.get(position);
	}

	public void setOnEmoticonClickListener(EmoticonGridView.OnEmoticonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEmoticon(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = new ViewHolder();
		// A fresh row is inflated on every call; convertView is never reused.
		final View row = this.inflater.inflate(R.layout.emotiadapter, null);

		holder.label = ((TextView) row.findViewById(R.id.tv));
		row.setTag(holder);

		holder.label.setText(getEmoticon(position));
		// The position is captured at bind time, and the click reports whatever string sits at
		// that position when the tap happens.
		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Requires setOnEmoticonClickListener to have been called before any row is
				// tapped, since listener is dereferenced directly.
				EmoticonAdapter.this.listener.onEmoticonClick(EmoticonAdapter.this.getEmoticon(position));

			}
		});
		return row;
	}

	private class ViewHolder {
		TextView label;
	}
}
