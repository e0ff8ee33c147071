/*
 * Exposes the Application as a static Context for classes that lack one.
 */
package com.evteza.android.gzls;

import android.app.Application;
import android.content.Context;

public class TIEApplication extends Application {

	public static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
	}
}
