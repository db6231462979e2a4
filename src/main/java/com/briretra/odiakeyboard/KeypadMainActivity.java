/*
 * Hosts the app's home screen. A navigation drawer passes item positions to onItemSelected, which
 * hides every fragment already created in one transaction and then shows or adds the fragment for
 * that position, or launches another screen. The chosen position is kept in the shared
 * AppState.selectedIndex, so other screens that reset it to 0 decide which page onCreate opens and
 * where onBackPressed returns. onCreate starts a background load of the sticker, gif and emoji-art
 * lists into AppConstants and asks for usage-stats access when it is missing. It must find
 * drawerLayout before selecting the first page, because every branch of onItemSelected closes the
 * drawer.
 */
package com.briretra.odiakeyboard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.base.AdHelper;
import com.base.BaseActivity;
import com.base.NavigationDrawerFragment;
import com.base.SettingsFragment;
import com.base.SoundsFragment;
import com.base.ThemeSelectFragment;
import com.dynamic_stickers.KeypadOnlineStickerActivity;
import com.pribevik.ArrowDrawable;
import com.pribevik.DrawerArrowToggle;

@SuppressLint("NewApi")
public class KeypadMainActivity extends BaseActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {
	private CharSequence title;
	/**
	 * Static flag read by onBackPressed and onPause to decide whether the keyboard is dealt with
	 * first; nothing in this class sets it.
	 */
	public static boolean keyboardVisible;
	android.support.v7.app.ActionBar actionBar;
	private DrawerArrowToggle drawerToggle;
	private View navigationDrawer;
	DrawerLayout drawerLayout;
	private ArrowDrawable drawerArrow;
	/**
	 * Points at the most recently created instance, set in onCreate, for static access from
	 * elsewhere.
	 */
	public static KeypadMainActivity instance;
	FrameLayout container;
	/**
	 * Replaced by a fresh transaction on every page switch; only some positions in onItemSelected
	 * commit it.
	 */
	public FragmentTransaction fragmentTransaction;
	ThemeSelectFragment homeFragment;
	SettingsFragment settingsFragment;
	public SoundsFragment soundsFragment;
	/**
	 * Copy of AppState.selectedIndex handed to onItemSelected in onCreate and onBackPressed.
	 */
	int pendingPage;

	/**
	 * Hides each fragment created so far inside the caller's transaction, so that once the caller
	 * shows or adds one, only that one is visible. Fragments are hidden rather than removed, so
	 * they keep their state between page switches.
	 */
	private void hideFragments(FragmentTransaction fragmentTransaction) {
		if ( homeFragment!= null) {
			fragmentTransaction.hide(homeFragment);
		}

		if ( settingsFragment != null) {
			fragmentTransaction.hide(settingsFragment);
		}

		if ( soundsFragment != null) {
			fragmentTransaction.hide(soundsFragment);
		}
	}
	/**
	 * Fills the AppConstants lists off the main thread; each list is loaded only when it is null
	 * or empty, so a repeated run skips lists that are already filled.
	 */
	public class DataLoadTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... voids) {
			return loadData(voids);
		}

		protected Void loadData(Void... voids) {


			if (AppConstants.stickerNames == null || AppConstants.stickerNames.size() == 0) {
				AppConstants.loadStickerNames();
			}
			if (AppConstants.gifNames == null || AppConstants.gifNames.size() == 0) {
				AppConstants.loadGifNames();
			}

			if (AppConstants.emojiArtCategories == null || AppConstants.emojiArtCategories.size() == 0) {
				AppConstants.loadEmojiArtCategories(KeypadMainActivity.this.getApplicationContext());

			}
			return null;
		}
	}
	/**
	 * Non-cancelable prompt whose positive button opens the system usage-access settings with
	 * request code 7; Cancel only closes it.
	 */
	private void showPermissionDialog() {


		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Notification");
		dialog.setCancelable(false);

		dialog.setMessage("Android needs special permission to work "+getResources().getString(R.string.app_name)+" App.\n\nWithout permission App Will Not Work properly.");
		dialog.setPositiveButton("Permissions", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				Intent in = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(in, 7);
				dialogInterface.dismiss();
			}
		});

		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();


			}
		});
		AlertDialog alertDialog = dialog.create();
		alertDialog.show();


	}
	private void setupDrawer() {
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		// Forces left-to-right drawing of the drawer arrow by overriding isLayoutRtl.
		drawerArrow = new ArrowDrawable(this) {
			@Override
			public boolean isLayoutRtl() {
				return false;
			}
		};
		getSupportActionBar().setHomeAsUpIndicator(drawerArrow);
		// On open, asks the home fragment to toggleIfVisible; both callbacks reinstall the arrow
		// as the home indicator after the base toggle runs.
		drawerToggle = new DrawerArrowToggle(this, drawerLayout, drawerArrow, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				homeFragment.toggleIfVisible();
				getSupportActionBar().setHomeAsUpIndicator(drawerArrow);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				getSupportActionBar().setHomeAsUpIndicator(drawerArrow);
			}


		};
		drawerLayout.setDrawerListener(drawerToggle);
		// Called here and again in onPostCreate so the arrow matches the drawer's current open
		// state.
		drawerToggle.syncState();
	}

	/**
	 * Position map: 0 shows the theme page; 1 and 2 also show it and then open the online sticker
	 * screen with content type sticker or gif; 3 opens a share chooser; 4 opens the market
	 * listing; 5 opens the privacy policy; 6 shows settings. Positions 3 and 4 leave selectedIndex
	 * unchanged. Positions 3, 4 and 5 never commit the transaction, so the hide calls made at the
	 * start are not applied.
	 */
	@Override
	public void onItemSelected(int position) {

		fragmentTransaction = getSupportFragmentManager().beginTransaction();

		hideFragments(fragmentTransaction);
		Intent intent;

		switch (position) {
			case 0:
				AppState.selectedIndex =(position);
				closeDrawer();

					if (homeFragment == null) {
						homeFragment = new ThemeSelectFragment();
						fragmentTransaction.add(R.id.container, homeFragment);
					} else {
						fragmentTransaction.show(homeFragment);
					}
				fragmentTransaction.commit();
				break;
			case 1:
				AppState.selectedIndex =(position);
				closeDrawer();

				if (homeFragment == null) {
					homeFragment = new ThemeSelectFragment();
					fragmentTransaction.add(R.id.container, homeFragment);
				} else {
					fragmentTransaction.show(homeFragment);
				}
				fragmentTransaction.commit();
				AppConstants.onlineContentType ="sticker";
				intent = new Intent(KeypadMainActivity.this, KeypadOnlineStickerActivity.class);
				intent.putExtra("froms","main");
				startActivity(intent);
				break;
			case 2:
				AppState.selectedIndex =(position);
				closeDrawer();

				if (homeFragment == null) {
					homeFragment = new ThemeSelectFragment();
					fragmentTransaction.add(R.id.container, homeFragment);
				} else {
					fragmentTransaction.show(homeFragment);
				}
				fragmentTransaction.commit();
				AppConstants.onlineContentType ="gif";
				intent = new Intent(KeypadMainActivity.this, KeypadOnlineStickerActivity.class);
				intent.putExtra("froms","main");
				startActivity(intent);
				break;

			case 3:
				// Share the app
				closeDrawer();
				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_SUBJECT, "Take a look at:");
				share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.tellafriend)+getPackageName());

				share.setType("text/plain");
				Intent intent2 = Intent.createChooser(share, "Share using");
				startActivity(intent2);
				break;

			case 4:
				closeDrawer();
				try {
					Intent rateApp = new Intent(Intent.ACTION_VIEW);
					// Starting a market: URI throws when no app can handle it; the catch turns
					// that into a toast.
					rateApp.setData(Uri.parse("market://details?id=" + getPackageName()));
					startActivity(rateApp);
				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), "Playstore is Not Installed...!", 2).show();
				}
				break;

			case 5:
				AppState.selectedIndex =(position);
				closeDrawer();
				intent = new Intent(KeypadMainActivity.this, KeypadPrivacyPolicyActivity.class);
				startActivity(intent);
				break;

			case 6:
				AppState.selectedIndex =(position);
				closeDrawer();
					if (settingsFragment == null) {
						settingsFragment = new SettingsFragment();
						fragmentTransaction.add(R.id.container, settingsFragment);
					} else {
						fragmentTransaction.show(settingsFragment);
					}
				fragmentTransaction.commit();
				break;
		}
	}

	/**
	 * toggleSoftInputFromWindow flips the soft input state for the root view's window rather than
	 * only hiding it.
	 */
	public void hideKeyboard() {
		InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
		imeManager.toggleSoftInputFromWindow(findViewById(R.id.main_activity_root).getApplicationWindowToken(),
				InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * Uses the same hide-then-show-or-add pattern as onItemSelected for the sounds page, which has
	 * no drawer position and leaves selectedIndex unchanged.
	 */
	public void showSoundsFragment() {
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		hideFragments(fragmentTransaction);
		closeDrawer();
		if ( soundsFragment == null) {
			soundsFragment = new SoundsFragment();
			fragmentTransaction.add(R.id.container, soundsFragment);
		} else {
			fragmentTransaction.show(soundsFragment);
		}
		fragmentTransaction.commit();
	}


	public void closeDrawer() {
		drawerLayout.closeDrawers();
	}


	/**
	 * YES finishes this activity; NO only closes the dialog.
	 */
	public void showExitDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Do you want to exit");
		dialog.setMessage("Your application is going to be close.\nClick Yes for close else click No");
		dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
				finish();

			}
		});
		dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialogInterface.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * Back order: close an open drawer, and only that, else let an open keyboard consume the press,
	 * then return to page 0, then either show an interstitial or ask before exiting.
	 */
	@Override
	public void onBackPressed() {
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			closeDrawer();
			return;
		}
		// While the flag is set, the press goes only to the home fragment's toggleIfVisible and
		// does nothing else.
		if (keyboardVisible == true) {

			homeFragment.toggleIfVisible();


		} else {
			// Leaving page 6 shows an interstitial first. Any non-zero page is then reset to 0 and
			// redrawn, so back from settings (6) lands on the theme page.
			if(AppState.selectedIndex!=0) {
				if (AppState.selectedIndex==6){
					AdHelper.showInterstitial();
				}
				AppState.selectedIndex = 0;
				pendingPage =AppState.selectedIndex;
				onItemSelected(pendingPage);
			}else {
				// On page 0, a loaded interstitial is shown and its loaded flag cleared. The next
				// press on page 0 therefore reaches the exit dialog unless another ad has loaded
				// in between.
				if (AdHelper.isAdLoaded()) {
					AdHelper.showInterstitial();
					AdHelper.resetAdLoaded();
				} else {
					showExitDialog();
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the drawer toggle in step with configuration changes this activity handles itself.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_main);
		instance = this;
		String from ="none";
		// Extras are null when the intent carries none; the catch then leaves from as none.
		try {
			Bundle b = getIntent().getExtras();
 			from = b.getString("fromddata", "none");
		}catch (Exception e){

		}

		// Ads are initialized unless the launching intent set fromddata to other.
		if (!from.equals("other")){
			AdHelper.initAds(getApplicationContext());
		}
		// Ask for usage access when it has not been granted
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			boolean granted = false;
			AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
			// checkOpNoThrow returns the mode for this uid and package without throwing. Any mode
			// other than MODE_ALLOWED, including the default mode, counts as not granted.
			int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getPackageName());
			granted = (mode == AppOpsManager.MODE_ALLOWED);
			if (granted == false) {
				showPermissionDialog();
			}
		}
		// Starts the loader only when a list is null; lists that are merely empty do not start it,
		// although the task reloads empty lists whenever it runs.
		if (AppConstants.stickerNames == null || AppConstants.gifNames== null || AppConstants.emojiArtCategories == null) {


			// From Honeycomb on, executeOnExecutor runs the task on the thread pool instead of the
			// serial executor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				new DataLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}else{
				new DataLoadTask().execute();
			}


		}

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		container = (FrameLayout)findViewById(R.id.container);
		navigationDrawer = findViewById(R.id.navigation_drawer);
		title = getTitle();

		// Reopens whichever page AppState last recorded, so returning from a screen that set it to
		// 0 shows the theme page.
		pendingPage = AppState.selectedIndex;
		onItemSelected(pendingPage);
		setupDrawer();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button opens or closes the drawer, and the item still goes on to super
		// afterwards.
		if (item.getItemId() == android.R.id.home) {
			if (drawerLayout.isDrawerOpen(navigationDrawer))
				drawerLayout.closeDrawer(navigationDrawer);
			else
				drawerLayout.openDrawer(navigationDrawer);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();

		// A visible keyboard is toggled off as the activity loses the foreground.
		if (keyboardVisible == true) {

				hideKeyboard();


		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

}
