/*
 * Wraps android.util.Log so every message goes out under one fixed tag, and only while DEBUG is
 * true.
 */
package com.fentemex.smartads.utils;

public class Log {
	public static final boolean DEBUG = true;
	static final String TAG = "---------------------";

	public static void d(Object log) {
		if (DEBUG) {
			// A null argument logs the text "null", because null + "" concatenates to that string.
			android.util.Log.d(TAG, log != null ? log.toString() : null + "");
		}
	}

	public static void e(Object log) {
		if (DEBUG) {
			android.util.Log.e(TAG, log != null ? log.toString() : null + "");
		}
	}

	public static void i(Object log) {
		if (DEBUG) {
			android.util.Log.i(TAG, log != null ? log.toString() : null + "");
		}
	}

	public static void w(Object log) {
		if (DEBUG) {
			android.util.Log.w(TAG, log != null ? log.toString() : null + "");
		}
	}
}
