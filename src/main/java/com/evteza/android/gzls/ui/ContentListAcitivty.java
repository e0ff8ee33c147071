/*
 * Lists the articles of one category, passed in the "menu" extra, and opens the reader at the
 * tapped row. The list starts empty. Every resume shows the progress spinner and starts a
 * ContentListTask with this activity.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Window;
import com.common.android.lib.util.BackgroundTask;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Article;
import com.evteza.android.gzls.model.Category;

import java.util.ArrayList;

public class ContentListAcitivty extends SherlockActivity implements
		AdapterView.OnItemClickListener {
	ContentAdapter adapter;
	ListView listView;
	View emptyView;
	Category category;
	ActionBar actionBar;

	/**
	 * onCreate reads the category back from the same "menu" key and needs it non-null for the
	 * title.
	 */
	public static void start(Context context, Category category) {
		Intent intent = new Intent(context, ContentListAcitivty.class);
		intent.putExtra("menu", category);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so this comes first.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);

		category = (Category) getIntent().getSerializableExtra("menu");

		actionBar = getSupportActionBar();
		actionBar.setTitle(category.getName());
		actionBar.setDisplayUseLogoEnabled(false);
		setContentView(R.layout.activity_content_list);

		listView = (ListView) findViewById(R.id.content_list);
		adapter = new ContentAdapter(this, new ArrayList<Article>());
		listView.setAdapter(adapter);
		emptyView = findViewById(R.id.empty_view);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The reader gets the category and the row position and opens its own loaded list at that
		// index, so both lists must share one order.
		ReadContentActivity.startMenu(this, category, position);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setSupportProgressBarIndeterminateVisibility(true);

		// Runs on each resume, so the list reloads after returning from the reader as well as on
		// first show.
		new ContentListTask(this).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
	}
}
