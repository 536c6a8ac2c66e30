/*
 * Keywords section titled from title_section5, with isForSearch returning false.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;

public class SectionAppsKeywords implements Section {

	private static final long serialVersionUID = 65409398476077056L;

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.title_section5);
	}

	@Override
	public View createView(final LayoutInflater inflater, final ViewGroup container) {
		// Uses the generic fragment_main layout rather than a section-specific one; passing false
		// leaves attaching the view to the caller.
		return inflater.inflate(R.layout.fragment_main, container, false);
	}

	@Override
	public Fragment createFragment() {
		return null;
	}

	@Override
	public boolean isForSearch() {
		return false;
	}

}
