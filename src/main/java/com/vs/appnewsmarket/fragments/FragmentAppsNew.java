/*
 * Adds "new" set to "true" to the parent's category and query search parameters, and when visible
 * applies title_section3 after the parent's title.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.common.CommonView;

public class FragmentAppsNew
extends FragmentAppsAll {

	@Override
	public void addParamsForSearch(Bundle bundle) {

		super.addParamsForSearch(bundle);

		bundle.putString("new", "true");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);

		CommonView.setUserVisibleHint(isVisibleToUser, R.string.title_section3, this);
	}
}
