// Stand-in for the ad service's listener (the ad service is not rebuilt here): nothing calls
// onAdLoaded(), since no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {

	/** Called when an ad has loaded. */
	public void onAdLoaded() {
	}
}
