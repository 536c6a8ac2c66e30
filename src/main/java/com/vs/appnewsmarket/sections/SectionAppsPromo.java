/*
 * Promo section that inflates fragment_promo, creates a new FragmentPromo on each call, and
 * returns false from isForSearch.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentPromo;

public class SectionAppsPromo implements Section {

	private static final long serialVersionUID = 6584581998542856946L;

	@Override
	public View createView(final LayoutInflater inflater, final ViewGroup container) {
		return inflater.inflate(R.layout.fragment_promo, container, false);
	}

	@Override
	public Fragment createFragment() {
		return new FragmentPromo();
	}

	/**
	 * The title is a fixed literal, so the context is unused and the text is the same in every
	 * locale.
	 */
	@Override
	public String getTitle(final Context context) {
		return "Promo";
	}

	@Override
	public boolean isForSearch() {
		return false;
	}

}
