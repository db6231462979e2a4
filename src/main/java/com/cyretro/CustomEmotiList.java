/*
 * Holds one process-wide list of custom emoticon strings, built lazily by getInstance from the
 * "emoticon1" preferences, where key "recent_emotis1" keeps items joined by '~'. Every add path
 * ends in plain ArrayList storage: add(Object) goes to appendItem, add(int, Object) goes to
 * insert, and addToFront removes an equal item first so that the string ends up only at index 0.
 */
package com.cyretro;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CustomEmotiList extends ArrayList {

	/**
	 * Null until the first getInstance call; later calls return this same object whatever context
	 * they pass.
	 */
	private static CustomEmotiList instance = null;

	private static final Object LOCK = new Object();

	private Context context;

	private CustomEmotiList(Context context) {
		// Keeping the application context lets the singleton outlive the activity or view that
		// first asked for it.
		this.context = context.getApplicationContext();
		loadFromPrefs();
	}

	private SharedPreferences getPrefs() {
		return this.context.getSharedPreferences("emoticon1", Context.MODE_PRIVATE);
	}

	/**
	 * Double-checked creation: the unlocked test skips locking once the list exists, and the
	 * second test under LOCK stops two threads from both constructing it.
	 */
	public static CustomEmotiList getInstance(Context context) {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new CustomEmotiList(context);
				}
			}
		}
		return instance;
	}

	private void loadFromPrefs() {
		String s = getPrefs().getString("recent_emotis1", "");

		// StringTokenizer drops empty tokens, so a missing or empty value gives an empty list and
		// "a~~b" gives the two items "a" and "b".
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

	public void insert(int location, String object) {
		super.add(location, object);
	}

	/**
	 * Example: with [":)", ":(", ";)"], addToFront(";)") removes it from index 2 and reinserts it,
	 * giving [";)", ":)", ":("]; a new string just shifts every item right by one.
	 */
	public void addToFront(String object) {
		if (contains(object)) {
			super.remove(object);
		}
		insert(0, object);
	}

	@Override
	public void add(int location, Object object) {
		// The cast throws ClassCastException for anything that is not a String.
		insert(location, (String) object);
	}

	@Override
	public boolean add(Object emoti) {
		return appendItem((String) emoti);
	}

	public boolean appendItem(String emoti) {
		return super.add(emoti);
	}

	@Override
	public boolean remove(Object object) {
		return super.remove(object);
	}

}
