/*
 * New-apps section: title from title_section3, a new FragmentAppsNew on each call, and search
 * enabled. SectionAppsOnlyNew extends it and replaces only the fragment.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentAppsNew;

public class SectionAppsNew implements Section {

	private static final long serialVersionUID = -8551079272046092386L;

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.title_section3);
	}

	@Override
	public View createView(final LayoutInflater inflater, final ViewGroup container) {
		// Shares the fragment_apps_all layout with ImplSectionAppsAll, so the two differ in title
		// and fragment.
		return inflater.inflate(R.layout.fragment_apps_all, container, false);
	}

	@Override
	public Fragment createFragment() {
		return new FragmentAppsNew();
	}

	@Override
	public boolean isForSearch() {
		return true;
	}

}
