package com.evteza.android.gzls.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one search result row's views, together with the adapter that owns it.
 */
class ArticleViewHolder {
	TextView titleView;
	ImageView iconView;
	final SearchResultAdapter adapter;

	ArticleViewHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
