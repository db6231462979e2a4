/*
 * Lists sound choices, and each row has a name, a checkbox image and a play button. The selected
 * row is stored as "selpos", with its resource id as "soundRes", in the "SETTINGS" preferences.
 * Tapping a checkbox saves both and redraws the list so the checkbox images follow. One
 * MediaPlayer is shared, and each play tap replaces it with a new one built from that row's
 * resource.
 */
package com.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briretra.odiakeyboard.R;

import java.util.ArrayList;

public class SoundListAdapter extends BaseAdapter {
	Context context;
	ArrayList<SoundItem> items;
	LayoutInflater inflater;
	SharedPreferences prefs;
	MediaPlayer mediaPlayer;
	public SoundListAdapter(Context c,ArrayList<SoundItem> itms) { 
		this.context = c;
		this.items = itms;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This is an unprepared player that the first play tap releases.
		mediaPlayer = new MediaPlayer();
		prefs = this.context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
	}
	
	public SoundItem getSound(int idx) { return items.get(idx); }

	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getSound(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class ViewHolder
	{
	   ImageView selectButton;
	   ImageView playButton;
	   TextView nameText;
	   LinearLayout rowLayout;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		// Recycled rows reuse the ViewHolder stored in their tag, which skips inflation and the id
		// lookups.
		if(convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.soundlist, null);
			viewHolder.playButton = (ImageView) convertView.findViewById(R.id.ivplay);
			viewHolder.selectButton = (ImageView) convertView.findViewById(R.id.ivsel);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.txttext);  
			viewHolder.rowLayout = (LinearLayout) convertView.findViewById(R.id.layout);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		// Rows alternate colours by index: even rows 0, 2, 4 use normal1, and odd rows use the
		// press colour.
		if(position % 2 == 0)
		{
		    viewHolder.rowLayout.setBackgroundColor(context.getResources().
				   getColor(R.color.drawer_bg_color_normal1));
		} else {
		    viewHolder.rowLayout.setBackgroundColor(context.getResources().
					   getColor(R.color.drawer_bg_color_press));
		}
		
		// With nothing saved, selpos defaults to 0, so the first row appears selected. Row 0 also
		// gets no play button.
		int selpos = prefs.getInt("selpos", 0);
        viewHolder.playButton.setVisibility(position == 0?View.GONE:View.VISIBLE);
		viewHolder.selectButton.setBackgroundResource(position==selpos?
				R.drawable.cb_checked:R.drawable.cb_unchecked);
		
		final SoundItem sound = getSound(position);
		
		viewHolder.nameText.setText(sound.name);
		viewHolder.playButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				try
				{
					// The previous player is released before it is replaced.
					mediaPlayer.release();
					// create returns null when the resource can't be played. The resulting
					// exception is caught and printed, and no sound plays.
					mediaPlayer = MediaPlayer.create(context, sound.resId);
					mediaPlayer.start();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		
		viewHolder.selectButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// position is the row index this view was bound to in this getView call, captured
				// for the listener. Both commits write synchronously before the redraw.
				prefs.edit().putInt("selpos", position).commit();
				prefs.edit().putInt("soundRes", sound.resId).commit();
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

}
