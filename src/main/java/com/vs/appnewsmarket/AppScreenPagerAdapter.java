/*
 * Pages through screenshot URLs, building for each position an AppScreenFragment that receives the
 * whole list and its own index.
 */
package com.vs.appnewsmarket;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

class AppScreenPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<String> listScreens;

    public AppScreenPagerAdapter(final FragmentManager fm, final ArrayList<String> listScreens) {
        super(fm, 0);
        this.listScreens = listScreens;
    }

    @Override
    public int getCount() {
        return listScreens.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // Each fragment gets the full list, not a single URL.
        return AppScreenFragment.newInstance(position, listScreens);
    }
}
