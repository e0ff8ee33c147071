/*
 * Binds each history article to a numbered row that shows its title, its last-read text and a
 * favorite mark. Row views are reused through a ContentViewHolder kept in each row's tag.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.lib.util.BaseListAdapter;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Article;

import java.util.List;

/**
 * 适用于历史内容列表的数据适配器。
 * 
 */
class ContentAdapter extends BaseListAdapter {
	public ContentAdapter(final Context context,
			final List articles) {
		super(context, articles);
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// 数据视图持有者
		ContentViewHolder holder;

		// 从原有布局或者布局文件创建新布局
		View v = convertView;

		// A null convertView means no recycled row is available, so a new row is inflated and its
		// child views are looked up once. A recycled row takes the holder stored by an earlier
		// call instead.
		if (v == null) {
			holder = new ContentViewHolder(this);
			v = View.inflate(context(), R.layout.row_gzls_book, null);

			// 取出编号视图、标题视图、摘要视图以及标记视图
			holder.numberView = (TextView) v.findViewById(R.id.text_number);
			holder.titleView = (TextView) v.findViewById(R.id.text_content_title);
			// The view with the date-named id receives the article's last-read text, not a date.
			holder.summaryView = (TextView) v.findViewById(R.id.text_date);
			holder.flagIcon = (ImageView) v.findViewById(R.id.icon_content_flag);

			// 把视图持有者存放在标记中
			v.setTag(holder);
		} else {
			holder = (ContentViewHolder) v.getTag();
		}

		// 显示历史编号
		holder.numberView.setText(String.valueOf(position + 1));
		// 显示历史标题
		holder.titleView.setText(((Article) getItem(position)).getTitle());
		// 显示历史摘要
		holder.summaryView.setText(((Article) getItem(position))
				.getLastReadText());
		// 显示标记图标（收藏）
		holder.flagIcon.setVisibility(((Article) getItem(position))
				.isFavorite() ? View.VISIBLE : View.INVISIBLE);

		// The number is position plus one, so position 0 reads "1". A non-favorite hides the icon
		// with INVISIBLE, which keeps its layout space.
		return v;
	}
}
