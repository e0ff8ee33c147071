/*
 * Tests the reader screen's favourite and font size menu items, the fullscreen button, the reading
 * hint and the forced upgrade notice. Each test uses the first article of the first category,
 * opened from launch as a user would. favoriteItem builds a new menu from the page on every call,
 * so its title and icon show the page's current state. floatingButton finds the fullscreen button
 * among the views the window manager holds.
 */
package com.evteza.android.gzls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;
import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.db.DatabaseHelper;
import com.evteza.android.gzls.db.HistoryDao;
import com.evteza.android.gzls.model.Category;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Favourite, font size, fullscreen, reading hint, forced upgrade notice. */
public class ReaderTest extends AppCase {

	/** The first article of 先秦, opened from the launcher as a user does. */
	ReadContentActivity openReader() {
		MainActivity main = launch();
		click(list(main), 0);
		ContentListAcitivty articles = next(main, ContentListAcitivty.class);
		click(list(articles), 0);
		// The article list opens from row 0 of the main screen, and the reader opens from row 0 of
		// that list.
		return next(articles, ReadContentActivity.class);
	}

	MenuItem favoriteItem(ArticleFragment page) {
		// The page's own onCreateOptionsMenu fills a new MenuBuilder, so the item reflects the
		// state at the time of the call.
		MenuBuilder menu = new MenuBuilder(page.getActivity());
		page.onCreateOptionsMenu(menu, page.getSherlockActivity().getSupportMenuInflater());
		return menu.findItem(R.id.menu_favorite);
	}

	@Test
	public void theFavouriteMenuFlipsTheStoredFlag() {
		ReadContentActivity reader = openReader();
		ArticleFragment page = page(reader, 0);
		assertEquals("收藏", favoriteItem(page).getTitle());

		// The first tap stores article 1 as a favourite and changes the item's title and icon; the
		// second tap undoes both.
		shadowOf(reader).clickMenuItem(R.id.menu_favorite);
		idle();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(new HistoryDao(reader).findById(1).isFavorite());
		assertEquals("已收藏", favoriteItem(page).getTitle());
		assertEquals(R.drawable.read_favorite_set,
				shadowOf(favoriteItem(page).getIcon()).getCreatedFromResId());

		shadowOf(reader).clickMenuItem(R.id.menu_favorite);
		idle();
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		assertFalse(new HistoryDao(reader).findById(1).isFavorite());
		assertEquals("收藏", favoriteItem(page).getTitle());
	}

	@Test
	public void theFontSizeMenuCyclesAndTheTitleStaysTwoLarger() {
		ReadContentActivity reader = openReader();
		ArticleFragment page = page(reader, 0);
		float density = reader.getResources().getDisplayMetrics().scaledDensity;
		// Three taps show the toasts 大, 小 and 中 in turn, and the size comes back to 20, the value
		// asserted as the default.
		for (String toast : new String[] { "大", "小", "中" }) {
			shadowOf(reader).clickMenuItem(R.id.menu_font_size);
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
			// getTextSize returns pixels, so the saved size is multiplied by scaledDensity before
			// comparing; the title stays 2 sp larger.
			assertEquals(Preferences.getFontSize(reader) * density, page.bodyView.getTextSize(), 0.01);
			assertEquals(2 * density, page.titleView.getTextSize() - page.bodyView.getTextSize(), 0.01);
		}
		assertEquals(20, Preferences.getFontSize(reader), 0);
	}

	@Test
	public void fullscreenHidesTheBarUntilTheFloatingButtonIsTapped() {
		ReadContentActivity reader = openReader();
		// Fullscreen hides the action bar and adds an ImageView to the window manager; tapping it
		// brings the bar back and removes the view after one second of looper time.
		shadowOf(reader).clickMenuItem(R.id.menu_fullscreen);
		assertFalse(reader.getSupportActionBar().isShowing());
		ImageView button = floatingButton(reader);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(reader.getSupportActionBar().isShowing());
		assertNull(floatingButton(reader));

		// kept across recreation, and taken down with the reader
		shadowOf(reader).clickMenuItem(R.id.menu_fullscreen);
		ActivityController<? extends android.app.Activity> controller = controller(reader);
		// Recreating keeps fullscreen, so the new reader starts with the bar hidden and the button
		// added again; destroying the reader removes the button.
		controller.recreate();
		reader = (ReadContentActivity) controller.get();
		assertFalse(reader.getSupportActionBar().isShowing());
		assertTrue(floatingButton(reader) != null);
		controller.pause().stop().destroy();
		assertNull(floatingButton(reader));
	}

	@Test
	public void aReaderOverNoArticlesOpensEmpty() {
		MainActivity main = launch();
		SQLiteDatabase db = new DatabaseHelper(main).openDatabase();
		// With category 2's history rows gone, each of the three start methods opens a reader over
		// no articles.
		db.delete("history", "c_id = 2", null);
		db.close();
		ReadContentActivity.startMenu(main, new Category(2, "秦汉"), 0);
		ReadContentActivity.startFavorites(main, 0);
		ReadContentActivity.startSearch(main, "无此标题", 0);
		// The three starts queue three activities, and each next() call takes the next one
		// started.
		for (int i = 0; i < 3; i++) {
			assertEquals(0, next(main, ReadContentActivity.class).pagerAdapter.getCount());
		}
	}

	ImageView floatingButton(Context context) {
		// Robolectric's window manager shadow lists the views added to the window, which is where
		// the floating button is, rather than in the activity's layout.
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(
				context.getSystemService(Context.WINDOW_SERVICE))).getViews();
		for (View view : views) {
			if (view instanceof ImageView) {
				return (ImageView) view;
			}
		}
		return null;
	}

	@Test
	public void theReadingHintHidesOnATapAndStaysHiddenOnceChecked() {
		ReadContentActivity reader = openReader();
		View hint = reader.findViewById(R.id.read_hint);
		((CheckBox) reader.findViewById(R.id.prompt_checkbox)).setChecked(true);
		hint.performClick();
		assertEquals(View.GONE, hint.getVisibility());
		ReadContentActivity later = openReader();
		assertEquals(View.GONE, later.findViewById(R.id.read_hint).getVisibility());
	}

	@Test
	public void anOldVersionGetsTheForcedUpgradeNotice() {
		// Without upgrade settings, the reader opens with no dialog.
		assertTrue(openReader().findViewById(R.id.pager) != null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Setting force_upgrade on with latest_version 11 shows the default notice; with the
		// channel settings and market,local, force_upgrade_msg is shown instead.
		MobclickAgent.setConfigParams(Map.of("force_upgrade", "on", "latest_version", "11"));
		assertNoticeClosesTheReader("当前版本较旧");
		MobclickAgent.setConfigParams(Map.of("force_upgrade_channel_switch", "1",
				"force_upgrade_channel", "market,local", "latest_version_channel", "11",
				"force_upgrade_msg", "请升级"));
		assertNoticeClosesTheReader("请升级");
	}

	void assertNoticeClosesTheReader(String message) {
		ReadContentActivity reader = openReader();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message must begin with the expected text, and the positive button then finishes the
		// reader.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith(message));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(reader.isFinishing());
	}
}
