package com.briretra.odiakeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Values shared by the screens and the keyboard: the preferences file, the online sticker and GIF
 * lists, the emoji-art categories and the folder where downloads are saved.
 */
public class AppConstants {
	public static final String PREFS_NAME = "odiakeyboard";
	/** The content server: its index for a type lists one file name a line. */
	public static final String CONTENT_URL = "http://stickers.example/";

	/** "sticker" or "gif", set by the drawer before the online screen opens. */
	public static String onlineContentType = "sticker";
	/**
	 * Null until first loaded; the online screen loads a list when it is null or empty.
	 */
	public static ArrayList<String> stickerNames;
	public static ArrayList<String> gifNames;
	public static ArrayList<String> emojiArtCategories;
	/**
	 * Never cleared: loading again overwrites categories of the same name and keeps the others.
	 */
	public static HashMap<String, String[]> fenmeNexMap = new HashMap<String, String[]>();
	public static File storageDir;

	public static void loadStickerNames() {
		stickerNames = loadIndex("sticker");
	}

	public static void loadGifNames() {
		gifNames = loadIndex("gif");
	}

	/**
	 * Reads the content server's index for a type; a server that cannot be reached gives an
	 * empty list.
	 */
	static ArrayList<String> loadIndex(String type) {
		ArrayList<String> names = new ArrayList<String>();
		try {
			// For "sticker" this reads CONTENT_URL + "sticker/".
			HttpURLConnection connection = (HttpURLConnection) new URL(CONTENT_URL + type + "/").openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			for (String line; (line = reader.readLine()) != null; ) {
				// Blank lines are skipped and names trimmed, so " a.png " gives "a.png".
				if (line.trim().length() > 0) names.add(line.trim());
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return names;
	}

	/**
	 * Reads the bundled emoji-art asset, one category a line: its name, then its art strings,
	 * tab-separated.
	 */
	public static void loadEmojiArtCategories(Context context) {
		ArrayList<String> names = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("emojiarts.txt"), "UTF-8"));
			for (String line; (line = reader.readLine()) != null; ) {
				String[] fields = line.split("\t");
				// Lines without an art string are skipped; "Faces\tA\tB" gives category "Faces"
				// with two arts.
				if (fields.length < 2) continue;
				names.add(fields[0]);
				fenmeNexMap.put(fields[0], Arrays.copyOfRange(fields, 1, fields.length));
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Assigned only after reading, so the field holds either the old list or the one just
		// read.
		emojiArtCategories = names;
	}

	/**
	 * Saved stickers and GIFs go to the app's external files folder when storage is mounted, else
	 * to its files folder.
	 */
	public static void initStorage(Context context, String state, SharedPreferences prefs) {
		// state is compared with MEDIA_MOUNTED, so it is expected to be
		// Environment.getExternalStorageState().
		File base = Environment.MEDIA_MOUNTED.equals(state) ? context.getExternalFilesDir(null) : context.getFilesDir();
		storageDir = new File(base, "stickers");
		// The folder is not created here; FirstRunTask and the online screen call mkdirs.
		prefs.edit().putString("storage", storageDir.getAbsolutePath()).commit();
	}
}
