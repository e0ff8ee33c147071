/*
 * Tapping the reading panel brings back a hidden action bar, turns off auto-hiding and updates the
 * navigation controls.
 */
package com.evteza.android.gzls.ui;

import android.view.View;

/**
 * 注册面板点击监听器。
 * 
 */
class PanelClickListener implements View.OnClickListener {
	final ReadContentActivity activity;

	PanelClickListener(final ReadContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// When the bar is already showing, the tap does nothing.
		if (!activity.actionBar.isShowing()) {
			// 取消自动隐藏标题框
			activity.autoHideEnabled = false;

			// 显示标题框
			activity.actionBar.show();

			// 更新导航栏状态
			activity.updateControls();
		}
	}
}
