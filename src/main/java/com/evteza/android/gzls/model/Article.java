/*
 * Holds one history entry, and which fields are filled depends on the constructor used. The list
 * constructor leaves content null, and both shorter constructors leave category null.
 */
package com.evteza.android.gzls.model;

import com.common.android.lib.util.TimeUtils;
import com.evteza.android.gzls.TIEApplication;

import java.io.Serializable;

public class Article implements Serializable {

	private long id;

	private String title;

	private String content;

	private long lastReadTime;

	private boolean favorite;

	private Category category;

	public long getId() {
		return id;
	}

	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	/**
	 * 用于列表
	 * 
	 * @param id
	 * @param title
	 * @param lastReadTime
	 */
	public Article(long id, String title, long lastReadTime) {
		super();
		this.id = id;
		this.title = title;
		this.lastReadTime = lastReadTime;
	}

	/**
	 * Leaves lastReadTime at 0 and category null, and the DAO uses it for search and favorite
	 * results.
	 */
	public Article(long id, String title, String content) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
	}

	public Article(long id, String title, String content, boolean favorite,
			Category category, long lastReadTime) {
		super();
		this.id = id;
		this.title = title;
		this.content = content;
		this.favorite = favorite;
		this.category = category;
		this.lastReadTime = lastReadTime;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public String getLastReadText() {

		// Relies on TIEApplication.appContext, which is set only once the Application's onCreate
		// has run.
		return TimeUtils.formatReadTime(TIEApplication.appContext, lastReadTime);
	}

}
