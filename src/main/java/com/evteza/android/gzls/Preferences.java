/*
 * Stores app settings in the default SharedPreferences: a flag for whether a bundled database was
 * copied, the reading font size, and the selected subject as an id and name pair. Each setter
 * writes synchronously with commit, and each getter supplies a default when its key is absent.
 */
package com.evteza.android.gzls;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evteza.android.gzls.model.Subject;

public class Preferences {

	public static void setWorldPreDatabaseCopied(Context context, boolean copied) {
		SharedPreferences pres = PreferenceManager
				.getDefaultSharedPreferences(context);
		pres.edit().putBoolean("world_pre_database_copied", copied).commit();
	}

	public static boolean isWorldPreDatabaseCopied(Context context) {
		SharedPreferences pres = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pres.getBoolean("world_pre_database_copied", false);
	}

	public static void setFontSize(Context context, float fontSize) {
		SharedPreferences pres = PreferenceManager
				.getDefaultSharedPreferences(context);
		pres.edit().putFloat("font_size", fontSize).commit();
	}

	public static float getFontSize(Context context) {
		SharedPreferences pres = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Returns 20 until setFontSize has stored a value.
		return pres.getFloat("font_size", 20);
	}

	public static void setPresSubject(Context context, Subject s) {
		SharedPreferences pres = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The id and the name are written in two separate commits, so each one is saved on its
		// own.
		pres.edit().putLong("pres_subject_id", s.getId()).commit();
		pres.edit().putString("pres_subject_name", s.getSubjectName()).commit();
	}

	public static Subject getPresSubject(Context context) {

		SharedPreferences pres = PreferenceManager
				.getDefaultSharedPreferences(context);

		// With nothing stored, the subject is id 1, which the database classes map to the gzls
		// file and the content column.
		long subId = pres.getLong("pres_subject_id", 1);
		String subName = pres.getString("pres_subject_name", "中国");

		Subject s = new Subject(subId, subName);

		return s;
	}

}
