/*
 * Holds an immutable id and name for the selected subject, and its id decides which database file
 * and body column the data layer uses.
 */
package com.evteza.android.gzls.model;

import java.io.Serializable;

public class Subject implements Serializable {

	private long id;
	private String subjectName;

	public Subject(long id, String subjectName) {
		super();
		this.id = id;
		this.subjectName = subjectName;
	}

	public long getId() {
		return id;
	}

	public String getSubjectName() {
		return subjectName;
	}

	@Override
	public String toString() {
		return "Subject [id=" + id + ", subjectName=" + subjectName + "]";
	}
}
