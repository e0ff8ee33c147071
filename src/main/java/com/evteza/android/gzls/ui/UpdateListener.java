/*
 * Reacts to the result of an update check. It shows the update dialog when an update exists, and
 * shows the "no update" or timeout toasts only when checkingUpdate is set.
 */
package com.evteza.android.gzls.ui;

import com.common.android.lib.util.ToastUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 检查更新结果的监听器。
 * 
 */
class UpdateListener implements UmengUpdateListener {
	final MainActivity activity;

	UpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;

		case 1: // has no update
			if (activity.checkingUpdate) {
				ToastUtils.show(activity, "已是最新版本");
			}
			break;

		case 3: // time out
			if (activity.checkingUpdate) {
				ToastUtils.show(activity, "超时，请检查网络");
			}
			break;

		default:
			break;
		}

		// Cleared after every callback, including ignored statuses, so later callbacks stay silent
		// until the flag is set again.
		activity.checkingUpdate = false;
	}
}
