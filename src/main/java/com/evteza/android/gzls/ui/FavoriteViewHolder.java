package com.evteza.android.gzls.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 单行内容数据视图持有者。
 */
class FavoriteViewHolder {
	/** 持有者所在的适配器 */
	final FavoriteAdapter adapter;

	/** 标题视图 */
	TextView titleView;
	/** 标记图标视图（收藏夹） */
	ImageView flagIcon;

	/**
	 * 构建一个新的数据视图持有者。
	 * 
	 * @param adapter
	 *            持有者所在的适配器
	 */
	FavoriteViewHolder(final FavoriteAdapter adapter) {
		// Stored as the row view's tag on inflation and read back on reuse.
		this.adapter = adapter;
	}
}
