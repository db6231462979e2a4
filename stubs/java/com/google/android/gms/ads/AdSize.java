// Stand-in for the ad service's banner sizes (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public class AdSize {

	/** The smart banner size. */
	public static final AdSize SMART_BANNER = new AdSize();
}
