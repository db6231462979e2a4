/*
 * Keeps a most-recent-first list of GIF paths, with one shared instance per process, persisted in
 * the "emojgif" preferences as a single "~"-joined string. The constructor loads the saved string,
 * addRecent moves or inserts a path at the front, and save writes the whole list back. The last
 * viewed page is stored separately under its own key.
 */
package com.alnemex;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RecentGifs extends ArrayList<String> {
	private static final Object LOCK = new Object();
	private Context context;

	private static RecentGifs instance;

	private RecentGifs(Context context) {
		this.context = context.getApplicationContext();
		load();
	}

	/**
	 * Double-checked lazy creation under LOCK. The context from the first call decides which
	 * application context is kept, and contexts passed on later calls are ignored.
	 */
	public static RecentGifs getInstance(Context context) {
		if ( instance == null ) {
			synchronized (LOCK) {
				if ( instance == null ) {
					instance = new RecentGifs(context);
				}
			}
		}

		return instance;
	}

	private SharedPreferences prefs(){
		return context.getSharedPreferences("emojgif", Context.MODE_PRIVATE);
	}

	private void load() {
		String codes = prefs().getString("recent_gif", "");
		// An empty string yields no tokens, so the list starts empty. For example, "a.gif~b.gif"
		// loads as [a.gif, b.gif].
		StringTokenizer st = new StringTokenizer(codes, "~");
		while ( st.hasMoreTokens() ) {
			try {
				appendGif(st.nextToken());
			}
			catch ( NumberFormatException e ) {}
		}
	}

	public int getPage() {
		SharedPreferences prefs = prefs();
		return prefs.getInt("recent_pagegif", 0);
	}

	public void setPage(int page) {
		SharedPreferences prefs = prefs();
		prefs.edit().putInt("recent_pagegif", page).commit();
	}

	public void insertAt(int idx, String path) {
		super.add(idx, path);
	}

	public void addRecent(String image){
		if(contains(image)){
			// Removing the earlier copy first keeps each path at most once. For example, adding b
			// to [a, b, c] gives [b, a, c].
			super.remove(image);
		}
		insertAt(0, image);
	}

	@Override
	public void add(int location, String object) {
		insertAt(location, object);
	}

	@Override
	public boolean add(String object) {
		return appendGif(object);
	}

	public void save() {
		StringBuilder sb = new StringBuilder();
		int sz = size();
		for ( int i=0;i<sz;++i ) {
			sb.append(get(i));
			if ( i < sz-1 )
				sb.append('~');
		}

		SharedPreferences prefs = prefs();
		prefs.edit().putString("recent_gif", sb.toString()).commit();
	}

	public boolean appendGif(String path) {
		return super.add(path);
	}

	@Override
	public boolean remove(Object image){
		return super.remove(image);
	}
}
