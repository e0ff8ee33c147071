/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.content.Context;
import android.text.format.DateUtils;

public class TimeUtils {

	/**
	 * The last-read text of an article: 未读 for 0, else the date and time in the context's format.
	 */
	public static String formatReadTime(Context context, long time) {
		if (time == 0) {
			return "未读";
		}
		return DateUtils.formatDateTime(context, time,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
	}
}
