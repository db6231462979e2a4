/*
 * Runs the keyboard service under Robolectric. Before each test it clears process-wide state,
 * makes this keyboard the default, builds the input view and starts input on a fresh editor. Keys
 * are sent straight to the keyboard view's action listener, and panels are opened by clicking
 * their buttons. Each test then checks the editor text, the stored preferences or the activity
 * started.
 */
package com.briretra.odiakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.alnemex.RecentGifs;
import com.cyretro.CustomEmotiList;
import com.cyretro.EmoticonSets;
import com.cyretro.KeypadCustomEmotisActivity;
import com.cyretro.RecentEmotiList;
import com.fenmenex.EmojiCategories;
import com.fenmenex.RecentArtStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Typing, and the emoticon, emoji-art and GIF panels of the keyboard service. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
	KeypadKeyboardService service;
	View input;
	EditText editor;

	@Before
	public void startKeyboard() throws Exception {
		// Clears singletons and statics first, so recents and settings from an earlier test do not
		// carry over.
		Harness.reset();
		Harness.makeDefaultKeyboard();
		service = Robolectric.setupService(KeypadKeyboardService.class);
		input = service.onCreateInputView();
		editor = Harness.startInput(service, input);
	}

	private void press(int... codes) {
		// Fetched by reflection because KeyboardView's getter for this listener is protected.
		KeyboardView.OnKeyboardActionListener listener = ReflectionHelpers.callInstanceMethod(service.keyboardView, "getOnKeyboardActionListener");
		for (int code : codes) {
			listener.onKey(code, null);
			// Idles after each key so work posted by one key runs before the next key.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Returns the first key whose primary code matches, or null if none does.
	 */
	private Keyboard.Key key(int code) {
		for (Keyboard.Key key : service.keyboardView.getKeyboard().getKeys()) {
			if (key.codes[0] == code) return key;
		}
		return null;
	}

	/** Shows a panel with the keyboard's button and lays out what the frame then holds. */
	private View show(int button) {
		input.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, the panel the button showed is the frame's first child.
		return ((FrameLayout) input.findViewById(R.id.keyboard_frame)).getChildAt(0);
	}

	@Test
	public void typesOdiaOnTwoPagesEnglishAndSymbols() {
		// Trace: KA, then -1 switches the Odia page, then A, -1 again, then KHA, then a space.
		// -101 switches to English for 'a'. -1 capitalises only the next 'b'. -2 goes to the
		// symbols for '1' and back for 'd'. 10 adds a newline, and -5 deletes the 'e'.
		press(0x0B15, -1, 0x0B05, -1, 0x0B16, 32, -101, 'a', -1, 'b', 'c', -2, '1', -2, 'd', 10, 'e', -5);
		assertEquals("କଅଖ aBc1d\n", editor.getText().toString());
		assertSame(service.englishKeyboard, service.keyboardView.getKeyboard());
		press(-101);
		assertSame(service.odiaKeyboard, service.keyboardView.getKeyboard());
	}

	@Test
	public void longPressOnTheHideKeyOpensTheApp() {
		// -3 is the hide key. A long press on it starts the splash screen, while a long press on
		// an ordinary letter returns false.
		assertTrue(service.keyboardView.onLongPress(key(-3)));
		Intent opened = shadowOf(Harness.app()).getNextStartedActivity();
		assertEquals(KeypadSplashActivity.class.getName(), opened.getComponent().getClassName());
		assertFalse(service.keyboardView.onLongPress(key(0x0B15)));
	}

	@Test
	public void spaceShowsTheSubtypeIconAndTheKeyboardTakesTheTheme() {
		// The space key carries an icon in place of a label.
		assertNull(key(32).label);
		assertTrue(key(32).icon != null);
		AppSettings.getInstance(service).setTheme(3);
		// Restarting the input view applies the stored theme. Index 3 selects the fourth colour of
		// theme_colors.
		service.onStartInputView(new EditorInfo(), true);
		int[] themes = service.getResources().getIntArray(R.array.theme_colors);
		assertEquals(themes[3], ((ColorDrawable) service.keyboardView.getBackground()).getColor());
	}

	@Test
	public void keySoundAndVibrationFollowTheSettings() {
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Lets the shadow player accept any source, with a 100 ms duration, and collects each
		// player created.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Vibrator vibrator = service.getSystemService(Vibrator.class);
		press(0x0B15);
		// Sound and vibration default to off, so one key press creates no player and starts no
		// vibration.
		assertTrue(players.isEmpty());
		assertFalse(shadowOf(vibrator).isVibrating());

		AppSettings.getInstance(service).setSoundEnabled(true);
		AppSettings.getInstance(service).setVibrateEnabled(true);
		// soundRes in the SETTINGS preferences picks which raw sound a key plays.
		service.getSharedPreferences("SETTINGS", 0).edit().putInt("soundRes", R.raw.click).commit();
		press(0x0B15);
		assertEquals(1, players.size());
		assertEquals(R.raw.click, players.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		assertTrue(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void emoticonPanelInsertsAndKeepsRecentsAndOpensTheEditor() {
		CustomEmotiList.getInstance(service).add("mine");
		CustomEmotiList.getInstance(service).add("yours");
		View panel = show(R.id.btn_emoticons);
		// The grid that begins with DEFAULT[0] is the default page, so child 3 inserts DEFAULT[3].
		Harness.gridStartingWith(panel, EmoticonSets.DEFAULT[0]).getChildAt(3).performClick();
		assertEquals(EmoticonSets.DEFAULT[3], editor.getText().toString());
		assertEquals(EmoticonSets.DEFAULT[3], RecentEmotiList.getInstance(service).get(0));

		// Rebuilding the panel saves the recents, and the recents page lists the pick.
		panel = show(R.id.btn_emoticons);
		// A single recent is stored as the bare string, with no separator.
		assertEquals(EmoticonSets.DEFAULT[3], service.getSharedPreferences("emoticon", 0).getString("recent_emotis", ""));
		((ViewPager) panel.findViewById(R.id.emoticon_pager)).setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		// Page 2 is the custom page, and it lists "mine" before "yours" in the order they were
		// added. Child 1 appends "yours".
		Harness.gridStartingWith(panel, "mine").getChildAt(1).performClick();
		assertEquals(EmoticonSets.DEFAULT[3] + "yours", editor.getText().toString());

		panel.findViewById(R.id.emoticon_edit).performClick();
		Intent opened = shadowOf(Harness.app()).getNextStartedActivity();
		assertEquals(KeypadCustomEmotisActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void emojiArtPanelInsertsSavesRecentsRemembersThePageAndDeletes() {
		View arts = show(R.id.btn_emojiart);
		ViewPager pager = (ViewPager) arts.findViewById(R.id.emojiarts_pager);
		// Expects 18 category pages, with page 1 shown when no page has been stored.
		assertEquals(18, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		String art = EmojiCategories.christmas[0];
		Harness.gridStartingWith(arts, art).getChildAt(0).performClick();
		assertEquals(art, editor.getText().toString());
		assertEquals(art, RecentArtStore.getInstance(service).get(0));

		// The food tab moves the pager to page 3, and reopening the panel is expected to restore
		// that page.
		arts.findViewById(R.id.emojiarts_tab_3_food).performClick();
		arts = show(R.id.btn_emojiart);
		assertEquals(art, service.getSharedPreferences("emojarts", 0).getString("recent_fenmenex", ""));
		assertEquals(3, ((ViewPager) arts.findViewById(R.id.emojiarts_pager)).getCurrentItem());

		// Backspace takes the whole last emoji, not half of its surrogate pair.
		arts.findViewById(R.id.emojiarts_backspace).performClick();
		// Four chars remain: two whole surrogate pairs.
		assertEquals("\uD83C\uDF84\uD83C\uDF85", editor.getText().toString());
	}

	@Test
	public void gifPanelShowsTheSavedFilesAndSharesATappedOne() throws Exception {
		// Empty files: only their paths matter here, not their images.
		File older = new File(service.getFilesDir(), "older.png");
		File newer = new File(service.getFilesDir(), "newer.gif");
		new FileOutputStream(older).close();
		new FileOutputStream(newer).close();
		RecentGifs recents = RecentGifs.getInstance(service);
		recents.addRecent(older.getPath());
		recents.addRecent(newer.getPath());

		View panel = show(R.id.btn_gif);
		// The path added last is shown first.
		GridView grid = Harness.gridStartingWith(panel, newer.getPath());
		assertEquals(2, grid.getAdapter().getCount());
		// Tapping older, in the second cell, makes it the most recent and opens the share chooser.
		grid.getChildAt(1).performClick();
		assertEquals(older.getPath(), recents.get(0));
		Intent chooser = shadowOf(Harness.app()).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The authority is the package name plus ".fileprovider", as GifAdapter.share builds it.
		assertEquals("com.briretra.odiakeyboard.fileprovider", shared.getAuthority());

		// Finishing the input view stores the recents '~'-joined, most recent first, under
		// recent_gif in the emojgif preferences.
		service.onFinishInputView(true);
		assertEquals(older.getPath() + "~" + newer.getPath(), service.getSharedPreferences("emojgif", 0).getString("recent_gif", ""));
	}
}
