/*
 * Shows each path in items as a 160 by 160 image decoded straight from its file. A tap records the
 * path in RecentGifs, redraws the grid and then offers the file to other apps through a share
 * chooser. The list passed in is kept as given, not copied, so the grid follows whatever later
 * changes the caller makes to it.
 */
package com.alnemex;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the saved stickers and GIFs, one file path a cell; a tap makes the file the most recent
 * and shares it.
 */
public class GifAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> items;
	PanelBase.PanelListener listener;

	public GifAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
	}

	public void setPanelListener(PanelBase.PanelListener listener) {
		this.listener = listener;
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
		// Final so the click listener below shares this cell's path.
		final String path = items.get(position);
		ImageView image = new ImageView(context);
		image.setLayoutParams(new AbsListView.LayoutParams(160, 160));
		image.setImageBitmap(BitmapFactory.decodeFile(path));
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RecentGifs.getInstance(context).addRecent(path);
				// Redraws every cell, so a grid showing the recents list picks up the new order.
				notifyDataSetChanged();
				share(new File(path));
			}
		});
		return image;
	}

	/** Offers the file to the apps that take a picture, through this app's FileProvider. */
	private void share(File file) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(file.getName().endsWith(".gif") ? "image/gif" : "image/*");
		// The authority must match a FileProvider declared for this package, and the file must lie
		// under one of its configured paths, or getUriForFile throws.
		send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
		// Without this grant the receiving app cannot open the content URI.
		send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent chooser = Intent.createChooser(send, "Share using");
		// Needed because the context may be a service, such as the keyboard, and not an activity.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
