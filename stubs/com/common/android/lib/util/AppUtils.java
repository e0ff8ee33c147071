/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	/**
	 * The app's versionCode from its package info, or 0 when the package cannot be found.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
