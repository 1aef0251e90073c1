/*
 * Keeps ad settings in the app's private SharedPreferences file, which is named after the package.
 * It stores an allowed flag and two integers under the keys "fb" and "unity". Setters commit in
 * the background through apply, and getters return fixed defaults when a key has never been
 * written.
 */
package com.fentemex.smartads.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtils {
	private SharedPreferences sharedPreferences;

	public ShareUtils(Context context) {
		sharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Context.MODE_PRIVATE);
	}

	public void setAllowed(boolean allowed) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(ALLOWED, allowed);
		editor.apply();
	}

	public boolean isAllowed() {
		return sharedPreferences.getBoolean(ALLOWED, false);
	}

	public void setFbAds(int enable) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(FB_ADS, enable);
		editor.apply();
	}

	public void setUnityAds(int enable) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(UNITY_ADS, enable);
		editor.apply();
	}

	public int getFbAds() {
		// Returns 100 when the key is absent, while the unity value defaults to 0.
		return sharedPreferences.getInt(FB_ADS, 100);
	}

	public int getUnityAds() {
		return sharedPreferences.getInt(UNITY_ADS, 0);
	}

	private static final String FB_ADS = "fb";
	private static final String UNITY_ADS = "unity";
	private static final String ALLOWED = "allowed";
}
