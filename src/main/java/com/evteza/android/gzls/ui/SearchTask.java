/*
 * Runs a keyword search over articles in the background. It then stops the spinner, hides the list
 * when nothing matched, loads the matches into the search adapter and scrolls back to the top.
 */
package com.evteza.android.gzls.ui;

import java.util.List;

import android.view.View;

import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.db.HistoryDao;

/**
 * 异步任务，搜索内容列表。
 * 
 */
class SearchTask extends CallbackAsyncTask<Void, Void, List> {
	final SearchContentActivity activity;

	SearchTask(final SearchContentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Searches the keyword that onSearch took from the input field when it started the task.
	 */
	@Override
	protected List doInBackground(final Void... args) {
		// 按输入的关键字搜索历史记录（文章）
		return new HistoryDao(activity).searchHistory(activity.keyword);
	}

	@Override
	public void onResult(final List result) {
		// 关闭刷新进度动画
		activity.setSupportProgressBarIndeterminateVisibility(false);

		// A null result and an empty list are treated alike; only the list is hidden.
		if (result == null || result.size() == 0) {
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.listView.setVisibility(View.VISIBLE);
		}

		activity.adapter.setItems(result);

		// Jumps to the first row so new results do not open at the previous scroll position.
		activity.listView.setSelection(0);
	}
}
