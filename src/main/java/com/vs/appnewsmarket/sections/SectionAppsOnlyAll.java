/*
 * Variant of ImplSectionAppsAll that keeps its title, layout and search flag but creates a
 * FragmentAppsOnlyAll.
 */
package com.vs.appnewsmarket.sections;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.fragments.FragmentAppsOnlyAll;

public class SectionAppsOnlyAll extends ImplSectionAppsAll {

	private static final long serialVersionUID = -381014277824846108L;

	public SectionAppsOnlyAll() {
		super();
	}

	@Override
	public Fragment createFragment() {
		return new FragmentAppsOnlyAll();
	}
}
