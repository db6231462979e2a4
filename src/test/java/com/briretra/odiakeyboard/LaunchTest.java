/*
 * Drives the app's launch flow under Robolectric: the splash screen's status request, its storage
 * prompt and timed hand-off, the welcome pager's gating on storage permission and first-run setup,
 * and the keyboard setup screen's enable and select steps. Each test begins with Harness.reset().
 * Tests that need an HTTP server start one with StandInServer and leave it in the server field for
 * stopServer to stop. Rather than running the next screen, the tests read the intents the shadow
 * application recorded. The main looper only moves on when a test idles it, so timed steps happen
 * exactly where idleFor is called.
 */
package com.briretra.odiakeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talnovik.activity.KeypadWelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.StandInServer;

/** The launch, the welcome tutorial and the keyboard setup screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * Stays null unless a test starts a server; JUnit makes a new instance per test, so a value
	 * never leaks into the next test.
	 */
	HttpServer server;

	@Before
	public void freshStart() {
		// The assertions below rely on preferences and flags from an earlier test not carrying
		// over, e.g. aFailedStatusRequestStillMovesOn expects no "isvalid" key at all.
		Harness.reset();
	}

	@After
	public void stopServer() {
		// stop(0) closes the server without waiting for open exchanges to finish.
		if (server != null) server.stop(0);
	}

	private SharedPreferences prefs() {
		// The app's own named preferences file, not the default one that holds "isvalid"; mode 0
		// is MODE_PRIVATE.
		return Harness.app().getSharedPreferences(AppConstants.PREFS_NAME, 0);
	}

	/** The next screen of the app that was started, passing over the system's permission dialogs. */
	private String nextScreen() {
		// getNextStartedActivity removes each intent it returns, so intents skipped here are gone
		// and a later call sees only newer starts; null means the queue ran out.
		for (Intent next; (next = shadowOf(Harness.app()).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null) return next.getComponent().getClassName();
		}
		return null;
	}

	private void idleFor(long millis) {
		// Advances the paused main looper's clock and runs only the tasks that fall due within
		// that time; later posts stay queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void firstLaunchStoresTheServersStatusAndOpensTheWelcome() throws Exception {
		// Started before the splash so its status request gets an answer.
		server = StandInServer.start(80);
		Robolectric.buildActivity(KeypadSplashActivity.class).setup();
		// peek leaves the intent queued, so nextScreen below still finds it.
		Harness.waitFor(() -> shadowOf(Harness.app()).peekNextStartedActivity() != null);
		// The -1 default tells a missing key apart from a stored value.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(Harness.app()).getInt("isvalid", -1));
		assertEquals(KeypadWelcomeActivity.class.getName(), nextScreen());
	}

	@Test
	public void aFailedStatusRequestStillMovesOn() throws Exception {
		// No server is started here, so the status request fails, yet the splash still starts the
		// welcome screen.
		Robolectric.buildActivity(KeypadSplashActivity.class).setup();
		Harness.waitFor(() -> shadowOf(Harness.app()).peekNextStartedActivity() != null);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(Harness.app()).contains("isvalid"));
		assertEquals(KeypadWelcomeActivity.class.getName(), nextScreen());
	}

	@Test
	public void laterLaunchesAskForStorageThenOpenTheSetupScreenAfterTwoSeconds() {
		// With the tutorial marked as seen, the splash takes the later-launch path and asks for
		// storage (request code 201) instead of opening the welcome.
		prefs().edit().putBoolean("flagTutorial", true).commit();
		Harness.goOffline();
		KeypadSplashActivity splash = Robolectric.buildActivity(KeypadSplashActivity.class).setup().get();
		assertEquals(201, shadowOf(splash).getLastRequestedPermission().requestCode);
		assertNull(nextScreen());

		// After both grants the hand-off is delayed: 1900 ms starts nothing, and 2100 ms in total
		// reaches the setup screen, because this keyboard is not the default yet.
		splash.onRequestPermissionsResult(201, new String[2], new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		idleFor(1900);
		assertNull(nextScreen());
		idleFor(200);
		assertEquals(KeypadSetKeypadKeyBoardActivityGreen.class.getName(), nextScreen());
	}

	@Test
	public void aRefusalClosesTheAppAndBackCancelsTheLaunch() throws Exception {
		prefs().edit().putBoolean("flagTutorial", true).commit();
		Harness.goOffline();
		KeypadSplashActivity splash = Robolectric.buildActivity(KeypadSplashActivity.class).setup().get();
		// One denied permission out of two is enough for the splash to finish itself.
		splash.onRequestPermissionsResult(201, new String[2], new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		assertTrue(splash.isFinishing());

		// The second launch starts with both permissions held and the keyboard already default, so
		// no prompt is shown and the target would be the main screen.
		shadowOf(Harness.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		Harness.makeDefaultKeyboard();
		ActivityController<KeypadSplashActivity> backed = Robolectric.buildActivity(KeypadSplashActivity.class).setup();
		splash = backed.get();
		splash.onBackPressed();
		// 3000 ms is past the hand-off delay, so the null below shows that back cancelled the
		// pending start and did not merely delay it.
		idleFor(3000);
		assertNull(nextScreen());
		// The dots stop stepping once their screen is gone.
		View dots = ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		// Reads the dots view's private fields handler and advanceRunnable by reflection; renaming
		// either field breaks this test.
		Handler dotsHandler = ReflectionHelpers.getField(dots, "handler");
		assertTrue(dotsHandler.hasCallbacks(ReflectionHelpers.getField(dots, "advanceRunnable")));
		backed.pause().stop().destroy();
		assertFalse(dotsHandler.hasCallbacks(ReflectionHelpers.getField(dots, "advanceRunnable")));

		Robolectric.buildActivity(KeypadSplashActivity.class).setup();
		idleFor(2000);
		// The third launch is left alone, and by 2000 ms it reaches the main screen; together with
		// the first test this puts the delay between 1900 and 2000 ms.
		assertEquals(KeypadMainActivity.class.getName(), nextScreen());
	}

	@Test
	public void welcomeHoldsThePermissionPageAndLeavesOnlyAfterFirstRunSetup() throws Exception {
		// Storage is set up as mounted before the welcome reads it; storageDir is checked later
		// once first-run setup ends.
		AppConstants.initStorage(Harness.app(), Environment.MEDIA_MOUNTED, prefs());
		KeypadWelcomeActivity welcome = Robolectric.buildActivity(KeypadWelcomeActivity.class).setup().get();
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.view_pager);
		View next = welcome.findViewById(R.id.btn_next);
		// Six pages because storage permission is not held; once it is granted there are five
		// (next test).
		assertEquals(6, pager.getAdapter().getCount());

		next.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals("Grant Permission", ShadowToast.getTextOfLatestToast());
		// The pager's touch listener returns true for a down event, so it consumes touches and a
		// swipe cannot get past the permission page.
		assertTrue(shadowOf(pager).getOnTouchListener().onTouch(pager, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		// Called with a null view, the way a layout onClick would call it; it requests permission
		// with code 2001.
		welcome.layoutTwo(null);
		assertEquals(2001, shadowOf(welcome).getLastRequestedPermission().requestCode);

		// Granted through the shadow instead of answering the request, so the next Next goes
		// through.
		shadowOf(Harness.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		next.performClick();
		assertEquals(1, pager.getCurrentItem());
		LinearLayout dots = (LinearLayout) welcome.findViewById(R.id.layoutDots);
		// One dot TextView per page; the current page's dot takes the colour at its own index in
		// array_dot_active.
		int[] active = welcome.getResources().getIntArray(R.array.array_dot_active);
		assertEquals(6, dots.getChildCount());
		assertEquals(active[1], ((TextView) dots.getChildAt(1)).getCurrentTextColor());
		// From page 1, Skip returns to page 0 here rather than leaving the tutorial.
		welcome.findViewById(R.id.btn_skip).performClick();
		assertEquals(0, pager.getCurrentItem());
		// Five Next clicks take the pager from page 0 to page 5, the last one.
		for (int page = 1; page <= 5; page++) next.performClick();
		assertEquals(5, pager.getCurrentItem());

		// The first-run setup has not reported back yet: the last Next refuses.
		next.performClick();
		assertEquals("Please Wait...!", ShadowToast.getTextOfLatestToast());
		assertNull(nextScreen());

		// "firstrun" defaults to true, so a missing key counts as setup not done; the wait ends
		// once background setup writes false.
		Harness.waitFor(() -> !prefs().getBoolean("firstrun", true));
		assertTrue(AppConstants.storageDir.isDirectory());
		next.performClick();
		// The last Next sets the flag the splash reads on the next launch (see laterLaunches test)
		// and opens the setup screen.
		assertTrue(prefs().getBoolean("flagTutorial", false));
		assertEquals(KeypadSetKeypadKeyBoardActivityGreen.class.getName(), nextScreen());
	}

	@Test
	public void welcomeHasFivePagesWhenStorageIsGranted() {
		// Granted before the activity is built, because the page count is fixed when the welcome
		// is created.
		shadowOf(Harness.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		AppConstants.initStorage(Harness.app(), Environment.MEDIA_MOUNTED, prefs());
		KeypadWelcomeActivity welcome = Robolectric.buildActivity(KeypadWelcomeActivity.class).setup().get();
		assertEquals(5, ((ViewPager) welcome.findViewById(R.id.view_pager)).getAdapter().getCount());
	}

	@Test
	public void setupEnablesSelectOnceTheKeyboardIsEnabledAndOpensTheMainScreenOnceItIsTheDefault() throws Exception {
		ActivityController<KeypadSetKeypadKeyBoardActivityGreen> controller = Robolectric.buildActivity(KeypadSetKeypadKeyBoardActivityGreen.class).setup();
		KeypadSetKeypadKeyBoardActivityGreen setup = controller.get();
		int width = prefs().getInt("thmw", 0);
		assertTrue(width > 0);
		// Integer division: a width of 720 gives 507, and 1080 gives 760 (760.5 truncated).
		assertEquals(width * 507 / 720, prefs().getInt("thmh", 0));
		View select = setup.findViewById(R.id.btnSetKeyboard);
		View enable = setup.findViewById(R.id.btnEnableKeyboard);
		assertFalse(select.isEnabled());

		enable.performClick();
		Intent settings = shadowOf(setup).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());
		Harness.enableKeyboard();
		// The result code is 0 (RESULT_CANCELED), yet the buttons switch, so the screen reads the
		// keyboard's real state and not the result.
		shadowOf(setup).receiveResult(settings, 0, null);
		assertTrue(select.isEnabled());
		assertFalse(enable.isEnabled());

		Harness.makeDefaultKeyboard();
		// No click follows; the screen notices the default keyboard by itself and then starts the
		// main screen for a result.
		Harness.waitFor(() -> shadowOf(setup).peekNextStartedActivityForResult() != null);
		assertEquals(KeypadMainActivity.class.getName(), shadowOf(setup).getNextStartedActivityForResult().intent.getComponent().getClassName());
		controller.destroy();
	}
}
