/*
 * Places two prebuilt SQLite files, gzls and gzls2, in a fixed directory on external storage by
 * joining asset pieces, then opens whichever file the selected subject picks. The open helper's
 * create and upgrade hooks do nothing, because queries go through openDatabase, which opens the
 * file directly by path.
 */
package com.evteza.android.gzls.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.common.android.lib.util.AssetUtils;
import com.evteza.android.gzls.Preferences;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {

	Context context;

	public DatabaseHelper(Context context) {
		// The helper name follows the subject, with id 1 giving gzls and any other id giving
		// gzls2, but openDatabase does not use this name.
		super(context, Preferences.getPresSubject(context).getId() == 1 ? "gzls"
				: "gzls2", null, 1);
		this.context = context;

	}

	public static boolean prepareDatabaseFiles(Context context) {

		File rootDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "com.chuizi.xm2"
				+ File.separator + "gzls");

		// Only the parent of rootDir is created and used, so both files sit where openDatabase
		// looks for them.
		File parentDir = rootDir.getParentFile();

		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}

		File databaseFile = new File(parentDir, "gzls");
		if (!databaseFile.exists()) {
			// Each file is built only when it is absent, by joining the two named assets in order.
			AssetUtils.joinAssets(context, databaseFile, "config_3.ini", "config_2.ini");
		}

		databaseFile = new File(parentDir, "gzls2");
		if (!databaseFile.exists()) {
			AssetUtils.joinAssets(context, databaseFile, "config.ini", "his.dat");
		}

		return true;
	}

	public static boolean copyHistoryDatabase(Context context) {

		File rootDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "com.chuizi.xm2"
				+ File.separator + "gzls");

		File parentDir = rootDir.getParentFile();

		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}

		File databaseFile = new File(parentDir, "gzls2");

		// This rebuilds gzls2 even when it already exists.
		AssetUtils.joinAssets(context, databaseFile, "config.ini", "his.dat");

		return true;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// DO Nothing
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// DO Nothing
	}

	public SQLiteDatabase openDatabase() {
		long subId = Preferences.getPresSubject(context).getId();
		
		String databaseFileName = "gzls";
		// Only id 2 selects gzls2, and any other id opens gzls.
		if( subId == 2 ){
			databaseFileName = "gzls2";
		}

		File databaseFile = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "com.chuizi.xm2"
				+ File.separator + databaseFileName);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				databaseFile.getAbsolutePath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		return db;
	}
}
