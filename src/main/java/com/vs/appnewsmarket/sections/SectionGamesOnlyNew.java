/*
 * New-games section that extends ImplSectionAppsAll rather than SectionAppsNew. It inherits
 * fragment_apps_all and the true search flag, and overrides the title with title_new_games and the
 * fragment with FragmentGamesOnlyNew.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentGamesOnlyNew;

public class SectionGamesOnlyNew extends ImplSectionAppsAll {

	private static final long serialVersionUID = -5092416678233217705L;

	public SectionGamesOnlyNew() {
		super();
	}

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.title_new_games);
	}

	@Override
	public Fragment createFragment() {
		return new FragmentGamesOnlyNew();
	}
}
