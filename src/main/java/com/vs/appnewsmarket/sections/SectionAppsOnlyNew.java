/*
 * Variant of SectionAppsNew that keeps its title, layout and search flag but creates a
 * FragmentAppsOnlyNew.
 */
package com.vs.appnewsmarket.sections;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.fragments.FragmentAppsOnlyNew;

public class SectionAppsOnlyNew extends SectionAppsNew {

	private static final long serialVersionUID = 6172396538653699158L;

	public SectionAppsOnlyNew() {
		super();
	}

	@Override
	public Fragment createFragment() {
		return new FragmentAppsOnlyNew();
	}
}
