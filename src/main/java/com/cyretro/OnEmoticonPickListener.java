/*
 * Callback for a chosen emoticon string, passed with a Context so the receiver can reach shared
 * stores such as RecentEmotiList.
 */
package com.cyretro;

import android.content.Context;

public interface OnEmoticonPickListener {
	
	 public void onEmoticonPicked(Context context, String emoticon);
}
