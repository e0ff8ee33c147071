/*
 * Loads every article of the reading screen's category into its pager and jumps to the saved
 * index. When that index is 0, it also shows the position in the subtitle, refreshes the menu and
 * marks the first article as read.
 */
package com.evteza.android.gzls.ui;

import java.util.List;

import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.db.HistoryDao;
import com.evteza.android.gzls.db.HistoryScope;
import com.evteza.android.gzls.model.Article;

/**
 * 异步任务，读取内容列表。
 * 
 */
class LoadAllContentTask extends CallbackAsyncTask<Void, Void, List> {
	final ReadContentActivity activity;

	public LoadAllContentTask(final ReadContentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(final Void... args) {
		// 获取全部内容列表
		return new HistoryDao(activity).listHistory(activity.category.getId(),
				HistoryScope.ALL);
	}

	@Override
	public void onResult(final List results) {
		// A null result leaves the current list in place, but the spinner is still turned off at
		// the end.
		if (results != null) {
			// 保存全部历史记录
			activity.articles = results;

			// 更新历史记录列表适配器
			activity.pagerAdapter.setItems(activity.articles);
			// This call is needed because setItems only replaces the list reference; without it
			// the pager would keep the old count.
			activity.pagerAdapter.notifyDataSetChanged();

			// Passing false jumps to the saved page without a scroll animation.
			activity.pager.setCurrentItem(activity.currentIndex, false);

			if (activity.currentIndex == 0 && !results.isEmpty()) {
				// 显示第一条历史记录
				activity.currentArticle = (Article) results.get(0);
				// The subtitle shows the 1-based position over the total; with 5 articles it reads
				// "(1/5)".
				activity.actionBar.setSubtitle("(1/" + activity.articles.size()
						+ ")");

				activity.refreshMenu();

				// 把第一条历史记录设为已读
				activity.updateArticle(0);
			}

		}

		// 关闭刷新进度动画
		activity.setSupportProgressBarIndeterminateVisibility(false);
	}
}
