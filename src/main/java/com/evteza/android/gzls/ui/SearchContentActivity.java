/*
 * Searches articles by the typed keyword and lists the results, opening the reader in search mode
 * at the tapped row. onSearch validates the box, records the keyword and starts a SearchTask.
 * Together, pause and resume make a return to this screen rerun the search with the box's current
 * text. The reader receives the keyword field, not the box text.
 */
package com.evteza.android.gzls.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Window;
import com.common.android.lib.util.BackgroundTask;
import com.common.android.lib.util.ToastUtils;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Article;

import java.util.ArrayList;

public class SearchContentActivity extends SherlockActivity implements
		AdapterView.OnItemClickListener {
	SearchResultAdapter adapter;
	ListView listView;
	View emptyView;
	View searchBar;
	EditText searchText;
	/**
	 * The keyword of the last search started, which the list shows and the reader reruns.
	 */
	String keyword;
	/**
	 * Set on pause and consumed on the next resume, so the first resume after onCreate does not
	 * search.
	 */
	boolean pendingSearch;

	public static void start(Context context) {
		context.startActivity(new Intent(context, SearchContentActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setSupportProgressBarIndeterminateVisibility(false);
		setContentView(R.layout.activity_search);
		searchText = (EditText) findViewById(R.id.search_text);
		listView = (ListView) findViewById(android.R.id.list);
		emptyView = findViewById(R.id.search_empty);
		searchBar = findViewById(R.id.search_bar);

		// Starts hidden, so no empty message shows before any search.
		emptyView.setVisibility(View.GONE);
		adapter = new SearchResultAdapter(this, this, new ArrayList<Article>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{

		// The reader reruns the search with the keyword that produced the list, so the position
		// matches even after the box has been edited.
		ReadContentActivity.startSearch(this, keyword,
				position);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pendingSearch = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reruns with the box text, which may differ from keyword; an empty box only shows the
		// prompt toast.
		if (pendingSearch) {
			onSearch(null);
		}
		pendingSearch = false;
	}

	/**
	 * Button handler. The view is unused, so onResume passes null. Empty text only shows a toast
	 * and leaves keyword and the list unchanged.
	 */
	public void onSearch(View view) {
		if (TextUtils.isEmpty(searchText.getText().toString())) {
			ToastUtils.show(this, "请输入搜索关键字");
		} else {
			setSupportProgressBarIndeterminateVisibility(true);
			// Read from the box again; since only an empty string is rejected, whitespace-only
			// input counts as a keyword.
			keyword = searchText.getText().toString();

			new SearchTask(this).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
		}
	}
}
