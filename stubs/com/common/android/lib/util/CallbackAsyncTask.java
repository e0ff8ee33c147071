/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

/**
 * Hands the background result to onResult on the UI thread.
 */
public abstract class CallbackAsyncTask<Params, Progress, Result> extends
		BaseAsyncTask<Params, Progress, Result> {

	public abstract void onResult(Result result);

	@Override
	protected void onPostExecute(Result result) {
		onResult(result);
	}
}
