/*
 * Shows a splash and decides whether the app may start. A remote kill switch can end it early with
 * a message. A first run starts InitDataTask, and later runs copy the history database once before
 * opening the main screen after two seconds.
 */
package com.evteza.android.gzls.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;
import com.common.android.lib.util.AppUtils;
import com.common.android.lib.util.SetupUtils;
import com.common.android.lib.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.db.DatabaseHelper;

public class SplashScreenActivity extends SherlockActivity {
	View splashView;

	final void openMainDelayed() {
		// Posts to this thread's looper, so OpenMainTask starts MainActivity and finishes the
		// splash after 2000 ms.
		new Handler().postDelayed(new OpenMainTask(this), 2000L);
	}

	/**
	 * Back does nothing while the splash shows.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		splashView = findViewById(R.id.splash);

		MobclickAgent.updateOnlineConfig(this);
		String onlineConfigParam = MobclickAgent
				.getConfigParams(this, "disable");
		// Kill switch: with "disable" at "1", an install whose version code is below
		// "disable_version" (say 4 below 6) shows "disable_msg" and closes. That value must parse
		// as an int.
		if ("1".equals(onlineConfigParam)) {
			String latestVersionCode = MobclickAgent.getConfigParams(this,
					"disable_version");
			if (AppUtils.getVersionCode(this) < Integer.parseInt(latestVersionCode)) {
				ToastUtils.show(this, MobclickAgent.getConfigParams(this, "disable_msg"));
				this.finish();
				return;
			}
		}
		if (!SetupUtils.isInitialized(this)) {
			new InitDataTask(this, this).execute(new Void[0]);
		} else {
			// One-time copy, guarded by a preference flag that is set only after the copy call
			// returns.
			if (!Preferences.isWorldPreDatabaseCopied(this)) {
				DatabaseHelper.copyHistoryDatabase(this);
				Preferences.setWorldPreDatabaseCopied(this, true);
			}
			openMainDelayed();
		}
	}
}
