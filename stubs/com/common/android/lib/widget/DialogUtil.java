/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtil {

	/**
	 * Shows the view in a dialog, titled when title is given, with a button when its text is given.
	 */
	public static AlertDialog show(Context context, String title, View view,
			String buttonText, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(title).setView(view)
				.setPositiveButton(buttonText, listener).show();
	}
}
