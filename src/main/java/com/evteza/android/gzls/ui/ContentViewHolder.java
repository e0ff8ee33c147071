package com.evteza.android.gzls.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 单行内容数据视图持有者。
 */
class ContentViewHolder {
	/** 持有者所在的适配器 */
	final ContentAdapter adapter;

	/** 编号视图 */
	TextView numberView;
	/** 标题视图 */
	TextView titleView;
	/** 摘要视图 */
	TextView summaryView;
	/** 标记图标视图（收藏夹） */
	ImageView flagIcon;

	/**
	 * 构建一个新的数据视图持有者。
	 * 
	 * @param adapter
	 *            持有者所在的适配器
	 */
	ContentViewHolder(final ContentAdapter adapter) {
		// Kept as the row view's tag and reused whenever that row is recycled.
		this.adapter = adapter;
	}
}
