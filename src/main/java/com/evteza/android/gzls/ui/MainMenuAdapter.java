/*
 * Supplies the views for the subject spinner. getView builds the closed entry from
 * row_spinner_actionbar, and getDropDownView builds each entry of the open list from
 * row_spinner_dropdown. Both display the subject's name.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.lib.util.BaseListAdapter;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Subject;

import java.util.List;

/**
 * 主菜单数据适配器。
 * 
 */
class MainMenuAdapter extends BaseListAdapter {
	final MainActivity activity;

	public MainMenuAdapter(final MainActivity activity, final Context context,
			final List<Subject> subjects) {
		// The built-in layout passed to the base class is not used for rows, because both view
		// methods inflate their own layouts.
		super(context, android.R.layout.simple_list_item_1, subjects);
		this.activity = activity;
	}

	/**
	 * 返回下拉菜单视图。
	 * 
	 * @param position
	 *            数据所在位置
	 * @param convertView
	 *            可复用的视图
	 * @param parent
	 *            父视图
	 * @return 下拉菜单视图
	 */
	@Override
	public View getDropDownView(final int position, final View convertView,
			final ViewGroup parent) {

		// convertView is ignored, so every call inflates a new drop-down row.
		View v = View.inflate(context(), R.layout.row_spinner_dropdown, null);

		// 显示文本信息
		TextView titleView = (TextView) v.findViewById(R.id.text_title);
		titleView.setText(((Subject) getItem(position)).getSubjectName());

		return v;
	}

	/**
	 * 返回菜单视图。
	 * 
	 * @param position
	 *            数据所在位置
	 * @param convertView
	 *            可复用的视图
	 * @param parent
	 *            父视图
	 * @return 菜单视图
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {

		// convertView is ignored here too, so a new row is inflated for the selected entry on
		// every call.
		View v = View.inflate(context(), R.layout.row_spinner_actionbar, null);

		// 显示文本信息
		TextView titleView = (TextView) v.findViewById(R.id.text_title);
		titleView.setText(((Subject) getItem(position)).getSubjectName());

		return v;
	}
}
