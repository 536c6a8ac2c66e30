/*
 * Categories section: title from title_section4, view from fragment_apps_categories inflated
 * without attaching to the container, and a new FragmentAppsCategories on each call. Unlike the
 * all-apps sections, isForSearch returns false.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentAppsCategories;

public class SectionAppsCategories implements Section {

	private static final long serialVersionUID = 6584581998542856946L;

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.title_section4);
	}

	@Override
	public View createView(final LayoutInflater inflater, final ViewGroup container) {
		return inflater.inflate(R.layout.fragment_apps_categories, container, false);
	}

	@Override
	public Fragment createFragment() {
		return new FragmentAppsCategories();
	}

	@Override
	public boolean isForSearch() {
		return false;
	}

}
