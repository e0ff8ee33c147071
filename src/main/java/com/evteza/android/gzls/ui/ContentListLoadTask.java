package com.evteza.android.gzls.ui;

import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.common.android.lib.util.CallbackAsyncTask;
import com.evteza.android.gzls.db.HistoryDao;

import java.util.List;

/**
 * 异步任务，加载内容分类列表。
 * 
 */
class ContentListLoadTask extends CallbackAsyncTask<Void, Void, List> {
	final ContentListFragment fragment;

	public ContentListLoadTask(final ContentListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List doInBackground(final Void... args) {
		// 读取所有内容分类
		return new HistoryDao(fragment.getActivity()).listCategories();
	}

	/**
	 * Assumes the host activity is a SherlockFragmentActivity; the cast at the end fails
	 * otherwise.
	 */
	@Override
	public void onResult(final List results) {
		// The subject list replaces the first list at once, so a replaced list may get its result
		// after it has left the activity.
		if (fragment.getActivity() == null) {
			return;
		}
		// Null and empty both show the empty hint. The result is still handed to the adapter.
		if (results == null || results.size() == 0) {
			// 沒有内容分类，显示空记录的提示
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.listView.setVisibility(View.GONE);
		} else {
			fragment.emptyView.setVisibility(View.GONE);
			fragment.listView.setVisibility(View.VISIBLE);
		}

		// 显示内容分类列表
		fragment.adapter.setItems(results);

		// 关闭刷新进度动画
		((SherlockFragmentActivity) fragment.getActivity())
				.setSupportProgressBarIndeterminateVisibility(false);
	}
}
