package com.briretra.odiakeyboard;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.FrameLayout;

import com.alnemex.GifKeyboardHelper;
import com.cyretro.EmoticonController;
import com.cyretro.RecentEmotiList;
import com.fenmenex.EmojiCategories;
import com.fenmenex.FenmeNexController;
import com.fenmenex.RecentArtStore;

/**
 * The Odia keyboard: a row of four buttons over a frame that shows the keys or one of the
 * emoticon, emoji-art and GIF panels.
 */
public class KeypadKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener, View.OnClickListener {
	KeypadLatinKeyboardView keyboardView;
	FrameLayout frame;
	KeypadKeyboard odiaKeyboard;
	KeypadKeyboard odiaShiftKeyboard;
	KeypadKeyboard englishKeyboard;
	KeypadKeyboard symbolsKeyboard;
	/** The letters keyboard the symbols key returns to. */
	KeypadKeyboard letters;
	EmoticonController emoticonController;
	FenmeNexController fenmeNexController;
	GifKeyboardHelper gifKeyboardHelper;

	@Override
	public View onCreateInputView() {
		odiaKeyboard = new KeypadKeyboard(this, R.xml.odia);
		odiaShiftKeyboard = new KeypadKeyboard(this, R.xml.odia_shift);
		englishKeyboard = new KeypadKeyboard(this, R.xml.english);
		symbolsKeyboard = new KeypadKeyboard(this, R.xml.symbols);
		// Typing starts on the Odia letters.
		letters = odiaKeyboard;

		View inputView = getLayoutInflater().inflate(R.layout.input, null);
		frame = (FrameLayout) inputView.findViewById(R.id.keyboard_frame);
		keyboardView = (KeypadLatinKeyboardView) inputView.findViewById(R.id.keyboard);
		keyboardView.setKeyboard(letters);
		keyboardView.setOnKeyboardActionListener(this);

		emoticonController = new EmoticonController(this, inputView);
		emoticonController.attachListeners();
		// The emoji-art pages read their categories from EmojiCategories, filled from the asset.
		AppConstants.loadEmojiArtCategories(this);
		// Built after the asset is read, so it sees the loaded categories.
		new EmojiCategories();
		fenmeNexController = new FenmeNexController(this, inputView);
		fenmeNexController.attachListeners();
		gifKeyboardHelper = new GifKeyboardHelper(this, inputView);
		gifKeyboardHelper.init();

		// Each id here needs a case in onClick.
		int[] buttons = {R.id.btn_keys, R.id.btn_emoticons, R.id.btn_emojiart, R.id.btn_gif};
		for (int id : buttons) {
			inputView.findViewById(id).setOnClickListener(this);
		}
		return inputView;
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// The connection changes with each editor, so every controller gets the new one on each
		// start.
		InputConnection ic = getCurrentInputConnection();
		emoticonController.setInputConnection(ic);
		fenmeNexController.setInputConnection(ic);
		gifKeyboardHelper.setInputConnection(ic);
		// Refreshes the GIF grid, so files added from the online screen appear.
		gifKeyboardHelper.resume();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboardView.setSubtypeOnSpaceKey(imm.getCurrentInputMethodSubtype());
		int[] themes = getResources().getIntArray(R.array.theme_colors);
		// Read on every start, so a theme picked in the app shows the next time the keyboard
		// opens.
		keyboardView.setBackgroundColor(themes[AppSettings.getInstance(this).getTheme()]);
	}

	@Override
	public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
		keyboardView.setSubtypeOnSpaceKey(subtype);
	}

	/** On hiding, the recents of the panels are saved and the keys come back. */
	@Override
	public void onFinishInputView(boolean finishingInput) {
		super.onFinishInputView(finishingInput);
		RecentEmotiList.getInstance(this).saveToPrefs();
		RecentArtStore.getInstance(this).save();
		gifKeyboardHelper.pause();
		// The keys come back, so the next opening starts on them.
		showPanel(keyboardView);
	}

	/** Puts a panel in the frame; it takes the height of what the frame showed, so the keyboard keeps its size. */
	private void showPanel(View panel) {
		// Panels take the frame's current height: a frame 250 pixels high showing the keys gives a
		// panel 250 high.
		ViewGroup.LayoutParams params = panel == keyboardView ? keyboardView.getLayoutParams()
				: new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, frame.getHeight());
		// A view can have only one parent; adding one still attached throws IllegalStateException.
		frame.removeAllViews();
		frame.addView(panel, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_keys:
				showPanel(keyboardView);
				break;
			case R.id.btn_emoticons:
				emoticonController.setEnabled(true);
				showPanel(emoticonController.getView());
				break;
			case R.id.btn_emojiart:
				fenmeNexController.setShown(true);
				View arts = fenmeNexController.getPopupView();
				// The listener is set on every tap, on the view the controller returns at that
				// moment.
				arts.findViewById(R.id.emojiarts_backspace).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Routed through onKey, so it gets the key feedback and the surrogate-pair
						// deletion.
						onKey(Keyboard.KEYCODE_DELETE, null);
					}
				});
				showPanel(arts);
				break;
			case R.id.btn_gif:
				// setShown rebuilds the page, so getView is read after it.
				gifKeyboardHelper.setShown(true);
				showPanel(gifKeyboardHelper.getView());
				break;
		}
	}

	/** Plays the chosen key sound and vibrates, as the settings say. */
	private void playKeyFeedback() {
		AppSettings settings = AppSettings.getInstance(this);
		if (settings.isSoundEnabled()) {
			// 0 is the "Default" entry of the sounds page: the system's key click.
			int soundRes = getSharedPreferences("SETTINGS", MODE_PRIVATE).getInt("soundRes", 0);
			if (soundRes == 0) {
				((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
			} else {
				// create answers null for a sound it cannot open, such as an id stored by an older build.
				MediaPlayer player = MediaPlayer.create(this, soundRes);
				if (player != null) {
					// A new player is made for each key press and released when it finishes.
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
					player.start();
				}
			}
		}
		if (settings.isVibrateEnabled()) {
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
		}
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		playKeyFeedback();
		InputConnection ic = getCurrentInputConnection();
		switch (primaryCode) {
			case Keyboard.KEYCODE_DELETE:
				// The last character may be two UTF-16 units, as an emoji is: both go.
				CharSequence before = ic.getTextBeforeCursor(2, 0);
				// "a😀" ends in a surrogate pair, so 2 units go; "ab" loses 1.
				ic.deleteSurroundingText(before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1, 0);
				break;
			case Keyboard.KEYCODE_SHIFT:
				// Shift turns the Odia page, or capitalises the next English letter.
				if (keyboardView.getKeyboard() == odiaKeyboard) {
					keyboardView.setKeyboard(odiaShiftKeyboard);
				} else if (keyboardView.getKeyboard() == odiaShiftKeyboard) {
					keyboardView.setKeyboard(odiaKeyboard);
				} else {
					// On the other keyboards only the shifted flag flips; the default branch uses
					// it on the English keyboard alone.
					keyboardView.setShifted(!keyboardView.isShifted());
				}
				break;
			case Keyboard.KEYCODE_MODE_CHANGE:
				// letters holds the active language, so leaving symbols returns to it; from the
				// Odia shift page it returns to the unshifted Odia keys.
				keyboardView.setKeyboard(keyboardView.getKeyboard() == symbolsKeyboard ? letters : symbolsKeyboard);
				break;
			case -101:
				// From any keyboard this toggles between Odia and English and shows the letters.
				letters = (letters == englishKeyboard) ? odiaKeyboard : englishKeyboard;
				keyboardView.setKeyboard(letters);
				break;
			case Keyboard.KEYCODE_CANCEL:
				requestHideSelf(0);
				break;
			case -100:
				// The long press of the hide key opens the app.
				Intent intent = new Intent(this, KeypadSplashActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;
			case 10:
				// Enter runs the editor's action, or starts a new line where it has none.
				if (!sendDefaultEditorAction(true)) ic.commitText("\n", 1);
				break;
			default:
				// Each code is taken as one UTF-16 unit.
				String text = String.valueOf((char) primaryCode);
				if (keyboardView.getKeyboard() == englishKeyboard && keyboardView.isShifted()) {
					text = text.toUpperCase();
					// Shift applies to one letter only.
					keyboardView.setShifted(false);
				}
				ic.commitText(text, 1);
		}
	}

	@Override
	public void onText(CharSequence text) {
		// Keys that output text commit it whole.
		getCurrentInputConnection().commitText(text, 1);
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
