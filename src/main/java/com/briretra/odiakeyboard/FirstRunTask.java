package com.briretra.odiakeyboard;

import android.content.Context;
import android.os.AsyncTask;

/**
 * First-run setup: creates the folder where stickers and GIFs are saved and records that the
 * first run is done.
 */
public class FirstRunTask extends AsyncTask<Void, Void, Void> {
	Context context;

	public FirstRunTask(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		// AppConstants.initStorage must have set storageDir before this runs.
		AppConstants.storageDir.mkdirs();
		// The first run counts as done whether or not mkdirs succeeded; its result is not checked.
		context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
		return null;
	}
}
