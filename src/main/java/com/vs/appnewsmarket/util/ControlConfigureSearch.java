/*
 * Connects the menu's search action view to the system search service, using the searchable
 * configuration registered for the calling activity.
 */
package com.vs.appnewsmarket.util;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.Menu;
import android.widget.SearchView;

import com.vs.appnewsmarket.R;

public final class ControlConfigureSearch {

	private ControlConfigureSearch() {
		//no constructor
	}

    //configure search
	public static void configureSearch(Menu menu, Activity activity) {
		SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
		// Requires an inflated menu holding the search item with a SearchView action view.
		SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
	}
}
