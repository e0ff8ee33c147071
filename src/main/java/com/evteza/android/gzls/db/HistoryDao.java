/*
 * Reads and updates the history and category tables of the database that the current subject
 * selects. Every method opens its own connection through DatabaseHelper.openDatabase and closes it
 * before returning, so calls share no connection. The subject also picks the body column: id 1
 * reads content and any other id reads html. Articles come back in three shapes: title with read
 * time for lists, title with body and favorite flag for search and favorites, and fully populated
 * with category for ALL and findById.
 */
package com.evteza.android.gzls.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.model.Article;
import com.evteza.android.gzls.model.Category;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {

	Context context;

	public HistoryDao(Context context) {
		this.context = context;
	}

	/**
	 * Returns Category objects in ascending _id order, and an empty table gives an empty list.
	 */
	public List listCategories() {
		SQLiteDatabase db = new DatabaseHelper(context).openDatabase();
		List categories = new ArrayList();

		Cursor cursor = db.query("category", null, null, null, null, null,
				"_id asc");
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {

				Category category = new Category(
						cursor.getLong(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("name")));
				categories.add(category);
			}
		}
		cursor.close();
		db.close();

		return categories;
	}

	@SuppressLint("DefaultLocale")
	public List listHistory(long category, HistoryScope scope) {
		SQLiteDatabase db = new DatabaseHelper(context).openDatabase();
		List history = new ArrayList();
		Cursor cursor = null;
		String sql = "";

		switch (scope) {
		case LIST:
			// For example, category 3 builds the selection " c_id = 3 ", which returns only that
			// category's rows with id, title and last read time.
			cursor = db.query(
					"history",
					null,
					category > 0 ? String.format(" c_id = %d  ", category)
							: null, null, null, null, "_id asc");

			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Article article = new Article(
							cursor.getLong(cursor.getColumnIndex("_id")),
							cursor.getString(cursor.getColumnIndex("title")),
							cursor.getLong(cursor
									.getColumnIndex("last_read_time")));

					article.setFavorite(cursor.getInt(cursor
							.getColumnIndex("favorite")) != 0);

					history.add(article);
				}
			}
			break;

		case ALL:
			// The left join keeps articles that have no category, with category_name left null.
			// When a category is given, filtering on c._id drops rows whose c_id has no match.
			sql = "SELECT h.*,c.name as category_name FROM history h left join  category c on h.c_id = c._id ";
			if (category > 0) {
				sql = sql + " where c._id = " + category;
			}

			cursor = db.rawQuery(sql, null);
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {

					Article article = new Article(
							cursor.getLong(cursor.getColumnIndex("_id")),
							cursor.getString(cursor.getColumnIndex("title")),
							cursor.getString(cursor
									.getColumnIndex(Preferences
											.getPresSubject(context).getId() == 1 ? "content"
											: "html")), cursor.getInt(cursor
									.getColumnIndex("favorite")) != 0,
							new Category(cursor.getLong(cursor
									.getColumnIndex("c_id")), cursor
									.getString(cursor
											.getColumnIndex("category_name"))),
							cursor.getLong(cursor
									.getColumnIndex("last_read_time")));

					history.add(article);
				}
			}

			break;

		default:
			break;
		}

		cursor.close();
		db.close();
		return history;
	}

	public Article findById(long id) {
		SQLiteDatabase db = new DatabaseHelper(context).openDatabase();

		Cursor cursor = db
				.rawQuery(
						"SELECT h.*,c.name as c_name FROM history h left join category c on h.c_id = c._id where h._id = "
								+ id, null);

		// Stays null when no row has this id, so callers must check the result.
		Article article = null;
		if (cursor.getCount() > 0) {
			if (cursor.moveToNext()) {
				article = new Article(
						cursor.getLong(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("title")),
						cursor.getString(cursor.getColumnIndex(Preferences
								.getPresSubject(context).getId() == 1 ? "content"
								: "html")), cursor.getInt(cursor
								.getColumnIndex("favorite")) != 0, new Category(
								cursor.getLong(cursor.getColumnIndex("c_id")),
								cursor.getString(cursor
										.getColumnIndex("c_name"))),
						cursor.getLong(cursor.getColumnIndex("last_read_time")));
			}
		}

		cursor.close();

		db.close();

		return article;
	}

	public List searchHistory(String title) {
		SQLiteDatabase db = new DatabaseHelper(context).openDatabase();

		List searchResults = new ArrayList();

		// The title is bound as a parameter wrapped in wildcards, so "war" matches any title that
		// contains it, and an empty string matches every non-null title.
		Cursor cursor = db.query("history", new String[] { "_id", "title",
				Preferences.getPresSubject(context).getId() == 1 ? "content"
						: "html", "favorite" }, "title like ? ",
				new String[] { "%" + title + "%" }, null, null, "_id asc");

		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Article article = new Article(
						cursor.getLong(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("title")),
						cursor.getString(cursor.getColumnIndex(Preferences
								.getPresSubject(context).getId() == 1 ? "content"
								: "html")));

				article.setFavorite(cursor.getInt(cursor
						.getColumnIndex("favorite")) != 0);

				searchResults.add(article);
			}
		}

		cursor.close();
		db.close();

		return searchResults;
	}

	public long updateLastReadTime(long articleId) {

		SQLiteDatabase db = new DatabaseHelper(context).openDatabase();

		ContentValues cv = new ContentValues();

		// The same timestamp is both written and returned, so the caller can update its Article
		// without querying again.
		long time = System.currentTimeMillis();
		cv.put("last_read_time", time);

		db.update("history", cv, " _id = " + articleId, null);

		db.close();

		return time;
	}

	public List listFavorites() {
		SQLiteDatabase db = new DatabaseHelper(context).openDatabase();

		List favorites = new ArrayList();

		// Returns only rows whose favorite column equals 1, in _id order.
		Cursor cursor = db.query(
				"history",
				new String[] {
						"_id",
						"title",
						Preferences.getPresSubject(context).getId() == 1 ? "content"
								: "html", "favorite" }, "favorite = 1", null,
				null, null, "_id asc");

		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Article article = new Article(
						cursor.getLong(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("title")),
						cursor.getString(cursor.getColumnIndex(Preferences
								.getPresSubject(context).getId() == 1 ? "content"
								: "html")));

				article.setFavorite(cursor.getInt(cursor
						.getColumnIndex("favorite")) != 0);

				favorites.add(article);
			}
		}

		cursor.close();
		db.close();

		return favorites;
	}

	public boolean toggleFavorite(long articleId) {

		SQLiteDatabase db = new DatabaseHelper(context).openDatabase();

		// findById opens and closes its own connection while this one stays open, and the id must
		// match a row because findById returns null otherwise.
		Article article = findById(articleId);

		ContentValues cv = new ContentValues();
		// For example, a stored favorite of 1 writes 0 and the method returns false, while 0
		// writes 1 and returns true.
		cv.put("favorite", article.isFavorite() ? 0 : 1);

		db.update("history", cv, " _id = " + articleId, null);

		db.close();

		return !article.isFavorite();
	}

}
