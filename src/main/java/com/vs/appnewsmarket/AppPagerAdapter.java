/*
 * Pages through a growing list of app summaries, with one FragmentApp per entry holding that
 * summary as its "app" argument. The adapter keeps and changes the caller's ApplicationSummaryList
 * itself, so add both adds pages and changes the list the caller sees.
 */
package com.vs.appnewsmarket;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vs.appmarket.entity.ApplicationSummary;
import com.vs.appmarket.entity.ApplicationSummaryList;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.fragments.FragmentApp;

import java.util.List;

class AppPagerAdapter extends FragmentStatePagerAdapter {
    private final ApplicationSummaryList applicationSummaryList;

    AppPagerAdapter(final FragmentManager fm, final ApplicationSummaryList applicationSummaryList) {
        // Mode 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, the adapter's legacy fragment behavior.
        super(fm, 0);
        this.applicationSummaryList = applicationSummaryList;
    }

    ApplicationSummaryList getApplicationSummaryList() {
        return applicationSummaryList;
    }

    void add(final ApplicationSummaryList appSummaryList) {
        // A null result leaves the list unchanged.
        if(null == appSummaryList) {
            return;
        }
        final List<ApplicationSummary> newList = appSummaryList.getListApplicationSummary();
        final SearchData newSearchData =  appSummaryList.getSearchData();
        // The newest search data replaces the old, so its page number tells callers which page to
        // ask for next.
        applicationSummaryList.setSearchData(newSearchData);
        applicationSummaryList.getListApplicationSummary().addAll(newList);
    }

    @Override
    public Fragment getItem(final int position) {
        final Fragment fragment = new FragmentApp();
        List<ApplicationSummary> applicationSummary = applicationSummaryList.getListApplicationSummary();
        // With an empty list, the fragment gets no arguments.
        if(!applicationSummary.isEmpty()) {
            final ApplicationSummary appSummary = applicationSummary.get(position);
            final Bundle args = new Bundle();
            args.putSerializable("app", appSummary);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return applicationSummaryList.getListApplicationSummary().size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        final ApplicationSummary applicationSummary = applicationSummaryList.getListApplicationSummary().get(position);
        return applicationSummary.getTitle();
    }
}
