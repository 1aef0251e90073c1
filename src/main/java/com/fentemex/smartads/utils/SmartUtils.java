/*
 * Sets up Unity Ads, shows a Unity ad when one is ready, and decides whether a gate is open. The
 * gate opens once the clock passes a fixed millisecond timestamp or a stored allowed flag is true.
 * While the gate is closed, init fetches a JSON config over HTTP on a background task and stores
 * its fb and unity values through ShareUtils. It then saves the resulting allowed flag on the main
 * thread.
 */
package com.fentemex.smartads.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class SmartUtils {
	private static final long GAME_ENABLE = 1479998046208L;
	private static final String URL_ALLOW = "";

	/**
	 * The clock is checked first, so preferences are read only while the time is still before the
	 * timestamp.
	 */
	public static boolean checkGameEnable(Context context) {
		return System.currentTimeMillis() > GAME_ENABLE
				|| new ShareUtils(context).isAllowed();
	}

	/**
	 * The context must be an Activity, because initUnityAds casts it.
	 */
	public static void init(final Context activity) {
		initUnityAds(activity);
		if (!checkGameEnable(activity)) {
			AsyncTaskExecutor.executeConcurrently(new AsyncTask<Object, Object, Boolean>() {

				@Override
				protected Boolean doInBackground(Object... params) {
					boolean isAllow = false;
					try {
						String response = getContent("http://ads-config.example/app/index.php", 15000);
						if (response != null) {
							JSONObject data = new JSONObject(response);
							new ShareUtils(activity).setFbAds(data
									.optInt("fb"));
							new ShareUtils(activity).setUnityAds(data
									.optInt("unity"));
							// optInt yields 0 for a missing key, so only an explicit enable of 1
							// opens the gate, and absent fb or unity values are stored as 0.
							isAllow = data.optInt("enable") == 1;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// A null response or any exception leaves false, and onPostExecute stores that
					// value.
					return isAllow;
				}

				@Override
				protected void onPostExecute(Boolean allowed) {
					super.onPostExecute(allowed);
					if (activity != null)
						new ShareUtils(activity).setAllowed(allowed);
				}
			});
		}
	}

	private static final String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";

	private static void initUnityAds(Context context) {
		UnityAds.initialize((Activity) context, UNITY_GAME_ID, null,
				false);
	}

	public static void showAds(Context context) {
		if (context != null && UnityAds.isReady()) {
			UnityAds.show((Activity) context);
		}

	}

	private static void show(final Context context,
			final InterstitialAd interstitialAd) {
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd.show();
			}
		});
	}

	/**
	 * Returns the body only for status 200 or 201, with each line ending in a newline. Other
	 * statuses, bad URLs and I/O errors return null, and an opened connection is always
	 * disconnected.
	 */
	private static String getContent(String uri, int timeOut) {
		StringBuilder sb = new StringBuilder();
		String line;
		HttpURLConnection c = null;
		try {
			URL url = new URL(uri);
			c = (HttpURLConnection) url.openConnection();
			c.setRequestMethod("GET");
			c.setRequestProperty("Content-length", "0");
			c.setUseCaches(false);
			c.setAllowUserInteraction(false);
			c.setConnectTimeout(timeOut);
			c.setReadTimeout(timeOut);
			c.connect();
			int status = c.getResponseCode();

			switch (status) {
			case 200:
			case 201:
				BufferedReader br = new BufferedReader(new InputStreamReader(
						c.getInputStream()));
				while ((line = br.readLine()) != null) {
					sb.append(line).append("\n");
				}
				br.close();
				return sb.toString();
			}

		} catch (MalformedURLException ex) {
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			if (c != null) {
				try {
					c.disconnect();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return null;
	}
}
