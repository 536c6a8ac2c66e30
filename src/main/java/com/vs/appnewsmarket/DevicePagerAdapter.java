/*
 * Pages through a growing list of phone summaries, with one FragmentDevice per entry holding that
 * summary as its "phone" argument and the phone name as the page title. The adapter changes the
 * list it was given, so add changes the caller's list too.
 */
package com.vs.appnewsmarket;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vs.appmarket.entity.PhoneSummary;
import com.vs.appmarket.entity.PhoneSummaryList;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.fragments.FragmentDevice;

import java.util.List;

class DevicePagerAdapter extends FragmentStatePagerAdapter {
    private final PhoneSummaryList phoneSummaryList;

    DevicePagerAdapter(final FragmentManager fm, final PhoneSummaryList phoneSummaryList) {
        super(fm, 0);
        this.phoneSummaryList = phoneSummaryList;
    }

    PhoneSummaryList getPhoneSummaryList() {
        return phoneSummaryList;
    }

    /**
     * The argument must be non-null; its items are appended, and its search data replaces the
     * current one.
     */
    void add(final PhoneSummaryList deviceSummaryList) {
        final List<PhoneSummary> phoneSummary = deviceSummaryList.getListPhoneSummary();
        final SearchData newSearchData =  deviceSummaryList.getSearchData();
        phoneSummaryList.setSearchData(newSearchData);
        phoneSummaryList.getListPhoneSummary().addAll(phoneSummary);
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = new FragmentDevice();
        List<PhoneSummary> phoneSummary = phoneSummaryList.getListPhoneSummary();
        // With an empty list, the fragment gets no arguments.
        if(!phoneSummary.isEmpty()) {
            final PhoneSummary devSummary = phoneSummary.get(position);
            Bundle args = new Bundle();
            args.putSerializable("phone", devSummary);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return phoneSummaryList.getListPhoneSummary().size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        PhoneSummary phoneSummary = phoneSummaryList.getListPhoneSummary().get(position);
        return phoneSummary.getName();
    }
}
