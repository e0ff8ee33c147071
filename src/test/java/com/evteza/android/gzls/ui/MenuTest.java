/*
 * Exercises the main menu: search, the options dialog's favourites, feedback, update and about
 * entries, and the update listener's handling of each status. option() opens the options dialog
 * and taps an entry by position; the tests use 0 for favourites, 1 for feedback, 2 for updates and
 * 3 for about. offline() clears the active network, so entries that need one show a toast.
 * Favourites are set through HistoryDao directly before the screens read them, and screens are
 * resumed to reload.
 */
package com.evteza.android.gzls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evteza.android.gzls.R;
import com.evteza.android.gzls.db.HistoryDao;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UpdateResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Search, favourites, feedback, update checks and about. */
public class MenuTest extends AppCase {

	/** Chooses the entry of the main menu's options dialog at position. */
	static void option(MainActivity main, int position) {
		// The menu item opens a list dialog, and the latest dialog shown is the one just opened.
		shadowOf(main).clickMenuItem(R.id.menu_options);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
		idle();
	}

	static void offline(Context context) {
		// With no active network info, the app sees the device as offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void searchListsMatchingTitlesAndOpensTheReaderOnThem() {
		MainActivity main = launch();
		// Article 5 is made a favourite, so one search result carries the flag.
		new HistoryDao(main).toggleFavorite(5);
		shadowOf(main).clickMenuItem(R.id.menu_search);
		SearchContentActivity search = next(main, SearchContentActivity.class);
		// The search button is taken as the second child of the search bar; tapping it with an
		// empty field only shows a toast.
		View button = ((ViewGroup) search.findViewById(R.id.search_bar)).getChildAt(1);
		button.performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

		((EditText) search.findViewById(R.id.search_text)).setText("治");
		button.performClick();
		idle();
		ListView list = search.listView;
		// Searching for 治 matches two titles, and only the favourite one shows its flag.
		assertEquals(Arrays.asList("大禹治水", "贞观之治"), rows(list, R.id.text_book));
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list)
				.findViewById(R.id.icon_flag).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list)
				.findViewById(R.id.icon_flag).getVisibility());

		// an edit that is not searched leaves the tap on the listed article
		((EditText) search.findViewById(R.id.search_text)).setText("秦");
		// The tap opens result 1 of the listed results, even though the field now holds other
		// text.
		click(list, 1);
		ReadContentActivity reader = next(search, ReadContentActivity.class);
		// Flag 3 marks search mode, and the title carries the searched word rather than the edited
		// text.
		assertEquals(3, reader.flag);
		assertEquals("搜索 治", reader.getSupportActionBar().getTitle());
		assertEquals("(2/2)", reader.getSupportActionBar().getSubtitle());
		assertEquals("贞观之治", page(reader, 1).titleView.getText().toString());

		// the search reruns on return; nothing found hides the results
		((EditText) search.findViewById(R.id.search_text)).setText("无此标题");
		// Resuming the search screen runs the search again with the field's current text; when
		// nothing matches, the list is hidden.
		controller(search).pause().resume();
		idle();
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void theFavouritesListOpensTheReaderInFavouritesMode() {
		MainActivity main = launch();
		option(main, 0);
		FavoriteListActivity favorites = next(main, FavoriteListActivity.class);
		// There are no favourites yet, so the empty view shows.
		assertEquals(View.VISIBLE, favorites.findViewById(R.id.empty_view).getVisibility());

		new HistoryDao(main).toggleFavorite(2);
		new HistoryDao(main).toggleFavorite(4);
		// Resuming reloads the list, which now holds articles 2 and 4 in that order.
		controller(favorites).pause().resume();
		idle();
		assertEquals(Arrays.asList("百家争鸣", "张骞出使西域"), rows(list(favorites), R.id.text_book));
		click(list(favorites), 1);
		ReadContentActivity reader = next(favorites, ReadContentActivity.class);
		// Flag 2 marks favourites mode, and the reader opens on the tapped position 1.
		assertEquals(2, reader.flag);
		assertEquals("查看收藏", reader.getSupportActionBar().getTitle());
		assertEquals("张骞出使西域", page(reader, 1).titleView.getText().toString());
	}

	@Test
	public void feedbackStartsWithANetworkAndToastsWithout() {
		MainActivity main = launch();
		option(main, 1);
		// With a network, the feedback entry starts an activity with the feedback action.
		assertEquals(FeedbackAgent.ACTION_FEEDBACK, shadowOf(main).getNextStartedActivity().getAction());
		offline(main);
		option(main, 1);
		assertEquals("该功能需要网络，请检查网络配置", ShadowToast.getTextOfLatestToast());
		// Offline, a toast shows and no activity is started.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void checkingForUpdatesReportsTheAnswer() {
		MainActivity main = launch();
		option(main, 2);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		// checkingUpdate is cleared once the answer arrives, here saying the app is up to date.
		assertFalse(main.checkingUpdate);
		offline(main);
		option(main, 2);
		assertEquals("该功能需要网络，请检查网络配置", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theAutomaticUpdateCheckIsSilentWithoutAnUpdate() {
		// The check run at launch shows neither a toast nor a dialog when there is no update.
		launch();
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void updateListenerReportsEachStatus() {
		MainActivity main = launch();
		UpdateListener listener = new UpdateListener(main);
		main.checkingUpdate = true;
		// Status 3 shows the timeout toast only while checkingUpdate is set, and clears it, so a
		// second status 3 adds no toast; status 0 with a response opens a dialog.
		listener.onUpdateReturned(3, null);
		assertEquals("超时，请检查网络", ShadowToast.getTextOfLatestToast());
		assertFalse(main.checkingUpdate);
		listener.onUpdateReturned(3, null);
		assertEquals(1, ShadowToast.shownToastCount());
		listener.onUpdateReturned(0, new UpdateResponse());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aboutShowsTheVersionName() {
		MainActivity main = launch();
		option(main, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String version = ((TextView) dialog.findViewById(R.id.text_version)).getText().toString();
		// The version text comes from the about dialog's own view, and the message argument prints
		// it if the assertion fails.
		assertTrue(version, version.startsWith("版本") && version.endsWith("1.0"));
	}
}
