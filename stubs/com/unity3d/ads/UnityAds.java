package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK, which no registry here serves: it has an ad ready once
 * initialize has run, and shows it by logging a line under the tag "UnityAds" that names the game
 * id.
 */
public class UnityAds {
	private static String gameId;

	public static void initialize(Activity activity, String gameId, Object listener, boolean testMode) {
		UnityAds.gameId = gameId;
	}

	public static boolean isReady() {
		return gameId != null;
	}

	/**
	 * Only logs here, unlike the SDK, which plays an ad.
	 */
	public static void show(Activity activity) {
		android.util.Log.i("UnityAds", "showing an ad for game " + gameId);
	}
}
