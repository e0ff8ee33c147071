/*
 * Checks the splash screen's first and later launches, the online kill switch and upgrade
 * settings, and the main screen's double back press. Files under a directory on external storage
 * show what setup wrote. Config params set through MobclickAgent before the launch decide whether
 * the splash goes on to the main screen. AppCase clears those params after each test.
 */
package com.evteza.android.gzls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.common.android.lib.util.InitLog;
import com.common.android.lib.util.SetupUtils;
import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

public class LaunchTest extends AppCase {

	@Test
	public void firstLaunchBuildsBothDatabasesAndOpensTheMainScreen() {
		SplashScreenActivity splash = startSplash();
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash).getVisibility());
		File dir = new File(Environment.getExternalStorageDirectory(), "com.chuizi.xm2");
		// A first launch writes both database files with content and records that setup has run.
		assertTrue(new File(dir, "gzls").length() > 0 && new File(dir, "gzls2").length() > 0);
		assertTrue(SetupUtils.isInitialized(splash));
		assertTrue(splash.isFinishing());

		MainActivity main = next(splash, MainActivity.class);
		assertEquals(Arrays.asList("先秦", "秦汉", "唐宋"),
				rows((ListView) main.findViewById(R.id.content_list), R.id.text_book));
	}

	@Test
	public void aLaterLaunchSkipsSetupAndCopiesTheWorldDatabaseOnce() {
		// Recording an earlier setup makes the splash skip the first file, while it still copies
		// the second and notes the copy in Preferences.
		InitLog.record(context, true);
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		File dir = new File(Environment.getExternalStorageDirectory(), "com.chuizi.xm2");
		assertFalse(new File(dir, "gzls").exists());
		assertTrue(new File(dir, "gzls2").length() > 0);
		assertTrue(Preferences.isWorldPreDatabaseCopied(context));
		// The next activity starts only after the 2 s splash delay, so nothing has been started
		// yet.
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		assertNotNull(shadowOf(splash).getNextStartedActivity());

		// Once the copy is noted, a deleted file is not written again on a later launch.
		new File(dir, "gzls2").delete();
		startSplash();
		assertFalse(new File(dir, "gzls2").exists());
	}

	@Test
	public void theKillSwitchClosesAnOlderVersion() {
		// With disable on and disable_version 11, the splash shows disable_msg as a toast,
		// finishes, and neither starts the next activity nor runs setup.
		MobclickAgent.setConfigParams(Map.of("disable", "1", "disable_version", "11",
				"disable_msg", "此版本已停用"));
		SplashScreenActivity splash = startSplash();
		assertEquals("此版本已停用", ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(SetupUtils.isInitialized(context));
	}

	@Test
	public void onlineConfigThatIsNotAboveTheVersionLetsTheAppRun() {
		// A value of 10 for both disable_version and latest_version neither closes the app nor
		// forces an upgrade, so the launch reaches the article list.
		MobclickAgent.setConfigParams(Map.of("disable", "1", "disable_version", "10",
				"force_upgrade", "on", "latest_version", "10"));
		MainActivity main = launch();
		click(list(main), 0);
		ContentListAcitivty articles = next(main, ContentListAcitivty.class);
		click(list(articles), 0);
		// The channel settings change just before the reader opens; with channel market and
		// version 11, the reader still shows no dialog.
		MobclickAgent.setConfigParams(Map.of("force_upgrade_channel_switch", "1",
				"force_upgrade_channel", "market", "latest_version_channel", "11"));
		next(articles, ReadContentActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeavesTheApp() throws InterruptedException {
		MainActivity main = launch();
		main.onBackPressed();
		assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
		// the back press reads the wall clock
		Thread.sleep(2100);
		// After the sleep the first press has expired, so this press toasts again instead of
		// leaving; the third press follows straight after and finishes the activity.
		main.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
