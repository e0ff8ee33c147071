/*
 * Shows one article's title and body in a fragment, with two menu actions: a favorite toggle and a
 * font size step. The article arrives serialized in the arguments and is read back in onCreate.
 * Its id drives a LoadItemTask, started once the activity exists. Text sizes come from
 * Preferences, with the title two points above the body, and are applied again whenever the views
 * or the menu are built. Favorite changes run in a FavoriteToggleTask, and refreshMenu rebuilds
 * the menu so the icon follows the article's isFavorite state.
 */
package com.evteza.android.gzls.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.common.android.lib.util.BackgroundTask;
import com.evteza.android.gzls.Preferences;
import com.evteza.android.gzls.R;
import com.evteza.android.gzls.model.Article;

@SuppressLint("ShowToast")
public class ArticleFragment extends SherlockFragment {
	TextView titleView;
	TextView bodyView;
	Article article;
	private MenuItem favoriteItem;

	/**
	 * Use this instead of the constructor: onCreate reads the article back from the "content" key,
	 * and onActivityCreated needs it non-null.
	 */
	public static ArticleFragment newInstance(Article article) {
		ArticleFragment fragment = new ArticleFragment();
		Bundle args = new Bundle();
		args.putSerializable("content", article);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Steps the stored size through a cycle: 20 becomes 22, 22 becomes 18, and 18 or any other
	 * value becomes 20, each with a short toast. For example, at 22 the new size is 18, so the
	 * title gets 20 and the body 18.
	 */
	private void changeTextSize() {
		float fontSize = Preferences.getFontSize(getActivity());
		if (fontSize == 20.0F) {
			Preferences.setFontSize(getActivity(), 22.0F);
			Toast.makeText(getActivity(), "大", Toast.LENGTH_SHORT).show();
		} else if (fontSize == 22.0F) {
			Preferences.setFontSize(getActivity(), 18.0F);
			Toast.makeText(getActivity(), "小", Toast.LENGTH_SHORT).show();
		} else {
			Preferences.setFontSize(getActivity(), 20.0F);
			Toast.makeText(getActivity(), "中", Toast.LENGTH_SHORT).show();
		}
		titleView.setTextSize(Preferences.getFontSize(getActivity()) + 2.0F);
		bodyView.setTextSize(Preferences.getFontSize(getActivity()));
	}

	private void toggleFavorite(MenuItem item) {
		new FavoriteToggleTask(this).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
	}

	/**
	 * Skips the rebuild when the fragment is detached or its activity is closing. Otherwise
	 * invalidating makes onCreateOptionsMenu run again with the current favorite state.
	 */
	final void refreshMenu() {
		if ((getActivity() == null) || (getActivity().isFinishing())) {
			return;
		}
		((SherlockFragmentActivity) getActivity()).invalidateOptionsMenu();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needs the article that onCreate set from the arguments; the task is keyed by its id.
		new LoadItemTask(this, this.article.getId()).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		Bundle args = getArguments();
		if (args != null) {
			this.article = ((Article) args.getSerializable("content"));
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// favoriteItem is looked up again on every rebuild, since each call inflates a fresh menu.
		inflater.inflate(R.menu.activity_read_content, menu);
		favoriteItem = menu.findItem(R.id.menu_favorite);
		// With no article, the item keeps the title and icon from the menu resource.
		if (this.article != null) {
			if (this.article.isFavorite()) {
				favoriteItem.setTitle(R.string.favorite_already);
				favoriteItem.setIcon(R.drawable.read_favorite_set);
			} else {
				favoriteItem.setTitle(R.string.favorite_not);
				favoriteItem.setIcon(R.drawable.read_favorite_unset);
			}
		}
		titleView.setTextSize(Preferences.getFontSize(getActivity()) + 2.0F);
		bodyView.setTextSize(Preferences.getFontSize(getActivity()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		// Subject id 1 picks one layout and every other id picks the other; of the two views, only
		// the title view is null-checked here.
		if(Preferences.getPresSubject(getActivity()).getId() == 1L){
			view = inflater.inflate(R.layout.fragment_article1, container,false);
		} else {
			view = inflater.inflate(R.layout.fragment_article2, container,false);
		}
		
		titleView = (TextView) view.findViewById(R.id.article_title);
		bodyView = (TextView) view.findViewById(R.id.article_body);
		if(titleView!=null){ 
			titleView.setTextSize(Preferences.getFontSize(getActivity()) + 2.0F);
		}
		bodyView.setTextSize(Preferences.getFontSize(getActivity()));
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		default:
			break;
		case R.id.menu_favorite:
			toggleFavorite(item);
			break;
		case R.id.menu_font_size:
			changeTextSize();
			break;
		}

		// Returns true for every id, handled or not.
		return true;
	}
}
