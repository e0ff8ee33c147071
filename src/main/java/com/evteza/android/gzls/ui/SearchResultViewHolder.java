/*
 * Holds one search result row's title view and flag icon, plus the adapter that built it.
 */
package com.evteza.android.gzls.ui;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {
	TextView titleView;
	ImageView flagIcon;
	final SearchResultAdapter adapter;

	SearchResultViewHolder(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
