/*
 * Flips the favorite state of the fragment's article in the database off the UI thread. It then
 * copies the returned state onto the article, shows a toast and refreshes the menu.
 */
package com.evteza.android.gzls.ui;

import android.widget.Toast;

import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.TIEApplication;
import com.evteza.android.gzls.db.HistoryDao;

/**
 * 收藏和取消收藏的异步任务。
 * 
 */
class FavoriteToggleTask extends CallbackAsyncTask<Void, Void, Boolean> {
	final ArticleFragment owner;

	public FavoriteToggleTask(final ArticleFragment owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(final Void... args) {
		// The returned Boolean is the state after the toggle: true means the article is now a
		// favorite.
		return new HistoryDao(owner.getActivity()).toggleFavorite(owner.article
				.getId());
	}

	@Override
	public void onResult(final Boolean result) {
		// The in-memory article is brought in step with the database before refreshMenu rebuilds
		// the menu.
		owner.article.setFavorite(result.booleanValue());
		if (result) {
			Toast.makeText(TIEApplication.appContext, "收藏成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(TIEApplication.appContext, "取消收藏", Toast.LENGTH_SHORT).show();
		}

		owner.refreshMenu();
	}
}
