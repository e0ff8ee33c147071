/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.widget;

public interface OnListItemClickListener {
	void onListItemClick(int position);
}
