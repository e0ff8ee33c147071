/*
 * Replacement of an outside library's class (not served by any registry): only the member this app
 * calls.
 */
package com.a.a.a.b;

import android.content.Context;
import android.text.format.DateUtils;

public class o {

	/**
	 * The last-read text of an article: 未读 for 0, else the date and time in the context's format.
	 */
	public static String a(Context context, long time) {
		if (time == 0) {
			return "未读";
		}
		return DateUtils.formatDateTime(context, time,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
	}
}
