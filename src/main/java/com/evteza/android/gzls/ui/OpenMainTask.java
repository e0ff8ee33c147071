/*
 * Posted by the splash screen: opens the main screen, then finishes the splash so back cannot
 * return to it.
 */
package com.evteza.android.gzls.ui;

class OpenMainTask implements Runnable {
	final SplashScreenActivity activity;

	OpenMainTask(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.start(this.activity);
		this.activity.finish();
	}
}
