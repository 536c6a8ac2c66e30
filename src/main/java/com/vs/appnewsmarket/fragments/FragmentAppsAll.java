/*
 * Shows a paged grid of application summaries and fetches more pages as the user scrolls. Most
 * lifecycle work goes to CommonView helpers, which call back through the FragmentInfiniteList
 * getters and setters. Saved JSON is parsed by createListFromJson into
 * listApplicationSummarySaved, and handleAdapter then builds or extends the adapter. Each loader
 * result reaches onLoadFinished, which records the page count in listSession and appends the page
 * to the adapter. loadMoreItems restarts loader 0 with a bundle for the next page, and subclasses
 * widen the search through addParamsForSearch.
 */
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

import com.vs.appmarket.entity.ApplicationSummary;
import com.vs.appmarket.entity.ApplicationSummaryList;
import com.vs.appnewsmarket.ActivityApp;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.applist.ListAdapterApps;
import com.vs.appnewsmarket.common.CommonListSession;
import com.vs.appnewsmarket.common.CommonView;
import com.vs.appnewsmarket.common.ControlConfig;
import com.vs.appnewsmarket.common.FragmentInfiniteList;
import com.vs.appnewsmarket.common.ImplCommonListSession;
import com.vs.appnewsmarket.common.InfiniteScrollListener;
import com.vs.appnewsmarket.sections.Section;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.data.util.ControlGson;
import com.vs.data.util.LoaderApplicationsSummary;

import java.util.ArrayList;
import java.util.List;

public class FragmentAppsAll extends Fragment
implements FragmentInfiniteList<ApplicationSummaryList>, LoaderManager.LoaderCallbacks<ApplicationSummaryList> {

	/**
	 * Set as the grid's tag each time the grid is assigned, both in setGridView and in
	 * onLoadFinished.
	 */
	public static final String VP_APPS_ALL = "VPAppsAll";

	/**
	 * Read from the arguments in onCreateView and left unset when there are no arguments.
	 */
	private String query;
	/**
	 * Read in onActivityCreated and set to null when there are no arguments; addParamsForSearch
	 * writes both values into the search bundle.
	 */
	private String category;

	private GridView gridView;
	private ListAdapterApps adapter;

	private Loader<ApplicationSummaryList> loader;

	/**
	 * Holds items restored from saved JSON or an empty list after clearList; handleAdapter either
	 * hands it to a new adapter or appends it to the current one.
	 */
	private List<ApplicationSummary> listApplicationSummarySaved;

	// for control list size and infinite listview implementation
	private CommonListSession listSession = new ImplCommonListSession();

	@Override
	public GridView getGridView() {

		return gridView;
	}

	@Override
	public void setGridView(GridView gridView) {

		this.gridView = gridView;
		// setGridView needs a non-null grid, because the tag is set on it at once.
		this.gridView.setTag(VP_APPS_ALL);
	}

	private InfiniteScrollListener infiniteScrollListener;

	@Override
	public InfiniteScrollListener getInfiniteScrollListener() {

		return infiniteScrollListener;
	}

	@Override
	public void setInfiniteScrollListener(InfiniteScrollListener infiniteScrollListener) {

		this.infiniteScrollListener = infiniteScrollListener;
	}

	@Override
	public CommonListSession getListSession() {

		return listSession;
	}

	@Override
	public void setListSession(CommonListSession listSession) {

		this.listSession = listSession;
	}

	// Method to create a list of the searched data from JSON string
	@Override
	public void createListFromJson(String savedData) {

		// A null parse result falls back to an empty list, so this path never leaves the saved
		// list null.
		ApplicationSummaryList appSummaryList = ControlGson.loadApplicationSummaryList(savedData);
		if (appSummaryList == null) {

			listApplicationSummarySaved = new ArrayList<ApplicationSummary>();
		}
		else {

			listApplicationSummarySaved = appSummaryList.getListApplicationSummary();
		}
	}

	// Cleaning up of the list
	@Override
	public void clearList() {

		listApplicationSummarySaved = new ArrayList<ApplicationSummary>();
	}

	// Method to get the current number of list items (for control number
	// of items to save)
	@Override
	public int getCurrentNumberOfItems() {

		// Counts the adapter's items, not the saved list, so the result is 0 until an adapter
		// exists and its list is non-null.
		int currentNumberOfItems = 0;
		if (adapter != null) {

			List<ApplicationSummary> listApplicationSummary = adapter.getListApplicationSummary();
			if (listApplicationSummary != null) {

				currentNumberOfItems = listApplicationSummary.size();
			}
		}

		return currentNumberOfItems;
	}

	@Override
	public int getMaxNumberOfItems() {

		return ControlConfig.MAX_NUMBER_OF_APPS_IN_LIST;
	}

	@Override
	public String getSavedDataId() {

		// None of the subclasses shown override this, so they all save under the same key.
		return "applistsession";
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);

		// Subclasses call this first and then apply their own title string.
		CommonView.setUserVisibleHint(isVisibleToUser, R.string.title_section2, this);
	}

	@Override
	public Fragment getFragment() {

		return FragmentAppsAll.this;
	}

	// Helper method to refresh data on the view
	@Override
	public void handleAdapter() {

		FragmentActivity activity = getActivity();
		// The first call builds the adapter from the saved list and creates the scroll listener;
		// later calls append the saved items to the existing adapter instead. gridView must
		// already be set.
		if (adapter == null) {

			adapter = new ListAdapterApps(activity, listApplicationSummarySaved);

			CommonView.createInfiniteScrollListenerIfNeeded(this);
		}
		else {

			adapter.add(listApplicationSummarySaved);
			// Call to notify the list adapter for saved data
			adapter.notifyDataSetChanged();
		}

		// Runs in both branches, so the grid is given the adapter again even when it was only
		// extended.
		gridView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Bundle arguments = getArguments();
		// With no arguments, no view is created and the CommonView setup is skipped.
		if (arguments != null) {

			query = arguments.getString("query");

			Section section = (Section) arguments.getSerializable("section");

			// Stays null when there is no section, and the null view is still passed to the
			// CommonView setup.
			View view = null;
			if (section != null) {

				view = section.createView(inflater, container);
			}

			// Handle different situations on onCreate method
			CommonView.handleOnCreateViewFragment(this, savedInstanceState, view, R.id.GridViewAppsList);

			return view;
		}

		return null;
	}

	@Override
	public void showItem(int position) {

		FragmentActivity activity = getActivity();

		// The position goes into the bundle under "ParamApps", and ActivityApp receives it as
		// extras.
		Bundle bundle = CommonView.createBundle(position, this, "ParamApps", activity);

		Intent intent = new Intent(activity, ActivityApp.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		CommonView.onSaveInstanceState(outState, this);
	}

	@Override
	public String toJson() {

		// Before any adapter exists, an empty string stands for "nothing to save".
		if (adapter == null) {

			return "";
		}
		List<ApplicationSummary> listApplicationSummary = adapter.getListApplicationSummary();
		ApplicationSummaryList applicationSummaryList = new ApplicationSummaryList();
		// The search data is stored with the items so that paging state can be rebuilt from the
		// JSON.
		applicationSummaryList.setSearchData(CommonView.createSearchData(this));
		applicationSummaryList.setListApplicationSummary(listApplicationSummary);

		return ControlGson.toJson(applicationSummaryList);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {

			category = bundle.getString("category");
		}
		else {

			category = null;
		}

		// category is assigned before loading begins.
		loadData(savedInstanceState);
	}

	// Method to runs when the Fragment is visible to the user (start
	// or later)
	@Override
	public void onStart() {

		super.onStart();
		// loader may still be null here if setLoader has not been called.
		CommonView.onStart(this, loader);
	}

	@Override
	public void setLoader(Loader<ApplicationSummaryList> loader) {

		this.loader = loader;
	}

	@Override
	public LoaderManager.LoaderCallbacks<ApplicationSummaryList> getLoaderCallback() {

		return this;
	}

	private void loadData(Bundle savedInstanceState) {

		CommonView.loadData(savedInstanceState, this);
	}

	@Override
	public void addParamsForSearch(Bundle bundle) {

		bundle.putString("category", category);
		bundle.putString("query", query);
	}

	// Method to initiate a loader that will handle the background task
	@Override
	public Loader<ApplicationSummaryList> onCreateLoader(int id, Bundle args) {

		FragmentActivity activity = getActivity();
		// args is the caller's bundle, for example the page bundle from loadMoreItems.
		return new LoaderApplicationsSummary(activity, args);
	}

	@Override
	public void onLoadFinished(Loader<ApplicationSummaryList> loader, ApplicationSummaryList applicationSummaryList) {

		// Progress is hidden before the result is checked, so a failed load hides it too.
		ControlGridProgress.hideProgress(this);

		// A null result leaves listSession unchanged, including its page count and no-network
		// flag.
		if (applicationSummaryList == null) {

			// Create nodata view, show network unavailable if needed
			CommonView.handleNoData(this);
			return;
		}

		listSession.setNoNetwork(false);

		List<ApplicationSummary> listApplicationSummary = applicationSummaryList.getListApplicationSummary();
		// Needs non-null search data on every result; the page count is an Integer and may be
		// null.
		Integer pages = applicationSummaryList.getSearchData().getPages();
		listSession.setPages(pages);

		// The grid is looked up again from the current view because the view may have been
		// recreated; without a view the field becomes null.
		View view = getView();
		// Then handle data
		GridView gridView;
		if (view != null) {

			gridView = view.findViewById(R.id.GridViewAppsList);
		}
		else {

			gridView = null;
		}
		this.gridView = gridView;
		if (this.gridView != null) {

			this.gridView.setTag(VP_APPS_ALL);
		}

		if (this.gridView != null) {

			// Each finished page is appended to the items already there. For example, 20 shown
			// plus a page of 20 gives 40.
			if (adapter != null) {

				adapter.add(listApplicationSummary);
				// Call to notify the list adapter for saved data
				adapter.notifyDataSetChanged();
			}
		}

		// Do possible resets for views
		CommonView.handleNoResults(view, adapter);
	}

	@Override
	public void onLoaderReset(Loader<ApplicationSummaryList> loader) {

		// Only the progress is hidden; the adapter keeps its items.
		ControlGridProgress.hideProgress(this);
	}

	// Method to load next chunk of data
	@Override
	public void loadMoreItems(int page) {

		// The page bundle is built before the activity check.
		Bundle bundle = CommonView.createBundleForMoreItems(page, this);

		FragmentActivity activity = getActivity();
		// When the fragment is detached, nothing is loaded and no progress is shown.
		if (activity == null) {

			return;
		}
		// restartLoader with the fragment's id 0 replaces its running search, and forceLoad starts it at
		// once.
		LoaderManager.getInstance(this).restartLoader(0, bundle, this).forceLoad();
		ControlGridProgress.showProgress(this);
	}
}
