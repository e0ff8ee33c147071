/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.content.Context;

public class SetupUtils {

	/**
	 * True once InitLog has recorded a successful setup.
	 */
	public static boolean isInitialized(Context context) {
		return context.getSharedPreferences(InitLog.PREFS, Context.MODE_PRIVATE)
				.getBoolean(InitLog.KEY_INITIALIZED, false);
	}
}
