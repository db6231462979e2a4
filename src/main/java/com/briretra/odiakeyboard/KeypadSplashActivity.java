/*
 * Launch screen that decides which screen the user sees first. onCreate sets up storage through
 * AppConstants and posts the package name to a status server; after a response, after a failure,
 * or straight away when offline, proceedToNextScreen runs. Users without the tutorial flag go to
 * the welcome screen. Others must grant storage permissions, after which launchRunnable runs 2 s
 * later and opens the main screen if this keyboard is already the default, or the keyboard setup
 * screen if it is not. Back cancels the pending launch and finishes.
 */
package com.briretra.odiakeyboard;

import cz.msebera.android.httpclient.Header;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.base.NetworkUtils;
import com.talnovik.activity.KeypadWelcomeActivity;

public class KeypadSplashActivity extends AppCompatActivity {
	SharedPreferences preferences;
	Handler handler = new Handler();

	private InputMethodManager inputMethodManager;

	Runnable launchRunnable = new Runnable() {

		@Override
		public void run() {
			Intent intent;
			if (isDefaultKeyboardSelected()) {
				intent = new Intent(KeypadSplashActivity.this, KeypadMainActivity.class);
			} else {
				intent = new Intent(KeypadSplashActivity.this, KeypadSetKeypadKeyBoardActivityGreen.class);
			}

			startActivity(intent);
			finish();
		}
	};

	private void checkValidity() {
		if (NetworkUtils.isOnline(getApplicationContext())) {
			com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
			com.loopj.android.http.RequestParams  params = new com.loopj.android.http.RequestParams();
			params.put("PName", "" + getPackageName());
			String url = "http://appstatus.example/";
			client.post(url, params, new com.loopj.android.http.AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						String country = "" + new String(responseBody);
						// Only these three bodies are stored, as isvalid in the default shared
						// preferences rather than the PREFS_NAME file read later; any other body
						// is ignored, and the flow continues either way.
						if (country.equals("2") || country.equals("1") || country.equals("0")) {
							PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("isvalid", Integer.parseInt(country.trim())).commit();
						}

						proceedToNextScreen();

					} catch (Exception e) {

					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					// A failed request still moves on, so an unreachable server does not stop the
					// splash from advancing.
					proceedToNextScreen();
				}
			});
		} else {
			proceedToNextScreen();
		}

	}

	/**
	 * Returns the first installed input method whose package name matches, or null when there is
	 * none.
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
	 * True only when this package's input method id equals the default_input_method secure
	 * setting.
	 */
	public boolean isDefaultInputMethod(Context context, InputMethodManager inputMethodManager) {
		InputMethodInfo inputInfo = findInputMethod(context.getPackageName(), inputMethodManager);
		return (inputInfo != null) && (inputInfo.getId().equals(Settings.Secure.getString(context.getContentResolver(), "default_input_method")));
	}

	public void proceedToNextScreen() {

		// When flagTutorial is false or absent, the user is sent to the welcome screen instead.
		if (preferences.getBoolean("flagTutorial", false)) {
			// When permissions are missing, the request has already been made, and the launch
			// waits for onRequestPermissionsResult.
			if(checkStoragePermissions()) {
				scheduleLaunch();
			}
		} else {
			startActivity(new Intent(KeypadSplashActivity.this, KeypadWelcomeActivity.class));
			finish();
		}
	}

	public void scheduleLaunch() {
		// Posts the launch with a 2000 ms delay; onBackPressed removes this same runnable.
		handler.postDelayed(launchRunnable, 2000);
	}
	/********************
	 * Checks the permissions to read and write external storage and requests them when missing.
	 */
	@SuppressLint("InlinedApi")
	boolean checkStoragePermissions() {


		// read the permission status
		int writeResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int readResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		boolean writePermissionMissing = (writeResult != PackageManager.PERMISSION_GRANTED);
		boolean readPermissionMissing = (readResult != PackageManager.PERMISSION_GRANTED);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (writePermissionMissing || readPermissionMissing) {
				// Requests both permissions together under code 201, which
				// onRequestPermissionsResult matches.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
				return false;
			}
		}
		// have permissions (older SDK versions do not need permissions)
		return true;

	}
	@Override
	@SuppressLint("Override")
	public  void onRequestPermissionsResult(final int requestCode,
											final String[] permissions,
											final int[] grantResults) {
		if (requestCode == 201) {

			// Results come in the order requested, with index 0 for write and index 1 for read;
			// both must be granted, and any denial ends the splash.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {

				scheduleLaunch();

			} else {
				Toast.makeText(KeypadSplashActivity.this,
						"Premission not granted", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}


	@Override
	public void onBackPressed() {
		try {
			// Removing the callback stops a scheduled launch from opening the next screen after
			// back has been pressed.
			handler.removeCallbacks(launchRunnable);
		} catch (Exception e) {

		}
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


		setContentView(R.layout.activity_splash);
		getSupportActionBar().hide();

		inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

		preferences = getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE);
		String externalStorageState = Environment.getExternalStorageState();
		AppConstants.initStorage(getApplicationContext(), externalStorageState, preferences);
		checkValidity();
	}

	/**
	 * Requires a current input method subtype as well as a matching default id; with no subtype it
	 * returns false, which sends the user to the setup screen.
	 */
	public boolean isDefaultKeyboardSelected() {
		return (inputMethodManager != null) && (inputMethodManager.getCurrentInputMethodSubtype() != null) && (isDefaultInputMethod(getApplicationContext(), inputMethodManager));
	}
}
