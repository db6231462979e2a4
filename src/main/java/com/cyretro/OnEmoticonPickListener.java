package com.cyretro;

import android.content.Context;

/**
 * Receives the grid's context and the picked emoticon string.
 */
public abstract interface OnEmoticonPickListener {
	
	 public abstract void onEmoticonPicked(Context context, String emoticon);
}
