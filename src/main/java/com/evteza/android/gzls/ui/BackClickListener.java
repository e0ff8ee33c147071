/*
 * Closes the reading screen when the title bar's back control is clicked, returning to whatever
 * screen lies beneath it.
 */
package com.evteza.android.gzls.ui;

import android.view.View;

/**
 * 注册标题框返回目录点击事件监听器。
 * 
 */
class BackClickListener implements View.OnClickListener {
	final ReadContentActivity activity;

	BackClickListener(final ReadContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
