/*
 * Devices section: title from title_section6, view from fragment_devices_all inflated without
 * attaching, and true from isForSearch.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentDevicesAll;

public class SectionDevices implements Section {

	private static final long serialVersionUID = 3465515895879887972L;

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.title_section6);
	}

	@Override
	public View createView(final LayoutInflater inflater, final ViewGroup container) {
		return inflater.inflate(R.layout.fragment_devices_all, container, false);
	}

	/**
	 * The section holds no fields, so each call returns a new FragmentDevicesAll unrelated to
	 * earlier ones.
	 */
	@Override
	public Fragment createFragment() {
		return new FragmentDevicesAll();
	}

	@Override
	public boolean isForSearch() {
		return true;
	}

}
