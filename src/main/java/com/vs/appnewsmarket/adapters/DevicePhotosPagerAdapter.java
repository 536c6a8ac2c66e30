/*
 * Feeds a pager with one DevicePhotoFragment for each string in a list of screens. Each page
 * receives its position and the whole list, leaving the fragment to pick its own entry.
 */
package com.vs.appnewsmarket.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vs.appnewsmarket.fragments.DevicePhotoFragment;

import java.util.ArrayList;

public class DevicePhotosPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Held by reference, so changes made to the caller's list change the page count.
	 */
	private final ArrayList<String> listScreens;

	public DevicePhotosPagerAdapter(FragmentManager fragmentManager,
			ArrayList<String> listScreensParam) {
		super(fragmentManager, 0);
		this.listScreens = listScreensParam;
	}

	@Override
	public int getCount() {
		return this.listScreens.size();
	}

	@Override
	public Fragment getItem(int position) {
		return DevicePhotoFragment.newInstance(position,
				this.listScreens);
	}
}
