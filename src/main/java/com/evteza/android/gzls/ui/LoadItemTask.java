/*
 * Fetches one article by id off the UI thread and shows it in the fragment. When the preferred
 * subject's id is 1, the title and body are shown as plain text; otherwise only the body is set,
 * rendered as HTML.
 */
package com.evteza.android.gzls.ui;

import android.text.Html;

import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.db.HistoryDao;
import com.evteza.android.gzls.model.Article;

/**
 * 异步任务，加载单条内容。
 * 
 */
class LoadItemTask extends CallbackAsyncTask<Void, Void, Article> {
	final ArticleFragment owner;
	/**
	 * Id of the article to fetch, fixed when the task is made.
	 */
	long itemId;

	public LoadItemTask(final ArticleFragment owner, final long itemId) {
		this.owner = owner;
		this.itemId = itemId;
	}

	@Override
	protected Article doInBackground(final Void... args) {
		return new HistoryDao(owner.getActivity()).findById(itemId);
	}

	@Override
	public void onResult(final Article result) {
		// A null result leaves the fragment's article and views unchanged.
		if (result != null) {

			// 保存历史记录
			owner.article = result;

			// 显示文本信息
			if (Preferences.getPresSubject(owner.getActivity()).getId() == 1) {
				// For subject 1, the stored title and content are shown as plain text.
				owner.titleView.setText(owner.article.getTitle());
				owner.bodyView.setText(owner.article.getContent());
			} else {
				// For any other subject, the content is parsed as HTML markup and titleView is not
				// touched.
				owner.bodyView.setText(Html.fromHtml(owner.article
						.getContent()));
			}

		}
	}
}
