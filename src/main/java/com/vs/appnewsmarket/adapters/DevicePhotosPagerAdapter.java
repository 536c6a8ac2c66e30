package com.vs.appnewsmarket.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vs.appnewsmarket.fragments.DevicePhotoFragment;

import java.util.ArrayList;

/**
 * One page per screenshot; every page gets the whole list and its index.
 */
public class DevicePhotosPagerAdapter extends FragmentStatePagerAdapter {
	private final ArrayList<String> listScreens;

	public DevicePhotosPagerAdapter(FragmentManager paramFragmentManager,
			ArrayList<String> listScreensParam) {
		super(paramFragmentManager, 0);
		this.listScreens = listScreensParam;
	}

	@Override
	public int getCount() {
		int i = this.listScreens.size();
		return i;
	}

	@Override
	public Fragment getItem(int paramInt) {
		Fragment localFragment = DevicePhotoFragment.newInstance(paramInt,
				this.listScreens);
		return localFragment;
	}
}
