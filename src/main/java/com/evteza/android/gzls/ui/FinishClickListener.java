/*
 * Closes the reading screen when its finish button is clicked; no result is passed back.
 */
package com.evteza.android.gzls.ui;

import android.view.View;

/**
 * 注册“完成”按钮点击事件监听器。
 * 
 */
class FinishClickListener implements View.OnClickListener {
	final ReadContentActivity activity;

	FinishClickListener(final ReadContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 关闭Activity
		activity.finish();
	}
}
