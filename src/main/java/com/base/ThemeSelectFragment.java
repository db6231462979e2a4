/*
 * Theme picker screen with a grid backed by ThemeAdapter, a banner ad when the device is online,
 * and a button that toggles the soft keyboard. A global layout listener compares the visible
 * window frame with the root height to decide whether the keyboard is open. It stores the answer
 * in KeypadMainActivity.keyboardVisible and flips the button's arrow image to match.
 */
package com.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.briretra.odiakeyboard.AppSettings;
import com.briretra.odiakeyboard.KeypadMainActivity;
import com.briretra.odiakeyboard.R;
import com.briretra.odiakeyboard.ThemeAdapter;

@SuppressLint("NewApi")
public class ThemeSelectFragment extends BaseFragment {
	/**
	 * appContext, rootView and settings are static and reset by each onCreateView, so
	 * toggleKeyboard and toggleIfVisible need a view to have been created first.
	 */
	public static Context appContext;
	private GridView themeGrid;
	private static FrameLayout rootView;
	private static boolean visible = true;
	private static AppSettings settings;

	private Button showKeyboardButton;

	private ThemeAdapter themeAdapter;

    public ThemeSelectFragment() {
    }

	public static void toggleKeyboard() 
	{
		InputMethodManager inputMgr = (InputMethodManager)appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggling with SHOW_FORCED shows the keyboard when it is hidden and hides it when it is
		// shown, for the window that holds rootView.
		inputMgr.toggleSoftInputFromWindow(rootView.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * Toggling only when the layout listener last saw the keyboard open makes this call a hide,
	 * never a show.
	 */
	public static void toggleIfVisible() 
	{
		if(KeypadMainActivity.keyboardVisible)
			toggleKeyboard();
	}

	private void setupThemeGrid()
	{
		themeAdapter = new ThemeAdapter(appContext);
		themeGrid.setAdapter(themeAdapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.theme_select, container, false);
		appContext = getActivity();

		rootView = (FrameLayout)view.findViewById(R.id.root_view);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());

		settings = AppSettings.getInstance(appContext);
		RelativeLayout contents =(RelativeLayout)view.findViewById(R.id.contents);

		// The banner is added only when a network is reported; otherwise contents gets no ad view.
		if(NetworkUtils.isOnline(getActivity().getApplicationContext())){
			AdHelper.showBanner(getActivity().getApplicationContext(), contents);
		}

		themeGrid = (GridView)view.findViewById(R.id.store_grid);
		setupThemeGrid();

		showKeyboardButton = (Button)view.findViewById(R.id.show_keyboard);
		showKeyboardButton.setOnClickListener(new ShowKeyboardListener());

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
	{
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			rootView.getWindowVisibleDisplayFrame(r);
			int screenHeight = rootView.getRootView().getHeight();

			// r.bottom is the position above soft keypad or device button.
			// if keypad is shown, the r.bottom is smaller than that before.
			int keypadHeight = screenHeight - r.bottom;

			// For example, a 2000 px root with r.bottom at 1200 gives 800, which exceeds 300, so
			// the keyboard counts as open. With r.bottom at 1900 the difference is 100, so it
			// counts as closed.
			if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
				// keyboard is opened
				KeypadMainActivity.keyboardVisible = true;
				showKeyboardButton.setBackground(getResources().getDrawable(R.drawable.popup_down));
			}
			else {
				// keyboard is closed
				KeypadMainActivity.keyboardVisible = false;
				showKeyboardButton.setBackground(getResources().getDrawable(R.drawable.popup_up));
			}
		}
	}

	class ShowKeyboardListener implements View.OnClickListener  {

		@Override
		public void onClick(View view) 
		{
			toggleKeyboard();
		}
	}

}
