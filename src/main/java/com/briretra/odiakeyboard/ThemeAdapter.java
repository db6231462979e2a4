package com.briretra.odiakeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The theme grid: one cell a colour of the theme_colors array, sized by the thmw and thmh values
 * the setup screen stores; a tap makes that colour the keyboard's theme.
 */
public class ThemeAdapter extends BaseAdapter {
	Context context;
	int[] colors;
	AppSettings settings;
	int cellWidth;
	int cellHeight;

	public ThemeAdapter(Context context) {
		this.context = context;
		// A cell's position is the theme index stored in the settings.
		colors = context.getResources().getIntArray(R.array.theme_colors);
		settings = AppSettings.getInstance(context);
		SharedPreferences prefs = context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
		// 360 by 253 are used until the setup screen stores the sizes.
		cellWidth = prefs.getInt("thmw", 360);
		cellHeight = prefs.getInt("thmh", 253);
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return colors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView cell = new TextView(context);
		cell.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellHeight));
		cell.setBackgroundColor(colors[position]);
		cell.setGravity(Gravity.CENTER);
		cell.setTextColor(Color.WHITE);
		// The chosen theme is marked with a check.
		cell.setText(position == settings.getTheme() ? "\u2714" : "");
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is final so each listener stores its own cell's index.
				settings.setTheme(position);
				notifyDataSetChanged();
			}
		});
		return cell;
	}
}
