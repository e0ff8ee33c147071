/*
 * Loads the articles of the owner's current category in the background. It then shows them in the
 * owner's list, or shows its empty view when none come back, and stops the progress spinner.
 */
package com.evteza.android.gzls.ui;

import java.util.List;

import android.view.View;

import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.db.HistoryDao;
import com.evteza.android.gzls.db.HistoryScope;

/**
 * 异步任务，加载内容列表。
 * 
 */
class ContentListTask extends CallbackAsyncTask<Void, Void, List> {
	final ContentListAcitivty owner;

	public ContentListTask(final ContentListAcitivty owner) {
		this.owner = owner;
	}

	/**
	 * The category id is read from owner.category when the background step runs, and
	 * HistoryScope.LIST selects the list scope of the query.
	 */
	@Override
	protected List doInBackground(final Void... args) {
		// 读取该分类的所有历史记录（文章）
		return new HistoryDao(owner).listHistory(owner.category.getId(), HistoryScope.LIST);
	}

	@Override
	public void onResult(final List results) {
		// A null result and an empty list both count as "no articles".
		if (results == null || results.size() == 0) {
			// 沒有文章，显示空记录的提示
			owner.emptyView.setVisibility(View.VISIBLE);
			owner.listView.setVisibility(View.GONE);
		} else {
			owner.emptyView.setVisibility(View.GONE);
			owner.listView.setVisibility(View.VISIBLE);
		}

		owner.adapter.setItems(results);

		// 关闭刷新进度动画
		owner.setSupportProgressBarIndeterminateVisibility(false);
	}
}
