/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfo {

	/**
	 * The app's versionName from its package info, or "" when the package cannot be found.
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
