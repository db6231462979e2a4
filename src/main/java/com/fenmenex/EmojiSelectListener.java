package com.fenmenex;

import android.content.Context;

/**
 * Notified with the chosen art string, so it can be recorded as recently used.
 */
public interface EmojiSelectListener {
	/** Called when an emoji art code is selected. */
	public void onEmojiSelected(Context ctx, String emojiCode);
}
