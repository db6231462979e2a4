/*
 * Keeps recently used emoticons in memory, loading them on first getInstance and writing them back
 * only when saveToPrefs is called, while the shown page number is read and written straight to the
 * same preferences under "recent_pages". Each add goes through insert or appendItem, and
 * addToFront removes an equal item before inserting at index 0, so that path never leaves a
 * duplicate.
 */
package com.cyretro;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Process-wide recent-emoticon list, read from preferences "emoticon", key "recent_emotis", with
 * items separated by '~'. It also stores the page shown.
 */
public class RecentEmotiList extends ArrayList {
	private static RecentEmotiList instance = null;

	private static final Object LOCK = new Object();

	private Context context;

	private RecentEmotiList(Context context) {
		this.context = context.getApplicationContext();
		// Loading happens once, in the constructor, so later changes to the stored string are not
		// re-read by this instance.
		loadFromPrefs();
	}

	/**
	 * Double-checked creation under LOCK, as in CustomEmotiList; later contexts are ignored once
	 * the list exists.
	 */
	public static RecentEmotiList getInstance(Context context) {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new RecentEmotiList(context);
				}
			}
		}
		return instance;
	}

	private SharedPreferences getPrefs() {
		return this.context.getSharedPreferences("emoticon", Context.MODE_PRIVATE);
	}

	private void loadFromPrefs() {
		String s = getPrefs().getString("recent_emotis", "");

		// Empty tokens are dropped, so an empty or missing value yields an empty list.
		StringTokenizer stringtokenizer = new StringTokenizer(s, "~");
		while (stringtokenizer.hasMoreTokens()) {
			try {
				appendItem(stringtokenizer.nextToken());
			} catch (java.lang.NumberFormatException e) {

				// This shouldn't ever happen!
				// Just move on.
			}
		}
	}

	public int getPage() {
		// Returns 0 until setPage has stored a value.
		return getPrefs().getInt("recent_pages", 0);
	}

	public void setPage(int page) {
		// commit writes synchronously, so the page is stored before this method returns.
		getPrefs().edit().putInt("recent_pages", page).commit();
	}

	public void insert(int location, String object) {
		super.add(location, object);
	}

	public void addToFront(String object) {
		if (contains(object)) {
			super.remove(object);
		}
		insert(0, object);

	}

	@Override
	public void add(int location, Object object) {
		insert(location, (String) object);
	}

	@Override
	public boolean add(Object emoti) {
		return appendItem((String) emoti);
	}

	/**
	 * Joins items with '~' only between them: [":)", ":P"] is saved as ":)~:P", and an empty list
	 * saves the empty string.
	 */
	public void saveToPrefs() {
		StringBuilder builder = new StringBuilder();
		int i = size();
		for (int j = 0;; j++) {
			// The only exit is this test, which saves the built string and returns once every item
			// has been appended.
			if (j >= i) {
				getPrefs().edit().putString("recent_emotis", builder.toString()).commit();
				return;
			}
			builder.append((String) get(j));
			if (j < i - 1) {
				builder.append('~');
			}
		}
	}

	public boolean appendItem(String emoti) {
		return super.add(emoti);
	}

	@Override
	public boolean remove(Object object) {
		return super.remove(object);
	}
}
