/*
 * Stores a new last-read time for the current article, then copies the returned time into the
 * loaded article at the given list position.
 */
package com.evteza.android.gzls.ui;

import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.db.HistoryDao;
import com.evteza.android.gzls.model.Article;

/**
 * 异步任务，标示一条历史记录（文章）已被读取。
 * 
 */
class MarkReadTask extends CallbackAsyncTask<Void, Void, Long> {
	final ReadContentActivity activity;
	/**
	 * Index into activity.articles that receives the returned time; it is fixed when the task is
	 * made.
	 */
	int position;

	public MarkReadTask(final ReadContentActivity activity, final int position) {
		this.activity = activity;
		this.position = position;
	}

	/**
	 * The article id is read from activity.currentArticle when the background step runs, not when
	 * the task is created.
	 */
	@Override
	protected Long doInBackground(final Void... args) {
		// 更新阅读时间，并返回新的阅读时间
		return new HistoryDao(activity)
				.updateLastReadTime(activity.currentArticle.getId());
	}

	@Override
	public void onResult(final Long result) {
		// 更新已加载的历史记录
		((Article) activity.articles.get(position)).setLastReadTime(result.longValue());
	}

}
