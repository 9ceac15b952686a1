// Stand-in for Google Mobile Ads, which is not served here and is not rebuilt: it serves no ads.
package com.google.android.gms.ads;

public class AdSize {
	/** A 320 by 50 dp banner. */
	public static final AdSize BANNER = new AdSize();
}
