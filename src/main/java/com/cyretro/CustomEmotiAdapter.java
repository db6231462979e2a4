/*
 * Keeps a set of selected strings beside the items list and colours each cell from that set and
 * from the edit flag. Every call to save rewrites the whole list under recent_emotis1 in the
 * emoticon1 preferences and then redraws the grid. The list passed in is changed in place, not
 * copied.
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
import java.util.HashSet;

/**
 * Grid of the user's own emoticons: a tap selects or unselects a cell; in edit mode the selected
 * cells are marked for deletion, and leaving it deletes them. Every change is saved where
 * CustomEmotiList loads from.
 */
public class CustomEmotiAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> items;
	LayoutInflater inflater;
	/**
	 * Holds strings, not positions, so equal emoticons are selected together.
	 */
	HashSet<String> selected = new HashSet<String>();
	boolean editMode = false;

	public CustomEmotiAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getSelectedCount() {
		return selected.size();
	}

	public void startEditMode() {
		editMode = true;
		notifyDataSetChanged();
	}

	public void stopEditMode() {
		// removeAll drops every occurrence of each selected string. This happens even if the
		// selection was made outside edit mode.
		items.removeAll(selected);
		selected.clear();
		editMode = false;
		save();
	}

	public void addItem(String emoti) {
		// New emoticons go first, so they show in the grid's first cell.
		items.add(0, emoti);
		save();
	}

	/** Stored '~'-joined, as CustomEmotiList reads it. */
	private void save() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			// The separator goes only between items. ["a","b"] is stored as "a~b", and an empty
			// list is stored as "".
			if (i > 0) sb.append('~');
			sb.append(items.get(i));
		}
		context.getSharedPreferences("emoticon1", Context.MODE_PRIVATE).edit().putString("recent_emotis1", sb.toString()).commit();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = inflater.inflate(R.layout.emotiadapter, null);
		final String emoti = items.get(position);
		((TextView) cell.findViewById(R.id.tv)).setText(emoti);
		// A cell not selected gets emoti_normal. A selected cell gets emoti_delete in edit mode
		// and emoti_selected outside it.
		int color = !selected.contains(emoti) ? R.color.emoti_normal : editMode ? R.color.emoti_delete : R.color.emoti_selected;
		cell.setBackgroundColor(context.getResources().getColor(color));
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// remove returns false when the string was not selected, so one tap toggles the
				// selection both ways.
				if (!selected.remove(emoti)) selected.add(emoti);
				notifyDataSetChanged();
			}
		});
		return cell;
	}
}
