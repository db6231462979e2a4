package com.briretra.odiakeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What several tests share: a fresh start of the app's process-wide state, this keyboard as the
 * enabled and default one, the keyboard started on an editor, waiting on background work and
 * reading a screen's texts.
 */
public class Harness {

	/** The singletons and statics a new process would start without. */
	public static void reset() {
		// Each class is loaded by name and its static "instance" is set to null, so the next
		// getInstance builds a fresh one. Renaming a class or that field breaks this only when the
		// tests run, not when they compile.
		for (String name : new String[] {"com.alnemex.RecentGifs", "com.cyretro.RecentEmotiList",
				"com.cyretro.CustomEmotiList", "com.fenmenex.RecentArtStore", "com.briretra.odiakeyboard.AppSettings"}) {
			ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Harness.class.getClassLoader(), name), "instance", null);
		}
		// These statics keep their values from one test to the next in the same runner, so each
		// goes back to its starting value.
		AppConstants.stickerNames = null;
		AppConstants.gifNames = null;
		AppConstants.emojiArtCategories = null;
		AppState.selectedIndex = 0;
		KeypadMainActivity.keyboardVisible = false;
		com.base.AdHelper.adLoaded = false;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** This keyboard, as Android reads it from the manifest, enabled in the settings. */
	public static InputMethodInfo enableKeyboard() throws Exception {
		// Takes the first service that answers the input method interface. GET_META_DATA is needed
		// so the method's subtypes are read, and getSubtypeAt(0) later relies on them. get(0)
		// throws if the manifest declares no such service.
		InputMethodInfo info = new InputMethodInfo(app(), app().getPackageManager().queryIntentServices(
				new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
		org.robolectric.shadows.ShadowInputMethodManager imm = shadowOf(app().getSystemService(InputMethodManager.class));
		// The keyboard must be in both the installed and the enabled lists for enabled checks to
		// see it.
		imm.setInputMethodInfoList(Collections.singletonList(info));
		imm.setEnabledInputMethodInfoList(Collections.singletonList(info));
		return info;
	}

	/** This keyboard enabled and made the default. */
	public static void makeDefaultKeyboard() throws Exception {
		InputMethodInfo info = enableKeyboard();
		shadowOf(app().getSystemService(InputMethodManager.class)).setCurrentInputMethodSubtype(info.getSubtypeAt(0));
		// This is the secure setting Settings.Secure.DEFAULT_INPUT_METHOD names, which is where
		// code asking for the default keyboard reads.
		Settings.Secure.putString(app().getContentResolver(), "default_input_method", info.getId());
	}

	public static void goOffline() {
		ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
		// Both network types are cleared, so a check of either one finds no connection.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
	}

	/**
	 * Starts the keyboard on a new editor, with its input view shown below the editor: an
	 * activity's window stands in for the keyboard's own.
	 */
	public static EditText startInput(KeypadKeyboardService service, View inputView) {
		// setup() takes the activity through create, start and resume, so its window can hold
		// focus and views.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditText editor = new EditText(activity);
		// Multi-line, because the typing test expects key 10 to leave a newline in the text.
		editor.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		android.widget.LinearLayout screen = new android.widget.LinearLayout(activity);
		screen.setOrientation(android.widget.LinearLayout.VERTICAL);
		screen.addView(editor);
		screen.addView(inputView);
		activity.setContentView(screen);
		// Focus comes before the input connection is made, as it does when a real editor takes the
		// keyboard.
		editor.requestFocus();
		EditorInfo info = new EditorInfo();
		InputConnection ic = editor.onCreateInputConnection(info);
		// doStartInput is not public, so it is called by reflection with its exact parameter
		// types. false means a fresh start, not a restart, and the service's current connection
		// then writes into this editor.
		ReflectionHelpers.callInstanceMethod(service, "doStartInput", ClassParameter.from(InputConnection.class, ic),
				ClassParameter.from(EditorInfo.class, info), ClassParameter.from(boolean.class, false));
		service.onStartInputView(info, false);
		// Runs whatever the start posted to the main thread before the test looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return editor;
	}

	/** Runs the main looper until the condition holds, for up to ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// A wall-clock deadline of 10000 ms. Between checks, the 20 ms sleep lets background
		// threads make progress.
		long end = System.currentTimeMillis() + 10000;
		// The looper is idled before the first check, so results already posted count.
		for (shadowOf(Looper.getMainLooper()).idle(); !condition.call(); shadowOf(Looper.getMainLooper()).idle()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/** The first grid under a view whose adapter holds this item first. */
	public static android.widget.GridView gridStartingWith(View view, Object first) {
		// Depth-first, and the first match in child order wins. A grid whose adapter is empty is
		// passed over.
		if (view instanceof android.widget.GridView && ((android.widget.GridView) view).getAdapter().getCount() > 0
				&& ((android.widget.GridView) view).getAdapter().getItem(0).equals(first)) {
			return (android.widget.GridView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				android.widget.GridView grid = gridStartingWith(((ViewGroup) view).getChildAt(i), first);
				if (grid != null) return grid;
			}
		}
		return null;
	}

	/** The texts of the shown TextViews under a view, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// A hidden view prunes its whole subtree, even children that are themselves VISIBLE.
		if (view.getVisibility() != View.VISIBLE) return out;
		// Empty texts are left out. Buttons are TextViews, so their labels count.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return out;
	}
}
