/*
 * Exercises the main screen under Robolectric: what each drawer entry starts or shows, the order
 * in which back acts, the usage-access prompt, background list loading, the themes, settings and
 * sounds pages, the privacy policy screen and the saved token. Every test gets a reset Harness and
 * a main activity taken through its lifecycle by setup(). Started screens are read from the
 * shadow's recorded intents, and posted work runs only when a test idles the main looper. Several
 * checks read private fields such as drawerArrow and progress by reflection, and static state such
 * as AppState.selectedIndex, AppConstants and AdHelper, directly.
 */
package com.briretra.odiakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.ActivityTracker;
import com.base.AdHelper;
import com.base.SoundItem;
import com.base.TokenStore;
import com.dynamic_stickers.KeypadOnlineStickerActivity;
import com.google.android.gms.ads.AdView;
import com.pribevik.ArrowDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen, its drawer and pages, privacy, the token and the ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Kept so tests can drive configurationChange and the later lifecycle steps on the same
	 * activity.
	 */
	ActivityController<KeypadMainActivity> controller;
	KeypadMainActivity main;

	@Before
	public void openMainScreen() {
		Harness.reset();
		controller = Robolectric.buildActivity(KeypadMainActivity.class).setup();
		main = controller.get();
	}

	private void choose(int radio) {
		main.findViewById(radio).performClick();
		// The idle lets fragment transactions and posted work finish before a test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent nextStarted() {
		// Removes the intent from the shadow's queue, so each call returns the next start.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void drawerEntriesOpenTheirPages() {
		assertTrue(main.homeFragment.isVisible());
		choose(R.id.radio1);
		// Both online entries start the same screen; the content type travels in the static
		// AppConstants.onlineContentType, which the click sets.
		assertEquals(KeypadOnlineStickerActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("sticker", AppConstants.onlineContentType);
		choose(R.id.radio2);
		assertEquals(KeypadOnlineStickerActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("gif", AppConstants.onlineContentType);
		choose(R.id.radio3);
		// The share entry starts a chooser, which wraps the real share intent in EXTRA_INTENT.
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getPackageName()));
		choose(R.id.radio4);
		assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());
		assertEquals(2, AppState.selectedIndex);
		choose(R.id.radio5);
		assertEquals(KeypadPrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
		choose(R.id.radio6);
		assertTrue(main.settingsFragment.isVisible());
		assertFalse(main.homeFragment.isVisible());

		// A rotation reaches the screen's own handler, which re-syncs the arrow; one page stays shown.
		ArrowDrawable arrow = ReflectionHelpers.getField(main, "drawerArrow");
		// A half-turned arrow makes the re-sync to 0 visible after the rotation.
		arrow.setProgress(0.5f);
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertSame(main, controller.get());
		assertEquals(0f, (float) ReflectionHelpers.getField(arrow, "progress"), 0f);
		// Counts the visible fragments in the container; exactly one means the rotation did not
		// stack another page on top.
		int shown = 0;
		for (Fragment page : main.getSupportFragmentManager().getFragments()) {
			if (page.getId() == R.id.container && page.isVisible()) shown++;
		}
		assertEquals(1, shown);
		// Destroyed without finish, as the system may do, the screen leaves the tracker.
		controller.pause().stop().destroy();
		assertFalse(ActivityTracker.getInstance().activities.contains(main));
	}

	@Test
	public void backClosesTheDrawerThenReturnsToThemesThenShowsTheAdOnceLoadedElseAsksBeforeExit() {
		choose(R.id.radio6);
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		// Opened without animation so the test starts from a fully open drawer.
		drawer.openDrawer(Gravity.START, false);
		main.onBackPressed();
		// The close is animated, so settle has to run it to its end before the drawer reads as
		// closed.
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(Gravity.START));
		assertEquals(6, AppState.selectedIndex);
		assertTrue(main.settingsFragment.isVisible());

		// From any page other than 0, back returns to the themes page instead of exiting.
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, AppState.selectedIndex);
		assertTrue(main.homeFragment.isVisible());

		// A test's own call stands for a loaded ad: it is shown once in place of the dialog.
		AdHelper.adLoaded = true;
		main.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(AdHelper.isAdLoaded());

		main.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit", shadowOf(exit).getTitle());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void usageAccessIsAskedForWhenNotGranted() {
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// MODE_IGNORED takes away usage access for this app's uid and package; only a main screen
		// built after this sees it and prompts.
		shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), main.getPackageName(), AppOpsManager.MODE_IGNORED);
		KeypadMainActivity again = Robolectric.buildActivity(KeypadMainActivity.class).setup().get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notification", shadowOf(prompt).getTitle());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(again).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void theListsAreLoadedInTheBackground() throws Exception {
		// The lists are filled off the main thread; the wait polls until all three statics are
		// non-null.
		Harness.waitFor(() -> AppConstants.emojiArtCategories != null && AppConstants.stickerNames != null && AppConstants.gifNames != null);
		assertEquals(17, AppConstants.emojiArtCategories.size());
		assertEquals("Christmas", AppConstants.emojiArtCategories.get(0));
		// Only the count of entries under "Weather" is checked, not their values.
		assertEquals(3, AppConstants.fenmeNexMap.get("Weather").length);
		// The content server is not running here: the online lists are empty.
		assertTrue(AppConstants.stickerNames.isEmpty());
	}

	@Test
	public void theHomeButtonOpensTheDrawerAndTurnsTheArrow() {
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		View menu = main.findViewById(R.id.navigation_drawer);
		ArrowDrawable arrow = ReflectionHelpers.getField(main, "drawerArrow");
		// A home item toggles the drawer; the arrow's progress follows the drawer, 1 when open and
		// 0 when closed.
		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(menu));
		assertEquals(1f, (float) ReflectionHelpers.getField(arrow, "progress"), 0f);
		main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(menu));
		assertEquals(0f, (float) ReflectionHelpers.getField(arrow, "progress"), 0f);
	}

	/** Runs the drawer's slide to its end, as the frames of its animation would. */
	private void settle(DrawerLayout drawer) {
		// 40 frames of 20 ms give 800 ms of looper time. No real frames are drawn here, so
		// computeScroll steps the drawer's drag helper each time; without it the drawer would stop
		// mid-slide.
		for (int frame = 0; frame < 40; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			drawer.computeScroll();
		}
	}

	@Test
	public void themesPagePicksTheThemeShowsTheKeyboardAndCarriesTheBanner() {
		GridView grid = (GridView) main.findViewById(R.id.store_grid);
		// The grid's children exist because setup() laid it out; each cell is a TextView.
		grid.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, AppSettings.getInstance(main).getTheme());
		// Only the chosen cell shows the check mark, and every other cell's text is cleared.
		assertEquals("\u2714", ((TextView) grid.getChildAt(2)).getText().toString());
		assertEquals("", ((TextView) grid.getChildAt(0)).getText().toString());

		// The layout listener finds the whole window shown, so the keyboard is closed, and back
		// goes on to page 0; while the keyboard shows, back only hides it.
		KeypadMainActivity.keyboardVisible = true;
		// requestLayout makes the global layout listener run on the next idle.
		main.findViewById(R.id.root_view).requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(KeypadMainActivity.keyboardVisible);
		main.findViewById(R.id.show_keyboard).performClick();
		// Set again after the click so that the back below meets a showing keyboard.
		KeypadMainActivity.keyboardVisible = true;
		AppState.selectedIndex = 6;
		main.onBackPressed();
		assertEquals(6, AppState.selectedIndex);

		RelativeLayout contents = (RelativeLayout) main.findViewById(R.id.contents);
		// The banner is added as the last child, so it is drawn above the page content.
		assertTrue(contents.getChildAt(contents.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void settingsSwitchesPersistAndTheSoundIconOpensTheSoundsPage() {
		choose(R.id.radio6);
		View page = main.settingsFragment.getView();
		View soundIcon = page.findViewById(R.id.ivsetsound);
		assertEquals(View.GONE, soundIcon.getVisibility());
		// On a fresh start each switch is off, so one click each turns all five on.
		for (int id : new int[] {R.id.sc_vibrate, R.id.sc_autosel, R.id.sc_insspace, R.id.sc_revert, R.id.sc_sound}) {
			page.findViewById(id).performClick();
		}
		AppSettings settings = AppSettings.getInstance(main);
		assertTrue(settings.isVibrateEnabled() && settings.isAutoSelectEnabled() && settings.isInsertSpaceEnabled()
				&& settings.isRevertEnabled() && settings.isSoundEnabled());
		// The sound icon shows only while the sound switch is on.
		assertEquals(View.VISIBLE, soundIcon.getVisibility());

		soundIcon.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The sounds page opens inside the settings entry, so selectedIndex stays 6.
		assertEquals(6, AppState.selectedIndex);
		assertTrue(main.soundsFragment.isVisible());

		page.findViewById(R.id.sc_vibrate).performClick();
		// A second main screen reads the same stored settings: vibrate, turned off again above, is
		// off, and sound is still on.
		KeypadMainActivity later = Robolectric.buildActivity(KeypadMainActivity.class).setup().get();
		assertFalse(AppSettings.getInstance(later).isVibrateEnabled());
		assertTrue(((android.widget.CompoundButton) later.settingsFragment.getView().findViewById(R.id.sc_sound)).isChecked());
	}

	@Test
	public void soundsPageListsDefaultFirstPlaysAndStoresTheChoice() throws Exception {
		main.showSoundsFragment();
		shadowOf(Looper.getMainLooper()).idle();
		final GridView sounds = (GridView) main.soundsFragment.getView().findViewById(R.id.gvsounds);
		// The adapter is set asynchronously, so the grid has none until the load ends.
		Harness.waitFor(() -> sounds.getAdapter() != null);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < sounds.getAdapter().getCount(); i++) names.add(((SoundItem) sounds.getAdapter().getItem(i)).name);
		assertEquals("Default", names.get(0));
		// Four names in all: Default first, then beep, click and tock in any order.
		assertTrue(names.containsAll(Arrays.asList("beep", "click", "tock")) && names.size() == 4);
		// The unchecked box shows on both row colours and apart from the checked one.
		int unchecked = boxColour(sounds.getAdapter().getView(1, null, sounds));
		for (int colour : new int[] {R.color.drawer_bg_color_normal1, R.color.drawer_bg_color_press}) {
			assertNotEquals(main.getColor(colour), unchecked);
		}
		assertNotEquals(boxColour(sounds.getAdapter().getView(0, null, sounds)), unchecked);

		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Each source reports a 100 ms length with no preparation delay, so the shadow player can
		// prepare; the listener collects shadows in creation order.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
		SoundItem chosen = (SoundItem) sounds.getAdapter().getItem(2);
		View row = sounds.getAdapter().getView(2, null, sounds);
		row.findViewById(R.id.ivplay).performClick();
		assertEquals(chosen.resId, players.get(0).getSourceResId());
		// A second tap on the same row stops the sound and releases its player, which leaves it in
		// END.
		row.findViewById(R.id.ivplay).performClick();
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
		row.findViewById(R.id.ivsel).performClick();
		// Both values go to the "SETTINGS" file: the row position under "selpos" and the sound's
		// resource id under "soundRes".
		assertEquals(2, main.getSharedPreferences("SETTINGS", 0).getInt("selpos", 0));
		assertEquals(chosen.resId, main.getSharedPreferences("SETTINGS", 0).getInt("soundRes", 0));
	}

	private static int boxColour(View row) {
		// Samples the top-left pixel of the select box's background; the cast assumes that
		// background is a BitmapDrawable.
		return ((BitmapDrawable) row.findViewById(R.id.ivsel).getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void privacyPolicyIsLoadedOnlineElseFromTheAppWithAToast() {
		choose(R.id.radio5);
		// Built with the drawer's intent so the screen gets the same extras a real start would
		// give.
		KeypadPrivacyPolicyActivity online = Robolectric.buildActivity(KeypadPrivacyPolicyActivity.class, nextStarted()).setup().get();
		assertEquals("http://docs-host.example/privacy.html", shadowOf((WebView) online.findViewById(R.id.webView1)).getLastLoadedUrl());
		online.findViewById(R.id.fback).performClick();
		// Leaving the policy screen resets selectedIndex to 0, so the main screen is on its first
		// page again.
		assertEquals(0, AppState.selectedIndex);
		assertTrue(online.isFinishing());

		Harness.goOffline();
		// Built without an intent after going offline; it falls back to the page bundled in the
		// app's assets.
		KeypadPrivacyPolicyActivity offline = Robolectric.buildActivity(KeypadPrivacyPolicyActivity.class).setup().get();
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf((WebView) offline.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTokenIsTheResourceValueWithoutDotsAndMs() {
		TokenStore.saveToken(main, 1);
		// The token is stored under "tokenid" in the app's named preferences file, not in the
		// default one.
		assertEquals("placeholdertoken", main.getSharedPreferences(AppConstants.PREFS_NAME, 0).getString("tokenid", null));
	}
}
