/*
 * Pages through articles in a ViewPager, loading them with one of three tasks picked by the "flag"
 * extra: 1 for a category, 2 for favorites, and any other value for a keyword search. The "index"
 * extra is kept as the starting index. Before the layout is set, remote config values can force an
 * upgrade dialog, either for all installs or only for listed channels. Fullscreen hides the action
 * bar and adds a floating button as an overlay window, and the fullscreen flag survives
 * recreation. Each page selection records the index and article, updates the subtitle counter and
 * menu, and starts a MarkReadTask.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.Window;
import com.common.android.lib.ui.DialogUtils;
import com.common.android.lib.util.AppUtils;
import com.common.android.lib.util.BackgroundTask;
import com.common.android.lib.util.DeviceUtils;
import com.umeng.analytics.MobclickAgent;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Article;
import com.evteza.android.gzls.model.Category;

import java.util.ArrayList;
import java.util.List;

public class ReadContentActivity extends SherlockFragmentActivity implements
		ViewPager.OnPageChangeListener {
	/**
	 * Saved in onSaveInstanceState and replayed in onCreate.
	 */
	boolean fullscreen;
	boolean autoHideEnabled = true;
	int currentIndex;
	String keyword;

	ContentPagerAdapter pagerAdapter;
	/**
	 * Raw list of Article handed to the pager adapter; onPageSelected indexes into it by pager
	 * position.
	 */
	List articles = new ArrayList();

	/**
	 * Set by onPageSelected; updateArticle needs it non-null.
	 */
	Article currentArticle;

	SharedPreferences prefs;
	ActionBar actionBar;
	ViewPager pager;

	private WindowManager windowManager;
	private ImageView floatingButton;

	private View hintView;
	private CheckBox hintCheckBox;
	Category category;
	/**
	 * 1 means category, 2 favorites, and anything else search; defaults to 1.
	 */
	int flag;

	private void enterFullscreen() {
		// Acting only while the bar is visible keeps repeat calls from adding the button again.
		if (actionBar.isShowing()) {
			fullscreen = true;
			actionBar.hide();
			showFloatingButton();
		}
	}

	public static void startFavorites(Context context, int index) {
		Intent intent = new Intent(context, ReadContentActivity.class);
		intent.putExtra("flag", 2);
		intent.putExtra("index", index);
		context.startActivity(intent);
	}

	public static void startMenu(Context context, Category category, int index) {
		Intent intent = new Intent(context, ReadContentActivity.class);
		intent.putExtra("flag", 1);
		intent.putExtra("menu", category);
		intent.putExtra("index", index);
		context.startActivity(intent);
	}

	public static void startSearch(Context context, String keyword, int index) {
		Intent intent = new Intent(context, ReadContentActivity.class);
		intent.putExtra("flag", 3);
		intent.putExtra("key", keyword);
		intent.putExtra("index", index);
		context.startActivity(intent);
	}

	private void showFloatingButton() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// A phone-type overlay pinned to the bottom-left with 5% horizontal and 2% vertical
		// margins. It is not focusable and not touch modal, so keys and touches outside it still
		// reach the reader.
		params.type = WindowManager.LayoutParams.TYPE_PHONE;
		params.format = PixelFormat.RGBA_8888;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.gravity = Gravity.BOTTOM|Gravity.LEFT;
		params.x = 0;
		params.y = 0;		
		params.horizontalMargin = 0.05f;
        params.verticalMargin = 0.02f;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Adding a view that already has a parent throws, so the button is added only when
		// detached.
		if (floatingButton.getParent() == null)
			windowManager.addView(floatingButton, params);
	}

	final void refreshMenu() {
		super.invalidateOptionsMenu();
	}

	final void updateArticle(int position) {
		// The current page's title view is found by the tag "LRT" plus the article id; the text
		// update is skipped when no view carries that tag.
		TextView titleView = (TextView) pager.findViewWithTag("LRT"+ currentArticle.getId());
		if (titleView != null) {
			titleView.setText(currentArticle.getLastReadText());
		} 
		// Marking runs for the given position even when no tagged view was found.
		new MarkReadTask(this, position).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
	}
	
	/**
	 * Called once the action bar is shown again: leaves fullscreen and takes the floating button
	 * down.
	 */
	final void updateControls() {
		fullscreen = false;
		hideFloatingButton();
	}

	final void hideFloatingButton() {
		// The window manager rejects removing a view it does not hold, hence the parent check.
		if (floatingButton.getParent() != null) {
			windowManager.removeView(floatingButton);
		}
	}

	/**
	 * Click handler for the hint view; a checked box saves the key that onCreate checks to hide
	 * the hint on later visits.
	 */
	public void onClickReadHint(View view) {
		if (hintCheckBox.isChecked()) {
			prefs.edit().putBoolean("pres_not_show_read_help", true).commit();
		}
		view.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features and split action bar options must be set before super.onCreate and the
		// content view.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		this.setSupportProgressBarIndeterminate(true);
		if (DeviceUtils.shouldSplitActionBar()) {
			getSherlock().setUiOptions(ActivityInfo.UIOPTION_SPLIT_ACTION_BAR_WHEN_NARROW);
		}
		super.onCreate(savedInstanceState);
		
		// Forced upgrade check: when "force_upgrade" is "on", "latest_version" must parse as an
		// int. For example, installed code 5 against latest 7 shows the dialog with
		// BackClickListener.
		String onlineConfigParam2 = MobclickAgent.getConfigParams(this, "force_upgrade");
		String latestVersionCode = MobclickAgent.getConfigParams(this, "latest_version");
		String updateMsg = MobclickAgent.getConfigParams(this, "force_upgrade_msg");
		// An empty remote message falls back to the built-in text.
		if(TextUtils.isEmpty(updateMsg)){
			updateMsg = "当前版本较旧，服务已暂停，请在软件主界面选择检查更新，完成升级后方可继续使用。";
		}
		if ("on".equals(onlineConfigParam2)) {
			if (AppUtils.getVersionCode(this) < Integer.parseInt(latestVersionCode)) {
				DialogUtils.showMessageDialog(this, "提示", updateMsg, new BackClickListener(this));
			}
		} else {
			// Otherwise the channel-limited variant applies when its switch is "1".
			String onLinceConfig3 = MobclickAgent.getConfigParams(this, "force_upgrade_channel_switch");
			if("1".equals(onLinceConfig3)){
				String onLinceConfig4 = MobclickAgent.getConfigParams(this, "force_upgrade_channel");
				try {
					ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA); 
					String channelId = appInfo.metaData.getString("UMENG_CHANNEL");
					// Substring match on the channel list: channel "ab" matches a list "ab,cd",
					// and also any list that merely contains "ab". A match then compares against
					// "latest_version_channel" and uses FinishClickListener.
					if(onLinceConfig4.indexOf(channelId)!=-1){
						latestVersionCode = MobclickAgent.getConfigParams(this, "latest_version_channel");
						if (AppUtils.getVersionCode(this) < Integer.parseInt(latestVersionCode)) {
							DialogUtils.showMessageDialog(this, "提示", updateMsg, new FinishClickListener(this));
						}
					}
				} catch (PackageManager.NameNotFoundException e1) {
					// If the package lookup fails, the channel check is skipped and the reader
					// still opens.
					e1.printStackTrace();
				}
				
			}
		}
		setContentView(R.layout.activity_read_content);

		pager = (ViewPager) findViewById(R.id.pager);
		hintView = findViewById(R.id.read_hint);
		hintCheckBox = (CheckBox) findViewById(R.id.prompt_checkbox);

		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);

		// Starting page index; defaults to 0.
		currentIndex = getIntent().getIntExtra("index", 0);

		// Null unless started from a category; flag 1 needs it for the title.
		category = (Category) getIntent().getSerializableExtra("menu");
		flag = getIntent().getIntExtra("flag", 1);
		keyword = getIntent().getStringExtra("key");

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(false);

		pagerAdapter = new ContentPagerAdapter(articles,
				getSupportFragmentManager());
		// The adapter is bound before any articles are loaded.
		pager.setAdapter(pagerAdapter);

		// Created before the saved state is replayed, since enterFullscreen and hideFloatingButton
		// both use it.
		floatingButton = new ImageView(this);
		floatingButton.setImageResource(R.drawable.read_filler);
		floatingButton.setOnClickListener(new PanelClickListener(this));
		// A recreated activity returns to fullscreen if it was in fullscreen; enterFullscreen only
		// acts if the new action bar is showing.
		if (savedInstanceState != null) {
			fullscreen = savedInstanceState.getBoolean("fullscreen");
			if (fullscreen) {
				enterFullscreen();
			} else {
				hideFloatingButton();
			}
		}

		// Hidden once the user chose not to see the hint again.
		if (prefs.getBoolean("pres_not_show_read_help", false)) {
			hintView.setVisibility(View.GONE);
		}
		pager.setOnPageChangeListener(this);

		setSupportProgressBarIndeterminateVisibility(true);

		// The flag picks the title and the loader; any value other than 1 or 2 is treated as a
		// search for keyword.
		if (flag == 1) {
			actionBar.setTitle(category.getName());
			new LoadAllContentTask(this).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
		} else if (flag == 2) {
			actionBar.setTitle("查看收藏");
			new LoadDefaultContentTask(this).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
		} else {
			actionBar.setTitle("搜索 " + keyword);
			new LoadContentByIdTask(this).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The overlay is held by the window manager, not by the activity's window, so it must be
		// removed here or it outlives the reader.
		hideFloatingButton();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
		// articles must already hold this page, since the pager reports positions from its
		// adapter.
		currentArticle = (Article) articles.get(position);
		// For position 2 of 10 pages, the subtitle reads (3/10).
		actionBar.setSubtitle("(" + (position + 1) + "/"
				+ pager.getAdapter().getCount() + ")");
		refreshMenu();
		// Runs after currentArticle is set above, because updateArticle reads its id.
		updateArticle(position);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("fullscreen", fullscreen);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_fullscreen:
			enterFullscreen();
			break;
		default:
			// Other items return false so fragments can still handle them.
			return false;
		}
		return true;
	}

}
