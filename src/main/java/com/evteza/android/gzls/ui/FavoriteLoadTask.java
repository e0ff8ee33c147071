/*
 * Reads all favorited articles in the background. On the UI thread it switches the favorites
 * screen between its list and its empty view, hands the result to the adapter and stops the
 * progress spinner.
 */
package com.evteza.android.gzls.ui;

import java.util.List;

import android.view.View;

import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.db.HistoryDao;

/**
 * 异步任务，加载收藏列表。
 * 
 */
class FavoriteLoadTask extends CallbackAsyncTask<Void, Void, List> {
	final FavoriteListActivity activity;

	FavoriteLoadTask(final FavoriteListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(final Void... args) {
		// 读取所有被收藏的历史记录（文章）
		return new HistoryDao(activity).listFavorites();
	}

	@Override
	public void onResult(List result) {
		// 显示收藏列表，可能为空，这时需要显示空视图
		if (result == null || result.size() == 0) {
			// A null result and an empty list both show the empty view and hide the list.
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}

		// The adapter receives the result after the visibility change, even when no favorites came
		// back.
		activity.adapter.setItems(result);

		// 关闭刷新进度动画
		activity.setSupportProgressBarIndeterminateVisibility(false);
	}

}
