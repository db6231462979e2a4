/*
 * Runs the app's launch as a device would and prints the screen it reaches with that screen's
 * texts, then creates the keyboard service and prints its keys; it asserts nothing. A server from
 * StandInServer on port 80 answers the splash screen's request and is stopped in finally even when
 * a step throws.
 */
package com.briretra.odiakeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The README's start command: launches the app as Android would, with the stand-in server, and
 * prints the screen the launch leads to; then starts the keyboard and prints its keys.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		HttpServer server = StandInServer.start(80);
		try {
			Robolectric.buildActivity(KeypadSplashActivity.class).setup();
			Harness.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Builds whatever class the splash started, passing its intent so that any extras
			// arrive too.
			Activity screen = (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			System.out.println("The launch leads to " + screen.getClass().getSimpleName() + ": "
					+ Harness.texts(screen.getWindow().getDecorView()));

			KeypadKeyboardService service = Robolectric.setupService(KeypadKeyboardService.class);
			// Creating the input view fills keyboardView, so this call has to come before the loop
			// reads it.
			View input = service.onCreateInputView();
			StringBuilder keys = new StringBuilder();
			for (Keyboard.Key key : service.keyboardView.getKeyboard().getKeys()) {
				// A key without a label prints as its first key code in brackets.
				keys.append(key.label != null ? key.label : "[" + key.codes[0] + "]").append(' ');
			}
			System.out.println("The keyboard's keys: " + keys);
		} finally {
			server.stop(0);
		}
	}
}
