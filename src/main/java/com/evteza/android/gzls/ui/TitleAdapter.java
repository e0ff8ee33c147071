/*
 * Binds content categories to rows that each show a single title, reusing row views through a
 * TitleViewHolder stored in each row's tag.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.lib.util.BaseListAdapter;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Category;

import java.util.List;

/**
 * 适用于内容分类列表的数据适配器。
 * 
 */
class TitleAdapter extends BaseListAdapter {
	public TitleAdapter(final Context context, final List categories) {
		super(context, categories);
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// 数据试图持有者
		TitleViewHolder holder;

		// 从原有布局或者布局文件创建新布局
		View v;
		// With no recycled row, a new row is inflated and its title view is found once. Otherwise
		// the holder from the tag is reused.
		if (convertView == null) {
			v = View.inflate(context(), R.layout.row_gzls_title, null);
			holder = new TitleViewHolder(this);

			// 取出标题视图
			holder.titleView = (TextView) v.findViewById(R.id.text_book);

			v.setTag(holder);
		} else {
			v = convertView;
			holder = (TitleViewHolder) v.getTag();
		}

		// The items are Category objects, and each row shows the category's getName value.
		Category category = (Category) getItem(position);

		// 显示标题
		holder.titleView.setText(category.getName());

		return v;
	}
}
