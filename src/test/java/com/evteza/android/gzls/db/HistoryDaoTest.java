/*
 * Checks HistoryDao reads against the database files that DatabaseHelper prepares, and the values
 * Preferences returns before anything has been saved. Each test gets a new DAO over freshly
 * prepared files.
 */
package com.evteza.android.gzls.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.model.Article;
import com.evteza.android.gzls.model.Subject;
import com.evteza.android.gzls.ui.AppCase;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class HistoryDaoTest extends AppCase {
	HistoryDao dao;

	@Before
	public void prepare() {
		// The database files must be in place before the DAO opens them, so they are prepared
		// first.
		DatabaseHelper.prepareDatabaseFiles(context);
		dao = new HistoryDao(context);
	}

	@Test
	public void listScopeLeavesTheTextOutAndAllScopeReadsTheSubjectsColumn() {
		List listed = dao.listHistory(1, HistoryScope.LIST);
		assertEquals(2, listed.size());
		assertNull(((Article) listed.get(0)).getContent());
		// Passing 0 in place of the id 1 yields six rows here, against two for id 1.
		assertEquals(6, dao.listHistory(0, HistoryScope.LIST).size());
		assertTrue(((Article) dao.listHistory(1, HistoryScope.ALL).get(0)).getContent()
				.startsWith("相传"));

		// ALL scope reads the text from the column of the saved subject, so saving subject 2
		// changes the body returned for the same first row.
		Preferences.setPresSubject(context, new Subject(2, "世界"));
		assertTrue(((Article) dao.listHistory(1, HistoryScope.ALL).get(0)).getContent()
				.startsWith("<h3>金字塔"));
	}

	@Test
	public void aMissingIdIsNullAndPreferencesStartAtTheirDefaults() {
		assertNull(dao.findById(99));
		Subject subject = Preferences.getPresSubject(context);
		assertEquals(1, subject.getId());
		assertEquals("中国", subject.getSubjectName());
		assertEquals(20, Preferences.getFontSize(context), 0);
		assertFalse(Preferences.isWorldPreDatabaseCopied(context));
	}
}
