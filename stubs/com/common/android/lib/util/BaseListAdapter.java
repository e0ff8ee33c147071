/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter over a List; subclasses build the row views.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	private final Context context;
	private List items;

	public BaseListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * The resource id is left to the subclasses, which inflate their own rows.
	 */
	public BaseListAdapter(Context context, int resource, List items) {
		this(context, items);
	}

	public Context context() {
		return context;
	}

	/**
	 * Replaces the items (null stands for none) and redraws the list.
	 */
	public void setItems(List items) {
		this.items = items == null ? new ArrayList() : items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
