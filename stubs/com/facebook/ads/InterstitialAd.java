package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's interstitial ad, which no registry here serves: it
 * has nothing to show.
 */
public class InterstitialAd {
	/**
	 * Empty here, unlike the SDK, whose show displays a loaded interstitial.
	 */
	public void show() {
	}
}
