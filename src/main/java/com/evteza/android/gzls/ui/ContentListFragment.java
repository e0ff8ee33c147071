/*
 * Lists content categories. onCreate makes an empty TitleAdapter and onCreateView binds it
 * together with the empty view. onActivityCreated then starts a ContentListLoadTask, which fills
 * the adapter and switches between the list and the empty view. Android runs these callbacks in
 * that order, so listView, emptyView and adapter already exist when the task's result arrives.
 * Tapping a row opens ContentListAcitivty for that category.
 */
package com.evteza.android.gzls.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.common.android.lib.util.BaseAsyncTask;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Category;

import java.util.ArrayList;

public class ContentListFragment extends SherlockFragment implements AdapterView.OnItemClickListener{
	ListView listView;
	View emptyView;
	TitleAdapter adapter;
	
	public static ContentListFragment newInstance() {
		ContentListFragment fragment = new ContentListFragment();
		return fragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ContentListLoadTask task = new ContentListLoadTask(this);
		// The database read runs on BaseAsyncTask.DEFAULT_EXECUTOR and takes no parameters.
		task.executeOnExecutor(BaseAsyncTask.DEFAULT_EXECUTOR, new Void[0]);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter starts with an empty list so the ListView has an adapter before any data
		// arrives; the load task replaces its items later.
		adapter = new TitleAdapter(getActivity(), new ArrayList());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// With a null parent, the XML root's layout parameters are not applied, and the fragment
		// manager attaches the returned view itself.
		View root = inflater.inflate(R.layout.activity_content_list, null);		
		listView = (ListView) root.findViewById(R.id.content_list);
		listView.setAdapter(adapter);
		emptyView = root.findViewById(R.id.empty_view);
		listView.setOnItemClickListener(this);
		return root;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The adapter holds Category objects, so the tapped item is cast to Category and passed on
		// to the category's article list screen.
		ContentListAcitivty.start(getActivity(), (Category) parent
				.getItemAtPosition(position));
	}
}
