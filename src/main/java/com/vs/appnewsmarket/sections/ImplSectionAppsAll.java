/*
 * Section titled from title_section2 that inflates fragment_apps_all without attaching it to the
 * container, creates a new FragmentAppsAll per call, and returns true from isForSearch.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentAppsAll;

/**
 * SectionAppsOnlyAll and both game sections extend this class, overriding only the title, the
 * fragment, or both.
 */
public class ImplSectionAppsAll implements SectionAppsAll {

	private static final long serialVersionUID = -6449860060051948950L;

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.title_section2);
	}

	@Override
	public View createView(final LayoutInflater inflater, final ViewGroup container) {
		return inflater.inflate(R.layout.fragment_apps_all, container, false);
	}

	@Override
	public Fragment createFragment() {
		return new FragmentAppsAll();
	}

	@Override
	public boolean isForSearch() {
		return true;
	}

}
