/*
 * Stand-in for the Umeng feedback service, which is not rebuilt: startFeedbackActivity asks the
 * system for the feedback screen by ACTION_FEEDBACK, and sync does nothing.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

	public static final String ACTION_FEEDBACK = "com.umeng.fb.FEEDBACK";

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void sync() {
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(ACTION_FEEDBACK));
	}
}
