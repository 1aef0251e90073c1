package com.fentemex.smartads.utils;

import android.os.AsyncTask;

public class AsyncTaskExecutor {
	/**
	 * Runs the task on the shared thread pool, beside other tasks rather than queued behind them.
	 */
	public static void executeConcurrently(AsyncTask<Object, ?, ?> task) {
		// Each task can be executed only once; executing it again throws IllegalStateException.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
