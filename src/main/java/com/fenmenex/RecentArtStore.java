/*
 * Keeps the recently chosen art strings as one shared in-memory list, loaded once from
 * SharedPreferences. The list is stored as a single "~"-joined string, and save writes it back.
 * The same preferences file also holds the last selected pager page. Every caller gets the same
 * instance through getInstance.
 */
package com.fenmenex;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RecentArtStore extends ArrayList {
	private static final Object lock = new Object();

	private static RecentArtStore instance;

	public static RecentArtStore getInstance(Context ctx) {
		if (instance == null) {
			synchronized (lock) {
				// The null check is repeated inside the lock so that two threads cannot both
				// create an instance.
				if (instance == null) instance = new RecentArtStore(ctx);
			}
		}
		return instance;
	}

	private Context context;

	private RecentArtStore(Context ctx) {
		super();
		// Keeps the application context, so the singleton does not hold on to the caller's
		// context.
		context = ctx.getApplicationContext();
		load();
	}
	
	private SharedPreferences prefs() {
		return context.getSharedPreferences("emojarts", Context.MODE_PRIVATE);
	}

	private void load(){
		SharedPreferences prefs = prefs();
		String str = prefs.getString("recent_fenmenex", "");
		// StringTokenizer skips empty tokens, so an empty stored string gives an empty list. "a~b"
		// loads as [a, b], and an item that contains "~" comes back split in two.
		StringTokenizer stok = new StringTokenizer(str, "~");
		while (stok.hasMoreTokens()) {
			try {
				appendItem(stok.nextToken());
			} catch (NumberFormatException e) {}
		}

	}

	public int getPageIndex() {
		return prefs().getInt("recent_pageart", 0);
	}

	public void setPageIndex(int i) {
		// commit writes synchronously on every page change.
		prefs().edit().putInt("recent_pageart", i).commit();
	}
	
	public void insertAt(int index, String item){
		super.add(index, item);
	}
	

	public void addRecent(String item) {
		// For example, adding b to [a, b, c] gives [b, a, c], and adding d gives [d, a, b, c].
		if (contains(item)) super.remove(item);
		insertAt(0, item);
	}
	
	@Override
	public void add(int location, Object object){
		insertAt(location, (String) object);
	}
	
	@Override
	public boolean add(Object item){
		 return appendItem((String)item);
	}

	public void save() {
		StringBuilder sb = new StringBuilder();
		int size = size();
		for (int i = 0; i < size; ++i) {
			sb.append((String) get(i));
			// A separator goes only between items, so [a, b] saves as "a~b" and an empty list
			// saves as "".
			if (i < size - 1) sb.append('~');
		}
		prefs().edit().putString("recent_fenmenex", sb.toString()).commit();
	}

	public boolean appendItem(String object) {
		return super.add(object);
	}


	@Override
	public boolean remove(Object object){
		return super.remove(object);
	}
}
