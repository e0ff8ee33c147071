/*
 * Binds search-result articles to rows showing a title and a favorite icon. Each row's views are
 * cached in a SearchResultViewHolder stored in the row's tag.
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
 * 搜索结果的数据适配器。
 * 
 */
class SearchResultAdapter extends BaseListAdapter {
	final SearchContentActivity activity;

	public SearchResultAdapter(final SearchContentActivity activity,
			final Context context, final List articles) {
		super(context, articles);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// 数据试图持有者
		SearchResultViewHolder holder;

		// 从原有布局或者布局文件创建新布局
		View v;
		// With no recycled row, a new one is inflated and its views are found once. Otherwise the
		// holder from the tag is reused.
		if (convertView == null) {
			v = View.inflate(context(), R.layout.row_gzls_search_result, null);
			holder = new SearchResultViewHolder(this);

			// 取出标题视图和标记图标视图
			holder.titleView = (TextView) v.findViewById(R.id.text_book);
			holder.flagIcon = (ImageView) v.findViewById(R.id.icon_flag);

			v.setTag(holder);
		} else {
			v = convertView;
			holder = (SearchResultViewHolder) v.getTag();
		}

		// A recycled row still holds the old article's values, so both the title and the icon are
		// set again from this position's article.
		Article article = (Article) getItem(position);

		// 显示标题
		holder.titleView.setText(article.getTitle());

		// 显示标记（收藏）
		holder.flagIcon.setVisibility(article.isFavorite() ? View.VISIBLE
				: View.GONE);

		// A non-favorite uses GONE, which takes the icon out of the layout.
		return v;
	}
}
