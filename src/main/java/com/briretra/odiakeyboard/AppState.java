package com.briretra.odiakeyboard;

/**
 * The main screen's current page, 0 to 6, in the order of the drawer's entries.
 */
public class AppState {
	/**
	 * Static and not saved: a new process starts at page 0.
	 */
	public static int selectedIndex;
}
