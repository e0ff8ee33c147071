/*
 * Lists favorite articles and opens the reader on the tapped one. Each resume shows the spinner
 * and starts a FavoriteLoadTask on the secondary executor, so the list reloads whenever the screen
 * comes back.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Window;
import com.common.android.lib.util.BackgroundTask;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Article;

import java.util.ArrayList;

public class FavoriteListActivity extends SherlockActivity implements
		AdapterView.OnItemClickListener {
	FavoriteAdapter adapter;
	ListView listView;
	View emptyView;

	public static void start(Context context) {
		context.startActivity(new Intent(context, FavoriteListActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Requested before super.onCreate and setContentView, as window features must be.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		adapter = new FavoriteAdapter(this, this, new ArrayList<Article>());
		// Reuses the content list layout, so the same list and empty view ids apply.
		setContentView(R.layout.activity_content_list);
		listView = (ListView) findViewById(R.id.content_list);
		listView.setAdapter(adapter);
		emptyView = findViewById(R.id.empty_view);
		listView.setOnItemClickListener(this);

		getSupportActionBar().setDisplayUseLogoEnabled(false);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// With flag 2 the reader loads the favorites itself; only the row position is passed, so
		// it must line up with the reader's order.
		ReadContentActivity.startFavorites(this, position);
	}

	@Override
	protected void onResume() {
		super.onResume();
		setSupportProgressBarIndeterminateVisibility(true);

		new FavoriteLoadTask(this).executeOnExecutor(BackgroundTask.SECONDARY_EXECUTOR, new Void[0]);
	}
}
