/*
 * Shows the selectable sounds in a grid. onCreateView starts LoadSoundsTask, which reads every
 * public field of SoundResources.SoundIds by reflection into name and resource-id pairs on a
 * background thread and puts a "Default" entry with id 0 first. Back on the UI thread, the task
 * sets a SoundListAdapter on the grid.
 */
package com.base;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.briretra.odiakeyboard.R;
import com.briretra.odiakeyboard.SoundResources;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SoundsFragment extends BaseFragment {

	Context context;
	SoundListAdapter adapter;

	GridView gridView;
	TextView emptyView;

	public ArrayList<SoundItem> loadSounds() 
	{
		ArrayList<SoundItem> sounds = new ArrayList<SoundItem>();
		// getFields returns only public fields. A field whose getInt fails is printed and skipped,
		// not added.
		Field[] fields = SoundResources.SoundIds.class.getFields();
		for (int n = 0; n < fields.length; n++)
		{
			try
			{
				SoundItem s = new SoundItem();
				s.name = fields[n].getName();
				s.resId = fields[n].getInt(null);
				sounds.add(s);
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

		return sounds;
	}

	public SoundsFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sounds, container, false);
		context = getActivity();
		gridView = (GridView)view.findViewById(R.id.gvsounds);
		emptyView = (TextView) view.findViewById(R.id.textView1);
		// From Honeycomb on, execute runs tasks one after another, so the pool executor lets this
		// load run alongside other tasks.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
			new LoadSoundsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new LoadSoundsTask().execute();
		}
		return view;
	}

	public class LoadSoundsTask extends AsyncTask<Void, Void, Void> 
	{
		ArrayList<SoundItem> sounds;
		protected Void loadInBackground(Void... params) 
		{
			sounds = loadSounds();
			SoundItem defaultSound = new SoundItem();
			defaultSound.name = "Default";
			defaultSound.resId = 0;
			// The entry goes in at index 0 so it lines up with the adapter's default selpos of 0
			// and its hidden play button.
			sounds.add(0,defaultSound);
			return null;
		}


		protected void showResult(Void result) 
		{
			emptyView.setVisibility(View.GONE);
			if(sounds.size() > 0 && sounds!=null)
			{
				adapter = new SoundListAdapter(context,
						sounds);
			}

			gridView.setAdapter(adapter); 
			super.onPostExecute(result);
		}

		@Override
		protected Void doInBackground(Void... p1)
		{
			return loadInBackground(p1);
		}

		@Override
		protected void onPostExecute(Void result)
		{
			showResult(result);
		}

		@Override
		protected void onPreExecute() 
		{
			// emptyView is shown while loading and hidden again in showResult.
			emptyView.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}


	}
}
