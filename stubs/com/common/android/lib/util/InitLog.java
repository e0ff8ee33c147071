/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.content.Context;

public class InitLog {

	static final String PREFS = "init_log";
	static final String KEY_INITIALIZED = "initialized";

	/**
	 * Stores the result of the first-run setup; SetupUtils.isInitialized reads it back.
	 */
	public static void record(Context context, boolean success) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean(KEY_INITIALIZED, success).commit();
	}
}
