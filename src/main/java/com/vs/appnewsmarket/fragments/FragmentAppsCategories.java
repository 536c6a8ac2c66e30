package com.vs.appnewsmarket.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.vs.appmarket.entity.AppCategory;
import com.vs.appmarket.entity.AppCategoryList;
import com.vs.appnewsmarket.ActivityAppsForCategory;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.appcategories.ListAdapterAppsCategories;
import com.vs.appnewsmarket.common.BaseListSession;
import com.vs.appnewsmarket.common.CommonView;
import com.vs.appnewsmarket.common.ImplBaseListSession;
import com.vs.appnewsmarket.sections.Section;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.data.util.ControlGson;
import com.vs.data.util.LoaderAppsCategories;

import java.util.ArrayList;
import java.util.List;

// Fragment to show and manage user interaction with a list of apps categories

public class FragmentAppsCategories
extends Fragment
implements LoaderManager.LoaderCallbacks<AppCategoryList> {

	/**
	 * Bundle key holding the serialized session, with the list JSON and scroll position.
	 */
	private static final String CATEGORIES_LIST_SESSION = "categorieslistsession";

	private BaseListSession listSession;

	private Loader<AppCategoryList> loader;

	private ListAdapterAppsCategories adapter;
	private List<AppCategory> listAppCategory;

	private GridView gridView;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);

		CommonView.setUserVisibleHint(isVisibleToUser, R.string.title_section4, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Get the arguments passed to the fragment
		Bundle arguments = getArguments();

		Section section;
		if (arguments != null) {

			section = (Section) arguments.getSerializable("section");
		}
		else {

			section = null;
		}
		View view;
		if (section != null) {

			view = section.createView(inflater, container);
		}
		else {

			view = null;
		}

		FragmentActivity activity = getActivity();

		// Implementation for listSession
		listSession = new ImplBaseListSession();
		// Restores the session. A null session is replaced with a fresh one, and null or
		// unparsable JSON leaves an empty list.
		if (savedInstanceState != null) {

			listSession = (BaseListSession) savedInstanceState.getSerializable(CATEGORIES_LIST_SESSION);
			if (listSession == null) {

				listSession = new ImplBaseListSession();
			}

			String savedData = listSession.getAppsJson();
			if (savedData != null) {

				AppCategoryList appCategoryList = ControlGson.loadAppCategoryList(savedData);
				listAppCategory = appCategoryList != null ? appCategoryList.getListCategory() : null;
			}
		}
		// Guarantees a non-null list for the adapter and for showCategory.
		if (listAppCategory == null) {

			listAppCategory = new ArrayList<>();
		}
		// end - Implementation for listSession

		// Set up our adapter
		// Assign adapter to ListView
		if (view != null && (gridView = view.findViewById(R.id.GridViewAppsCategoriesList)) != null) {

			if (adapter == null) {

				adapter = new ListAdapterAppsCategories(activity, listAppCategory);
			}
			else if (adapter.getListAppCategory() != listAppCategory) {

				// A view recreated for the same fragment keeps the list the adapter already holds.
				adapter.add(listAppCategory);

				// Call to notify the list adapter for saved data
				adapter.notifyDataSetChanged();
			}

			gridView.setAdapter(adapter);

			gridView.setOnItemClickListener((parent, itemView, position, id) -> {

				// Show ads if needed
				ControlLibsAndAds.showAds(() -> showCategory(position));
			});

			// Restore the saved scroll position
			Integer currentPosition = listSession.getCurrentPosition();
			if (currentPosition != null) {

				gridView.setSelection(currentPosition);
			}
		}

		if (listSession.isNoNetwork()) {

			ControlGridProgress.showNetworkUnavailable(view);
		}
		// Reload data on request
		handleReloadListener(view);

		return view;
	}

	// Opens the list of apps for the selected category
	private void showCategory(int position) {

		// Reads the fragment's list, which the adapter was built from. Position must be within its
		// range.
		AppCategory appCategory = listAppCategory.get(position);

		Bundle bundle = new Bundle();
		bundle.putString("data", appCategory.getName());

		FragmentActivity activity = getActivity();

		Intent intent = new Intent(activity, ActivityAppsForCategory.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	// Saves the current list and scroll position
	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		if (adapter == null) {

			// Nothing is saved before the adapter exists. On recreate, loadData then sees no
			// session and starts the loader again.
			return;
		}

		List<AppCategory> listCategory = adapter.getListAppCategory();
		AppCategoryList appCategoryList = new AppCategoryList();
		appCategoryList.setListCategory(listCategory);
		String json = ControlGson.toJson(appCategoryList);
		listSession.setAppsJson(json);

		if (gridView != null) {

			// Only the first visible item is kept, and it is restored with setSelection.
			int currentPosition = gridView.getFirstVisiblePosition();
			listSession.setCurrentPosition(currentPosition);
		}

		outState.putSerializable(CATEGORIES_LIST_SESSION, listSession);
	}

	// Called later after onCreateView and after any existing view
	// hierarchy's saved state has been restored
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		loadData(savedInstanceState);
	}

	// Method to runs when the Fragment is visible to the user (start
	// or later)
	@Override
	public void onStart() {

		super.onStart();

		if (loader != null) {

			// Loads only when there is no adapter or no data, so a restored list is not fetched
			// again.
			if (adapter == null || adapter.getListAppCategory().isEmpty()) {

				// This will call the loader and return the loading function results
				// to the method onLoadFinished() or onLoaderReset()
				loader.forceLoad();
			}
		}
	}

	private void loadData(Bundle savedInstanceState) {

		boolean recreated = false;
		if (savedInstanceState != null) {

			// A saved session with categories, or with the reload pane showing, means the data was
			// restored or waits for a reload, so the loader is not started.
			recreated = savedInstanceState.getSerializable(CATEGORIES_LIST_SESSION) != null
					&& (!listAppCategory.isEmpty() || listSession.isNoNetwork());
		}
		if (!recreated) {

			Bundle bundle = new Bundle();
			// One-time initialization of the loader
			loader = LoaderManager.getInstance(this).initLoader(0, bundle, this);
		}
	}

	// Method to initiate a loader that will handle the background task
	@Override
	public Loader<AppCategoryList> onCreateLoader(int id, Bundle args) {

		// Call to this will show progress on the view
		ControlGridProgress.showProgress(this);
		FragmentActivity activity = getActivity();
		return new LoaderAppsCategories(activity, args);
	}

	@Override
	public void onLoadFinished(Loader<AppCategoryList> loader, AppCategoryList appCategoriesList) {

		ControlGridProgress.hideProgress(this);

		// Then handle data
		View view = getView();
		if (appCategoriesList != null) {

			// Clears the no-network flag that onCreateView checks to show the network-unavailable
			// view.
			listSession.setNoNetwork(false);

			List<AppCategory> listAppCategory = appCategoriesList.getListCategory();

			gridView = view != null ? view.findViewById(R.id.GridViewAppsCategoriesList) : null;

			if (gridView != null) {

				if (adapter != null) {

					// Replaces what is already there, so a reload shows each category once.
					adapter.getListAppCategory().clear();
					adapter.add(listAppCategory);

					// Call to notify the list adapter for saved data
					adapter.notifyDataSetChanged();
				}
			}
		}
		else {

			CommonView.handleNoData(this, listSession);
		}
	}

	@Override
	public void onLoaderReset(Loader<AppCategoryList> loader) {

		ControlGridProgress.hideProgress(this);
	}

	private void handleReloadListener(View view) {

		ControlGridProgress.addReloadListener(view, buttonReload -> {

			Bundle args = new Bundle();
			// The fragment may be detached from its activity
			FragmentActivity activity = getActivity();
			// A reload tapped after the fragment is detached does nothing.
			if (activity == null) {
				return;
			}
			LoaderManager.getInstance(FragmentAppsCategories.this).restartLoader(0, args, FragmentAppsCategories.this).forceLoad();

			ControlGridProgress.showProgress(FragmentAppsCategories.this);
		});
	}
}
