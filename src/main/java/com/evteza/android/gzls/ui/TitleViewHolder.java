package com.evteza.android.gzls.ui;

import android.widget.TextView;

/**
 * 单行内容数据视图持有者。
 */
class TitleViewHolder {
	/** 持有者所在的适配器 */
	final TitleAdapter adapter;

	/** 标题视图 */
	TextView titleView;

	/**
	 * 构建一个新的数据视图持有者。
	 * 
	 * @param adapter
	 *            持有者所在的适配器
	 */
	TitleViewHolder(final TitleAdapter adapter) {
		// Kept as the row view's tag for reuse with recycled rows.
		this.adapter = adapter;
	}
}
