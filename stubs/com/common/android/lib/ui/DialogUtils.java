/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.common.android.lib.widget.OnListItemClickListener;

public class DialogUtils {

	/**
	 * A list dialog; tapping an entry closes it and hands its position to the listener.
	 */
	public static AlertDialog showItemsDialog(Context context, String[] items,
			final OnListItemClickListener listener) {
		return new AlertDialog.Builder(context)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onListItemClick(which);
					}
				}).show();
	}

	/**
	 * A message dialog whose one button closes it and calls the listener with that button.
	 */
	public static AlertDialog showMessageDialog(Context context, String title,
			String message, final View.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onClick(((AlertDialog) dialog).getButton(which));
					}
				}).show();
	}
}
