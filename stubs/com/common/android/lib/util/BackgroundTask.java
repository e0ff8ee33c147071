/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * The executors the app's tasks run on: database work goes one task at a time on the default one.
 */
public interface BackgroundTask {
	Executor DEFAULT_EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
	Executor SECONDARY_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
}
