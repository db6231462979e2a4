/*
 * Screen for managing custom emoticons: text typed into the EditText is added through a
 * CustomEmotiAdapter and into the shared CustomEmotiList that also backs that adapter. A global
 * layout listener keeps a static flag for whether the soft keyboard is showing, and back handling
 * reads it to close the keyboard before leaving. The delete button toggles the adapter between
 * edit and normal modes, and the add, delete and back actions show an interstitial ad whenever
 * AdHelper reports one loaded.
 */
package com.cyretro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.AdHelper;
import com.briretra.odiakeyboard.R;

import java.util.ArrayList;

public class KeypadCustomEmotisActivity extends Activity {

	ImageButton backButton;
	ImageView addButton, clearButton, deleteButton;
	EditText inputText;
	GridView emotiGrid;
	
	RelativeLayout rootLayout;
	/**
	 * Static, so it is shared across instances of the activity; onCreate resets it and the layout
	 * listener updates it.
	 */
	private static boolean keyboardVisible;
	int emotiSize;
	boolean selectMode;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	// Define the parameters
	ArrayList<String> emotiList;

	// Adapter object
	CustomEmotiAdapter adapter;

	// Tracks whether the soft keyboard covers more than 15% of the screen
	class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

		/**
		 * Runs on every layout pass of the root layout's view tree, so the flag follows the
		 * keyboard as it opens and closes.
		 */
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			rootLayout.getWindowVisibleDisplayFrame(r);
			int screenHeight = rootLayout.getRootView().getHeight();
			// The visible frame's bottom moves up while the keyboard covers the window, and the
			// gap below it is taken as the keyboard height.
			int keypadHeight = screenHeight - r.bottom;

			// Example: on a 2000 px tall root view the threshold is 300 px, so a 900 px gap counts
			// as open while a 120 px gap does not.
			if (keypadHeight > screenHeight * 0.15) { // keyboard is opened
				keyboardVisible = true;
			} else {
				keyboardVisible = false;
			}
		}
	}

	/**
	 * Back first closes an open keyboard; otherwise it either shows a loaded interstitial without
	 * leaving the screen, or leaves through super, so with an ad loaded a second press is needed
	 * to exit.
	 */
	@Override
	public void onBackPressed() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (keyboardVisible) {
			imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
		} else {
			if (AdHelper.isAdLoaded()) {
				AdHelper.showInterstitial();
				AdHelper.resetAdLoaded();
			} else
				super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_custom_emotis);

		// Ads are set up before any handler can ask AdHelper.isAdLoaded.
		AdHelper.initAds(getApplicationContext());

		rootLayout = (RelativeLayout) findViewById(R.id.rlmain);
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener());
		// "myprefs" is a separate file from the "emoticon1" store used by CustomEmotiList;
		// emotiSize defaults to 0 when "sizeemtc" is absent.
		prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		keyboardVisible = false;
		emotiSize = prefs.getInt("sizeemtc", 0);

		selectMode = false;

		backButton = (ImageButton) findViewById(R.id.ib_back);
		deleteButton = (ImageView) findViewById(R.id.ivdel);
		addButton = (ImageView) findViewById(R.id.btn_add);
		clearButton = (ImageView) findViewById(R.id.btn_clear);
		inputText = (EditText) findViewById(R.id.txttext);
		emotiGrid = (GridView) findViewById(R.id.gvemoti);

		// Initialize the parameters
		emotiList = CustomEmotiList.getInstance(getApplicationContext());

		// Set Adapter to GridView
		adapter = new CustomEmotiAdapter(getApplicationContext(), emotiList);
		emotiGrid.setAdapter(adapter);

		// Add button
		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Empty input and strings already in the list are skipped, so this button never
				// adds a string that is already present.
				if (!emotiList.contains(inputText.getText().toString()) && inputText.length() > 0) {
					adapter.addItem(inputText.getText().toString());

					// Adding leaves select mode and restores the delete icon.
					selectMode = false;
					deleteButton.setBackgroundResource(R.drawable.delete);

					CustomEmotiList customList = CustomEmotiList.getInstance(getApplicationContext());
					// addToFront moves the text to index 0 of the shared list; if addItem already
					// put it into that same list, this only changes its position and does not
					// duplicate it.
					customList.addToFront(inputText.getText().toString());
				}
				// The ad check runs on every press, including ones that added nothing.
				if (AdHelper.isAdLoaded()) {
					AdHelper.showInterstitial();
					AdHelper.resetAdLoaded();
				}

			}
		});

		// Clear button
		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Clears only the input box; the list is left unchanged.
				inputText.setText("");
			}
		});

		// delete button
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				if (adapter != null) {
					// The mode toggles only when the adapter reports at least one selected item;
					// with none, the icon is reset to delete and selectMode keeps its value.
					int selectedCount = adapter.getSelectedCount();
					if (selectedCount > 0) {

						// A first press with a selection calls startEditMode and shows the ok
						// icon; the next press calls stopEditMode and goes back to the delete
						// icon.
						if (!selectMode) {
							adapter.startEditMode();
							selectMode = true;

							deleteButton.setBackgroundResource(R.drawable.okpxml);

						}

						else {
							adapter.stopEditMode();
							selectMode = false;

							deleteButton.setBackgroundResource(R.drawable.delete);

						}

					} else {
						deleteButton.setBackgroundResource(R.drawable.delete);
					}

				}
				if (AdHelper.isAdLoaded()) {
					AdHelper.showInterstitial();
					AdHelper.resetAdLoaded();
				}

			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Routing through onBackPressed makes the header button follow the same keyboard
				// and ad rules as the system back key.
				onBackPressed();

			}
		});

	}

}
