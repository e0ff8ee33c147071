/*
 * Replacement of the outside library com.common.android.lib (not served by any registry): only the
 * members this app calls.
 */
package com.common.android.lib.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetUtils {

	/**
	 * Writes the file from the two asset parts, the first then the second. On a failure the part
	 * written is deleted, so the file is missing rather than cut short.
	 */
	public static void joinAssets(Context context, File file, String first, String second) {
		byte[] buffer = new byte[8192];
		try (OutputStream out = new FileOutputStream(file)) {
			for (String part : new String[] { first, second }) {
				try (InputStream in = context.getAssets().open(part)) {
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				}
			}
		} catch (IOException e) {
			file.delete();
			Log.e("AssetUtils", "cannot write " + file, e);
		}
	}
}
