/*
 * Extends the support ActionBarDrawerToggle so that, when an ArrowDrawable is given, drawer events
 * set its progress in place of the default icon: 1 when the start drawer is open, 0 when it is
 * closed, and the slide offset while dragging. Each overridden callback defers to the superclass
 * when the drawable is null. The drawable is installed, and the home content description set,
 * through reflection on ActionBar, with a view-tree fallback for the icon.
 */
package com.pribevik;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briretra.odiakeyboard.R;

public class DrawerArrowToggle extends ActionBarDrawerToggle {

	private static final String TAG = "DrawerArrowToggle";

	protected Activity activity;
	protected DrawerLayout drawerLayout;
	protected ArrowDrawable arrowDrawable;
	protected int closeDrawerDescRes;
	protected boolean indicatorAnimated;
	protected int openDrawerDescRes;

	public DrawerArrowToggle(Activity activity, DrawerLayout drawerLayout, ArrowDrawable arrowDrawable, int openDrawerDescRes, int closeDrawerDescRes) {
		// ic_drawer is the superclass's own indicator, which the null-drawable branches below rely
		// on by deferring to super.
		super(activity, drawerLayout, R.drawable.ic_drawer, openDrawerDescRes, closeDrawerDescRes);
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.openDrawerDescRes = openDrawerDescRes;
		this.closeDrawerDescRes = closeDrawerDescRes;
		this.arrowDrawable = arrowDrawable;
		// Set true here and not changed in this class; every progress update below is gated on it.
		indicatorAnimated = true;
	}

	@Override
	public void syncState() {
		if (arrowDrawable == null) {
			super.syncState();
			return;
		}
		if (indicatorAnimated) {
			float progress;
			// Only the START drawer is checked, so an end drawer's state never moves the icon.
			if (drawerLayout.isDrawerOpen(Gravity.START)) {
				progress = 1.0F;
			} else {
				progress = 0.0F;
			}
			arrowDrawable.setProgress(progress);
		}
		// syncState also reinstalls the drawable and description, so calling it once the action
		// bar exists puts the arrow in place.
		setActionBarUpIndicator();
		setActionBarDescription();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (arrowDrawable == null) {
			super.onConfigurationChanged(newConfig);
			return;
		}
		// A configuration change just re-runs syncState.
		syncState();
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		if (arrowDrawable == null) {
			super.onDrawerOpened(drawerView);
			return;
		}
		if (indicatorAnimated) {
			arrowDrawable.setProgress(1.0F);
		}
		setActionBarDescription();
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		if (arrowDrawable == null) {
			super.onDrawerSlide(drawerView, slideOffset);
			return;
		}
		if (indicatorAnimated) {
			// flip is 1 while the drawer still counts as closed and -1 while it counts as open, so
			// the spin runs opposite ways when opening and when closing.
			arrowDrawable.setFlipped(!drawerLayout.isDrawerOpen(Gravity.START));
			// The slide offset runs from 0 when closed to 1 when open, the same range the drawable
			// uses for progress.
			arrowDrawable.setProgress(slideOffset);
		}
	}

	protected void setActionBarUpIndicator() {
		if (activity != null) {
			try {
				// getDeclaredMethod throws when ActionBar lacks setHomeAsUpIndicator, and invoke
				// throws on a null action bar; either case lands in the catch below.
				ActionBar.class.getDeclaredMethod("setHomeAsUpIndicator", Drawable.class).invoke(activity.getActionBar(), arrowDrawable);
				
				return;
			} catch (Exception e) {
				// Fall back to replacing the image next to the home view
				View home = activity.findViewById(android.R.id.home);
				if (home == null) {
					return;
				}

				ViewGroup parent = (ViewGroup) home.getParent();
				int childCount = parent.getChildCount();
				// The fallback expects the home view's parent to hold exactly two children, home
				// and the up icon; any other layout leaves the icon unchanged.
				if (childCount != 2) {
					return;
				}

				View first = parent.getChildAt(0);
				View second = parent.getChildAt(1);
				// Whichever child is not home is taken as the up indicator, and it is replaced
				// only if it is an ImageView.
				View up = first.getId() == android.R.id.home ? second : first;
				if (up instanceof ImageView) {
					((ImageView) up).setImageDrawable(arrowDrawable);
				}
			}
		}

	}

	@Override
	public void onDrawerClosed(View drawerView) {
		if (arrowDrawable == null) {
			super.onDrawerClosed(drawerView);
			return;
		}
		if (indicatorAnimated) {
			arrowDrawable.setProgress(0.0F);
		}
		setActionBarDescription();
	}

	protected void setActionBarDescription() {
		if ((activity != null) && (activity.getActionBar() != null))
			try {
			   // Uses openDrawerDescRes while the start drawer is open, otherwise
			   // closeDrawerDescRes.
			   ActionBar.class.getDeclaredMethod("setHomeActionContentDescription", int.class).invoke(activity.getActionBar(),
					   drawerLayout.isDrawerOpen(Gravity.START) ? openDrawerDescRes : closeDrawerDescRes);
				
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
					activity.getActionBar().setSubtitle(activity.getActionBar().getSubtitle());
			} catch (Exception e) {
				// Any failure, including a missing method, is logged and leaves the description as
				// it was.
				Log.e(TAG, "setActionBarUpIndicator", e);
			}
	}
}
