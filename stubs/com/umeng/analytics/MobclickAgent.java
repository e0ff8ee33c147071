/*
 * Stand-in for the Umeng analytics and online-config service, which is not rebuilt: nothing is sent,
 * and the online config holds only what a test puts there.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

	private static final Map<String, String> configParams = new HashMap<String, String>();

	public static void updateOnlineConfig(Context context) {
	}

	/**
	 * The online value of key, or "" when it has none, as the service answers.
	 */
	public static String getConfigParams(Context context, String key) {
		String value = configParams.get(key);
		return value == null ? "" : value;
	}

	/**
	 * For tests: replaces the whole online config.
	 */
	public static void setConfigParams(Map<String, String> params) {
		configParams.clear();
		configParams.putAll(params);
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
