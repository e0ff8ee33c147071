/*
 * Pager adapter that turns each Article in its list into an ArticleFragment page.
 */
package com.evteza.android.gzls.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evteza.android.gzls.model.Article;

import java.util.List;

/**
 * 内容列表数据适配器。
 * 
 */
class ContentPagerAdapter extends FragmentPagerAdapter {
	private List items;

	public ContentPagerAdapter(List items, FragmentManager fm) {
		super(fm);
		this.items = items;
	}

	/**
	 * Only swaps the list reference, so callers must call notifyDataSetChanged afterwards for the
	 * pager to reread the count.
	 */
	public void setItems(List articles) {
		this.items = articles;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
		// call builds a fresh page from the article at that index.
		return ArticleFragment.newInstance((Article) items.get(position));
	}

}
