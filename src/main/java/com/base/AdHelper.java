/*
 * Static helpers around Google Mobile Ads: one shared interstitial, a flag that its listener sets
 * once it has loaded, and banners added to a given layout. The loading and showing methods swallow
 * exceptions, so a failed load or show leaves the UI unchanged and adLoaded false.
 */
package com.base;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.briretra.odiakeyboard.R;

public class AdHelper {

	public static boolean adLoaded;
	static com.google.android.gms.ads.InterstitialAd interstitial;

	public static void showInterstitial() 
	{
		try {
			// show is only called once the shared interstitial reports that it has loaded;
			// otherwise the call does nothing.
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
			}
		} catch (Exception e) {

		}
	}

	public static void initAds(Context ctx) 
	{
		adLoaded = false;
		try {
			loadInterstitial(ctx);
		} catch (Exception e) {

		}

	}
	public static void showBanner(Context ctx, RelativeLayout ll) {
		try {
			addBanner(ctx,ll);
		} catch (Exception ignored) {}
	}

	public static void loadInterstitial(Context ctx) {
		adLoaded = false;
		try {
			// Each call replaces the shared interstitial with a fresh one, so an earlier ad that
			// has not loaded is dropped.
			interstitial = new com.google.android.gms.ads.InterstitialAd(ctx);
			interstitial.setAdUnitId(ctx.getResources().getString(R.string.full));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            // Only onAdLoaded is overridden, so adLoaded stays false when loading fails and is
            // reset to false by every new load.
            interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() 
                {
                    super.onAdLoaded();
                    adLoaded = true;
                }

            });

		} catch (Exception ignored) {
		}
	}

	public static void addBanner(Context ctx, RelativeLayout ll) {
		try {
			com.google.android.gms.ads.AdView adview = new com.google.android.gms.ads.AdView(ctx);
            AdRequest adRequest = new AdRequest.Builder().build();
			adview.setAdSize(AdSize.SMART_BANNER);
			adview.setAdUnitId(ctx.getResources().getString(R.string.banner));
			adview.loadAd(adRequest);

			ll.addView(adview);
		} catch (Exception e) {
		}
	}

	public static boolean isAdLoaded() {
		return adLoaded;
	}

	public static void resetAdLoaded() {
		adLoaded = false;
	}
}
