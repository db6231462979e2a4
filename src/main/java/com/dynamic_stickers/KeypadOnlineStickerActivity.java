/*
 * The grid starts empty and fills when LoadTask finishes. On a pool thread, LoadTask gets the name
 * list for the chosen type, fetching it if none is held, and downloads each file not yet in the
 * storage folder. onPostExecute swaps in the resulting files on the main thread, shows the empty
 * text when there are none, and redraws. A tap records the tapped file's path in RecentGifs and
 * stores it at once.
 */
package com.dynamic_stickers;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alnemex.RecentGifs;
import com.briretra.odiakeyboard.AppConstants;
import com.briretra.odiakeyboard.AppState;
import com.briretra.odiakeyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows the online stickers or GIFs (AppConstants.onlineContentType): downloads each into the
 * storage folder and shows it; a tap adds that file to the keyboard's GIF panel.
 */
public class KeypadOnlineStickerActivity extends Activity {
	GridView grid;
	TextView emptyView;
	/**
	 * Empty until LoadTask ends, so the adapter reports no cells at first. The whole list is
	 * replaced on the main thread.
	 */
	ArrayList<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_sticker);
		grid = (GridView) findViewById(R.id.gvstickers);
		emptyView = (TextView) findViewById(R.id.tvempty);
		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		grid.setAdapter(new StickerAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RecentGifs recentGifs = RecentGifs.getInstance(getApplicationContext());
				// position indexes the same files list the adapter draws from, so the tapped cell
				// and its file match.
				recentGifs.addRecent(files.get(position).getAbsolutePath());
				// Stored now rather than waiting for the keyboard panel's pause.
				recentGifs.save();
				Toast.makeText(getApplicationContext(), "Added to the keyboard", Toast.LENGTH_SHORT).show();
			}
		});
		// The pool executor runs the task beside other AsyncTasks instead of queueing it behind
		// them.
		new LoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, AppConstants.onlineContentType);
	}

	@Override
	public void onBackPressed() {
		// As on the privacy screen, leaving returns the main screen to page 0.
		AppState.selectedIndex = 0;
		finish();
	}

	/** Lists the type's files, loading the list when it is empty, and downloads the missing ones. */
	class LoadTask extends AsyncTask<String, Void, ArrayList<File>> {
		@Override
		protected ArrayList<File> doInBackground(String... types) {
			String type = types[0];
			boolean gif = type.equals("gif");
			ArrayList<String> names = gif ? AppConstants.gifNames : AppConstants.stickerNames;
			// A null list or an empty one both trigger a fetch. loadIndex returns an empty list
			// when the server cannot be reached, so the next visit tries again.
			if (names == null || names.size() == 0) {
				if (gif) AppConstants.loadGifNames(); else AppConstants.loadStickerNames();
				names = gif ? AppConstants.gifNames : AppConstants.stickerNames;
			}
			ArrayList<File> saved = new ArrayList<File>();
			AppConstants.storageDir.mkdirs();
			for (String name : names) {
				// For example, type "gif" and name "cat.gif" give storageDir/gif_cat.gif. A file
				// already present is not fetched again, so a repeat visit only downloads new
				// names.
				File file = new File(AppConstants.storageDir, type + "_" + name);
				try {
					if (!file.exists()) download(AppConstants.CONTENT_URL + type + "/" + name, file);
					saved.add(file);
				} catch (Exception e) {
					// The partly written file is removed so that a later load does not take it as
					// present. It is also left out of saved.
					file.delete();
				}
			}
			return saved;
		}

		private void download(String url, File file) throws Exception {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			// Copies in 8192-byte chunks until read reports the end of the stream.
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			out.close();
			in.close();
		}

		@Override
		protected void onPostExecute(ArrayList<File> saved) {
			files = saved;
			// For example, offline with no names held, saved is empty and only the empty text
			// shows.
			emptyView.setVisibility(saved.isEmpty() ? View.VISIBLE : View.GONE);
			((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
		}
	}

	class StickerAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return files.size();
		}

		@Override
		public Object getItem(int position) {
			return files.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image = new ImageView(KeypadOnlineStickerActivity.this);
			image.setLayoutParams(new AbsListView.LayoutParams(200, 200));
			// The file is decoded again each time its cell is drawn.
			image.setImageBitmap(BitmapFactory.decodeFile(files.get(position).getAbsolutePath()));
			return image;
		}
	}
}
