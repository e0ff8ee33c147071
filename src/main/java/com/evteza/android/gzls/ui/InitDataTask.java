package com.evteza.android.gzls.ui;

import android.content.Context;
import android.view.View;

import com.common.android.lib.util.BaseAsyncTask;
import com.common.android.lib.util.InitLog;
import com.common.android.lib.util.LogUtil;
import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.db.DatabaseHelper;

/**
 * 异步任务，初始化数据。
 * 
 */
class InitDataTask extends BaseAsyncTask<Void, Void, Boolean> {
	final SplashScreenActivity activity;
	Context context;

	public InitDataTask(final SplashScreenActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected Boolean doInBackground(final Void... args) {
		// Runs off the UI thread. The returned flag is recorded and decides which line is logged;
		// the main screen opens either way.
		return DatabaseHelper.prepareDatabaseFiles(this.activity);		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Shown before the background work starts. Nothing in this task hides it again.
		activity.splashView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(final Boolean result) {
		// 记录初始化结果
		InitLog.record(this.activity, result.booleanValue());

		// 设置数据库已经更新
		Preferences.setWorldPreDatabaseCopied(activity, result);
		
		if (result) {
			LogUtil.info("==========初始化数据成功==========");
		} else {
			LogUtil.error("==========初始化数据失败==========");
		}

		// Reached on success and on failure alike, after the database-copied preference has
		// been set to the result.
		activity.openMainDelayed();
	}
}
