/*
 * Each getter reads the preferences file afresh and each setter commits at once, so a change is
 * seen by the next read anywhere in the process. Every boolean option defaults to false and the
 * theme defaults to 0.
 */
package com.briretra.odiakeyboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's settings, kept in the app's preferences; one instance for the process.
 */
public class AppSettings {
	private static AppSettings instance;
	private final Context context;

	private AppSettings(Context context) {
		// The application context is kept, so the process-wide instance holds no activity or
		// service alive.
		this.context = context.getApplicationContext();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that two threads cannot create two instances. The context from the first
	 * call is used, and later arguments are ignored.
	 */
	public static synchronized AppSettings getInstance(Context context) {
		if (instance == null) {
			instance = new AppSettings(context);
		}
		return instance;
	}

	private void put(String key, boolean value) {
		// commit writes synchronously, so the calling thread waits until the value is stored.
		prefs().edit().putBoolean(key, value).commit();
	}

	public boolean isVibrateEnabled() {
		return prefs().getBoolean("vibrate", false);
	}

	public void setVibrateEnabled(boolean enabled) {
		put("vibrate", enabled);
	}

	public boolean isAutoSelectEnabled() {
		return prefs().getBoolean("autoselect", false);
	}

	public void setAutoSelectEnabled(boolean enabled) {
		put("autoselect", enabled);
	}

	public boolean isInsertSpaceEnabled() {
		return prefs().getBoolean("insertspace", false);
	}

	public void setInsertSpaceEnabled(boolean enabled) {
		put("insertspace", enabled);
	}

	public boolean isRevertEnabled() {
		return prefs().getBoolean("revert", false);
	}

	public void setRevertEnabled(boolean enabled) {
		put("revert", enabled);
	}

	public boolean isSoundEnabled() {
		return prefs().getBoolean("sound", false);
	}

	public void setSoundEnabled(boolean enabled) {
		put("sound", enabled);
	}

	/** The chosen theme: an index into the theme colour array. */
	public int getTheme() {
		return prefs().getInt("theme", 0);
	}

	public void setTheme(int theme) {
		prefs().edit().putInt("theme", theme).commit();
	}
}
