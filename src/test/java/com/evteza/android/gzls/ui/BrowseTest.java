/*
 * Drives the app from launch through the main screen's subject navigation, a category's article
 * list and the reader, checking what each screen lists and what the database holds afterwards.
 * Some tests delete rows straight from the database and then build the activity again to see its
 * empty state. AppCase's helpers open each started activity and idle the main looper, so task
 * results have arrived before the assertions run.
 */
package com.evteza.android.gzls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.db.DatabaseHelper;
import com.evteza.android.gzls.db.HistoryDao;
import com.evteza.android.gzls.db.HistoryScope;
import com.evteza.android.gzls.model.Article;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Subjects and categories, a category's articles, reading. */
public class BrowseTest extends AppCase {

	@Test
	public void choosingASubjectSavesItAndListsItsCategories() {
		MainActivity main = launch();
		// Navigation index 1 selects the subject whose id is 2, and its categories replace those
		// of subject 1.
		main.getSupportActionBar().setSelectedNavigationItem(1);
		idle();
		assertEquals(2, Preferences.getPresSubject(main).getId());
		assertEquals(Arrays.asList("古代文明", "近代世界"), rows(list(main), R.id.text_book));

		// the saved subject is selected on the next start; with no categories the hint shows
		SQLiteDatabase db = new DatabaseHelper(main).openDatabase();
		// Emptying the category table means the rebuilt screen can only show the saved subject and
		// the empty hint.
		db.delete("category", null, null);
		db.close();
		// The activity is built directly because no activity started it; idle() then delivers its
		// loading task's result.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		assertEquals(1, again.getSupportActionBar().getSelectedNavigationIndex());
		assertEquals(View.VISIBLE, again.findViewById(R.id.empty_view).getVisibility());
		assertEquals(View.GONE, list(again).getVisibility());
	}

	@Test
	public void aCategoryListsItsArticlesNumberedWithReadTextAndFlag() {
		MainActivity main = launch();
		// Row 1 of the main list is the second category of subject 1, whose name becomes the
		// article list's title.
		click(list(main), 1);
		ContentListAcitivty articles = next(main, ContentListAcitivty.class);
		assertEquals("秦汉", articles.getSupportActionBar().getTitle());
		ListView list = list(articles);
		assertEquals(Arrays.asList("1", "2"), rows(list, R.id.text_number));
		assertEquals(Arrays.asList("秦统一六国", "张骞出使西域"), rows(list, R.id.text_content_title));
		// Both articles still show the unread text because nothing has been read yet.
		assertEquals(Arrays.asList("未读", "未读"), rows(list, R.id.text_date));
		assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list)
				.findViewById(R.id.icon_content_flag).getVisibility());

		SQLiteDatabase db = new DatabaseHelper(main).openDatabase();
		// Deleting every history row of category 2 and rebuilding from the same intent leaves
		// nothing to list, so the empty view appears.
		db.delete("history", "c_id = 2", null);
		db.close();
		articles = Robolectric.buildActivity(ContentListAcitivty.class, articles.getIntent())
				.setup().get();
		idle();
		assertEquals(View.VISIBLE, articles.findViewById(R.id.empty_view).getVisibility());
	}

	@Test
	public void readingOpensTheTappedArticleAndMarksEachShownOneRead() {
		MainActivity main = launch();
		click(list(main), 0);
		ContentListAcitivty articles = next(main, ContentListAcitivty.class);
		click(list(articles), 1);
		ReadContentActivity reader = next(articles, ReadContentActivity.class);
		// The reader opens on the tapped position, and the subtitle counts from one: position 1 of
		// 2 gives (2/2).
		assertEquals(1, reader.pager.getCurrentItem());
		assertEquals("(2/2)", reader.getSupportActionBar().getSubtitle());
		ArticleFragment page = page(reader, 1);
		assertEquals("百家争鸣", page.titleView.getText().toString());
		assertTrue(page.bodyView.getText().toString().startsWith("春秋战国时"));

		// Paging back to 0 shows that article too, so every article of the category now has a read
		// text.
		reader.pager.setCurrentItem(0);
		idle();
		assertEquals("(1/2)", reader.getSupportActionBar().getSubtitle());
		HistoryDao dao = new HistoryDao(reader);
		for (Object article : dao.listHistory(1, HistoryScope.LIST)) {
			assertNotEquals("未读", ((Article) article).getLastReadText());
		}
		// Pausing and resuming the list activity reloads its rows, which must no longer show the
		// unread text.
		controller(articles).pause().resume();
		idle();
		assertFalse(rows(list(articles), R.id.text_date).contains("未读"));
	}

	@Test
	public void theWorldSubjectShowsTheHtmlBody() {
		MainActivity main = launch();
		main.getSupportActionBar().setSelectedNavigationItem(1);
		idle();
		click(list(main), 0);
		ContentListAcitivty articles = next(main, ContentListAcitivty.class);
		click(list(articles), 0);
		ReadContentActivity reader = next(articles, ReadContentActivity.class);
		String body = page(reader, 0).bodyView.getText().toString();
		// The body holds the world subject's HTML text without its tags, so the markup was
		// rendered rather than shown raw.
		assertTrue(body.contains("胡夫金字塔") && !body.contains("<b>"));
	}
}
