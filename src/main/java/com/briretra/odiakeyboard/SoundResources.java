package com.briretra.odiakeyboard;

/**
 * The key sounds the user can choose; each public field of SoundIds is one sound, listed under
 * its field name.
 */
public class SoundResources {

	public static class SoundIds {
		/**
		 * Values are raw resource ids, stored as soundRes; 0 is kept for the system click.
		 */
		public static int beep = R.raw.beep;
		public static int click = R.raw.click;
		public static int tock = R.raw.tock;
	}
}
