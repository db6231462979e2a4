/*
 * Setup screen that takes the user through enabling this app's keyboard and then choosing it as
 * the default. One button opens the input-method settings and the other opens the system picker.
 * The picker button is enabled only after checkKeyboardEnabled finds this package among the
 * enabled input methods. startKeyboardPolling opens the main screen as soon as this keyboard is
 * the default, checking once immediately and then on a 500 ms timer. When the main screen returns
 * with request 1, this screen finishes; onCreate also stores a two-column thumbnail size in
 * preferences.
 */
package com.briretra.odiakeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KeypadSetKeypadKeyBoardActivityGreen extends Activity {
	private InputMethodManager inputMethodManager;
	private ImageButton setKeyboardButton;
	private ImageButton enableKeyboardButton;
	private Timer pollTimer;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;

	/**
	 * Scales by densityDpi/160 and rounds; for example, 30 dp at 480 dpi gives 30 × 3 = 90 px.
	 */
	public static float dpToPx(float dp) {
		return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f));
	}

	/**
	 * Enables the passed button but sets the background on setKeyboardButton, which is the only
	 * button it is called with here.
	 */
	private void enableButton(ImageButton button) {

			button.setEnabled(true);
			setKeyboardButton.setBackgroundResource(R.drawable.switch_keyboard_btn_xml);

	}

	/**
	 * Linear scan in which imeIndex stops at the first enabled method from this package, or equals
	 * the list size when there is none. For example, with 3 enabled methods and this one second,
	 * the scan stops at 1 and swaps which button is enabled.
	 */
	private void checkKeyboardEnabled() {
		List<InputMethodInfo> enableIMEs = inputMethodManager.getEnabledInputMethodList();
		int imeIndex = 0;
		while (imeIndex < enableIMEs.size()) {
			String packageName = getApplicationContext().getPackageName();
			if (enableIMEs.get(imeIndex).getPackageName().equals(packageName)) {
				break;
			}
			imeIndex++;
		}
		if (imeIndex != enableIMEs.size()) {
			disableButton(enableKeyboardButton);
			enableButton(setKeyboardButton);
		}
	}

	/**
	 * Any passed button is disabled, but only the two known ids get a disabled background; other
	 * ids return early.
	 */
	private void disableButton(ImageButton button) {
		button.setEnabled(false);
		switch (button.getId()) {
			case R.id.btnEnableKeyboard:
				enableKeyboardButton.setBackgroundResource(R.drawable.enablekeyboard_disable);
				break;

			case R.id.btnSetKeyboard:

				setKeyboardButton.setBackgroundResource(R.drawable.switchkeyboard_disable);
				break;

			default:
				return;
		}
	}

	/**
	 * Resets the page index to 0 and starts the main screen with request code 1, which
	 * onActivityResult uses to finish this screen.
	 */
	private void launchMainActivity() {

			AppState.selectedIndex =0;
			startActivityForResult(new Intent(KeypadSetKeypadKeyBoardActivityGreen.this, KeypadMainActivity.class), 1);


	}

	/**
	 * Matches on package name rather than input method id and returns the first match, or null
	 * when this package has no installed input method.
	 */
	public InputMethodInfo findInputMethod(String inputMethodId, InputMethodManager inputMethodManager) {
		for (InputMethodInfo info : inputMethodManager.getInputMethodList()) {
			if (inputMethodId.equals(info.getPackageName())){
				return info;
			}
		}
		return null;
	}

	/**
	 * Checks once right away, then, unless it already is, every 500 ms on a Timer until this
	 * keyboard becomes the default.
	 */
	public void startKeyboardPolling() {
		// When the current subtype is null, the immediate check is skipped and polling starts
		// directly.
		if ((inputMethodManager != null) && (inputMethodManager.getCurrentInputMethodSubtype() != null)) {
			if (isDefaultInputMethod(getApplicationContext(), inputMethodManager)) {

				launchMainActivity();
				// Already the default: no polling, so the main activity opens once.
				return;
			}
		}
		KeyboardCheckTask timerTask = new KeyboardCheckTask();
		pollTimer = new Timer();
		// The first check runs after 500 ms, and further checks follow every 500 ms until the
		// timer is cancelled.
		pollTimer.schedule(timerTask, 500, 500);
	}

	/**
	 * Compares the found method's id with the default_input_method secure setting. It returns
	 * false when the package has no input method or the setting is null.
	 */
	public boolean isDefaultInputMethod(Context context, InputMethodManager inputMethodManager) {
		InputMethodInfo inputInfo = findInputMethod(context.getPackageName(), inputMethodManager);
		return (inputInfo != null) && (inputInfo.getId().equals(Settings.Secure.getString(context.getContentResolver(), "default_input_method")));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Rechecks after returning from the input settings (request 0), so the picker button
		// becomes enabled once the keyboard has been switched on.
		checkKeyboardEnabled();

		if (requestCode == 1) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// finish does not return from onCreate, so the setup below still runs for this instance.
		if (getIntent().getBooleanExtra("Kill", false)) {
			finish();
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_set_keypad_keyboard_);

	    preferences = getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE);
		preferencesEditor =preferences.edit();


		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Lays out two thumbnails per row: the width minus 30 dp is halved, and the height follows
		// a 720:507 ratio. For example, 1080 px at 480 dpi gives (1080 − 90) / 2 = 495 wide and
		// 495 × 507 / 720 = 348 high.
		int cellWidth = (int) ((metrics.widthPixels - dpToPx(30)) / 2.0f);
		int cellHeight = (cellWidth * 507) / 720;
		preferencesEditor.putInt("thmw", cellWidth);
		preferencesEditor.putInt("thmh", cellHeight);
		// commit writes the two sizes synchronously.
		preferencesEditor.commit();

		inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

		 enableKeyboardButton = (ImageButton) findViewById(R.id.btnEnableKeyboard);
		 setKeyboardButton = (ImageButton) findViewById(R.id.btnSetKeyboard);

		enableKeyboardButton.setOnClickListener(new InputSettingsClickListener());
		setKeyboardButton.setOnClickListener(new InputPickerClickListener());


		// The picker button starts disabled; the check that follows enables it if this keyboard is
		// already enabled.
		setKeyboardButton.setEnabled(false);
		checkKeyboardEnabled();
		startKeyboardPolling();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the polling timer so it does not launch the main activity after this screen is
		// gone; there is none when the keyboard was the default from the start.
		if (pollTimer != null) pollTimer.cancel();
	}

	class InputPickerClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (inputMethodManager != null) {
				inputMethodManager.showInputMethodPicker();
			} else {
				Toast.makeText(getApplicationContext(), R.string.not_possible_im_picker, Toast.LENGTH_LONG).show();
			}
		}
	}

	class InputSettingsClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
		}
	}

	/**
	 * The timer fires on its own thread, so each tick posts the check to the UI thread, where
	 * launchMainActivity starts the activity.
	 */
	class KeyboardCheckTask extends TimerTask {
		@Override
		public void run() {
			runOnUiThread(new KeyboardCheckRunnable());
		}

		class KeyboardCheckRunnable implements Runnable {
			@Override
			public void run() {
				if (inputMethodManager != null) {
					if (inputMethodManager.getCurrentInputMethodSubtype() != null) {
						if (isDefaultInputMethod(getApplicationContext(), inputMethodManager)) {
							// The timer is cancelled before launching, so later ticks do not open
							// the main screen again.
							pollTimer.cancel();
							launchMainActivity();
						}
					}
				}
			}
		}
	}
}
