/*
 * Games section built on ImplSectionAppsAll. It inherits the fragment_apps_all layout and the true
 * search flag, and overrides the title (title_games) and the fragment (FragmentGamesOnlyAll).
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentGamesOnlyAll;

public class SectionGamesOnlyAll extends ImplSectionAppsAll {

	private static final long serialVersionUID = -1675313697084755742L;

	public SectionGamesOnlyAll() {
		super();
	}

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.title_games);
	}

	@Override
	public Fragment createFragment() {
		return new FragmentGamesOnlyAll();
	}
}
