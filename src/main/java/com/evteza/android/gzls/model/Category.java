/*
 * Holds an immutable id and name for a history category, filled from the category table or from a
 * join alias.
 */
package com.evteza.android.gzls.model;

import java.io.Serializable;

public class Category implements Serializable {

	private long id;
	private String name;

	public Category(long id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
