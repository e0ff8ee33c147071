package com.evteza.android.gzls;

import com.evteza.android.gzls.ui.AppCase;
import com.evteza.android.gzls.ui.MainActivity;

import org.junit.Test;

import android.widget.ListView;

/**
 * The README's start command: a first launch from the launcher, then what the main screen shows.
 */
public class AppStart extends AppCase {

	@Test
	public void start() {
		MainActivity main = launch();
		ListView list = (ListView) main.findViewById(R.id.content_list);
		System.out.println("主题：" + Preferences.getPresSubject(main).getSubjectName());
		for (String name : rows(list, R.id.text_book)) {
			System.out.println("分类：" + name);
		}
	}
}
