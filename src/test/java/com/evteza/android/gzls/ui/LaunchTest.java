package com.evteza.android.gzls.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.common.android.lib.util.SetupUtils;
import com.evteza.android.gzls.R;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class LaunchTest extends AppCase {

	@Test
	public void firstLaunchBuildsBothDatabasesAndOpensTheMainScreen() {
		SplashScreenActivity splash = startSplash();
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash).getVisibility());
		File dir = new File(Environment.getExternalStorageDirectory(), "com.chuizi.xm2");
		assertTrue(new File(dir, "gzls").length() > 0 && new File(dir, "gzls2").length() > 0);
		assertTrue(SetupUtils.isInitialized(splash));
		assertTrue(splash.isFinishing());

		MainActivity main = next(splash, MainActivity.class);
		assertEquals(Arrays.asList("先秦", "秦汉", "唐宋"),
				rows((ListView) main.findViewById(R.id.content_list), R.id.text_book));
	}
}
