/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.os.Build;

public class DeviceUtils {

	/**
	 * Meizu phones keep the action items in their smart bar at the bottom, so the action bar is
	 * split there.
	 */
	public static boolean shouldSplitActionBar() {
		return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
