/*
 * Hosts the main screen. A two-entry region list in the action bar selects a Subject, which is
 * saved to Preferences and swaps in a fresh ContentListFragment. Startup also restores the saved
 * region's position, starts an update check reported through UpdateListener, and syncs user
 * feedback. backStack holds action bar titles: back pops one title per fragment level, and only
 * leaves the app on a second press within two seconds once it is empty. The overflow menu opens
 * search, or an items dialog whose clicks go to MainMenuListener.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.common.android.lib.ui.DialogUtils;
import com.common.android.lib.widget.OnListItemClickListener;
import com.common.android.lib.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class MainActivity extends SherlockFragmentActivity implements
		ActionBar.OnNavigationListener {
	
	private MainMenuAdapter navigationAdapter;
	/**
	 * Raw list of Subject entries, indexed by navigation position.
	 */
	private List regions;
	
	/**
	 * Labels shown by the options dialog; clicks on them go to menuListener.
	 */
	String[] menuTitles = new String[] { "查看收藏", "意见反馈", "检查更新", "关于我们" };
	OnListItemClickListener menuListener = new MainMenuListener(this);

	ActionBar actionBar;
	FragmentManager fragmentManager;
	FeedbackAgent feedbackAgent;
	
	boolean loaded;
	/**
	 * Set by the menu's update check so that UpdateListener reports every result, not only an
	 * update.
	 */
	boolean checkingUpdate;
	
	/**
	 * Raw stack of CharSequence titles, one per level above the root; its top is the current
	 * action bar title.
	 */
	Stack backStack = new Stack();
	public static void start(Context context) {
		context.startActivity(new Intent(context, MainActivity.class));
	}

	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * always show it.
	 */
	private long lastBackPressTime = 0;

	@Override
	public void onBackPressed() {
		// With levels left, drop the top title and show the one below, or reset to the logo with
		// no title. Then super pops the fragment.
		if (!backStack.isEmpty()) {
			backStack.pop();
			if (!backStack.isEmpty()) {
				actionBar.setTitle((CharSequence) backStack.peek());
			} else {
				actionBar.setDisplayUseLogoEnabled(true);
				actionBar.setTitle("");
			}

			super.onBackPressed();
		} else {
			// Double press to exit: a press at 10000 ms shows the hint, and one at 11500 ms (1500
			// apart) exits, while one at 12500 ms would show the hint again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtils.show(this, "再按一次退出应用程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setSupportProgressBarIndeterminateVisibility(true);

		actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setTitle("");
		// Ids 1 and 2 are the values Preferences stores and the article layout choice compares
		// against.
		regions = new ArrayList();
		
		regions.add(new Subject(1, "中国"));
		regions.add(new Subject(2, "世界"));
		
		navigationAdapter = new MainMenuAdapter(this, this, regions);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		actionBar.setListNavigationCallbacks(navigationAdapter, this);
		
		
		// Selects the stored subject's position; if its id matches no entry, the list stays at the
		// first item.
		Subject subject = Preferences.getPresSubject(this);
		for (int i = 0; i < regions.size(); i++) {
			if (subject.getId() == ((Subject) regions.get(i)).getId()) {
				actionBar.setSelectedNavigationItem(i);

				break;
			}
		}

		/*
		 * for Non-WIFI notification
		 */
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// Checks run on any network, not only Wi-Fi; the listener is set right after the check
		// starts.
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateListener(new UpdateListener(this));

		feedbackAgent = new FeedbackAgent(this);
		// Starts the feedback sync at launch.
		feedbackAgent.sync();
		
		fragmentManager = getSupportFragmentManager();
		// Shows the list for the current subject; the same replace runs again on each navigation
		// change.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(android.R.id.content,
				ContentListFragment.newInstance());
		transaction.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.activity_main, menu);

		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Saves the chosen subject before the new fragment is built, so anything reading
		// Preferences afterwards sees the new region.
		Preferences.setPresSubject(this, ((Subject) this.regions.get(itemPosition)));
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(android.R.id.content,
				ContentListFragment.newInstance());
		transaction.commit();

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_search:
			SearchContentActivity.start(this);
			break;
		case R.id.menu_options:
			DialogUtils.showItemsDialog(this, menuTitles, menuListener);
			break;
		}
		// Returns true for every id, handled or not.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume are paired with the activity's own lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
