/*
 * Handles taps on the main menu by position. 0 opens favorites, 1 opens feedback, 2 runs an update
 * check and 3 shows the about dialog. The two network actions first check connectivity and show a
 * toast when offline.
 */
package com.evteza.android.gzls.ui;

import android.view.View;
import android.widget.TextView;

import com.common.android.lib.util.AppInfo;
import com.common.android.lib.util.NetworkUtil;
import com.common.android.lib.util.ToastUtils;
import com.common.android.lib.widget.DialogUtil;
import com.common.android.lib.widget.OnListItemClickListener;
import com.umeng.update.UmengUpdateAgent;
import com.evteza.android.gzls.R;

/**
 * 主菜单列表点击事件监听器。
 * 
 */
class MainMenuListener implements OnListItemClickListener {
	final MainActivity activity;

	MainMenuListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onListItemClick(int position) {
		switch (position) {
		case 0:
			FavoriteListActivity.start(activity);
			break;
		case 1:
			if (NetworkUtil.isAvailable(activity)) {
				activity.feedbackAgent.startFeedbackActivity();
			} else {
				ToastUtils.show(activity, "该功能需要网络，请检查网络配置");
			}
			break;
		case 2:
			if (NetworkUtil.isAvailable(activity)) {
				// Set before the forced check so UpdateListener shows its "up to date" and timeout
				// toasts for this manual request; UpdateListener clears it again.
				activity.checkingUpdate = true;
				UmengUpdateAgent.forceUpdate(activity);
			} else {
				ToastUtils.show(activity, "该功能需要网络，请检查网络配置");
			}

			break;
		case 3:
			View dialogLayout = View.inflate(activity, R.layout.dialog_about, null);
			TextView versionView = (TextView) dialogLayout.findViewById(R.id.text_version);
			// Appends the version name to the label text already in the layout.
			versionView.setText(versionView.getText() + AppInfo.getVersionName(activity));
			DialogUtil.show(activity, null, dialogLayout, null, null);
		default:
			break;
		}
	}
}
