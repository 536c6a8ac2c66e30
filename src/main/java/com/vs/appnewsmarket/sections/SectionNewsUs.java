/*
 * Counterpart of SectionNews with the same fragment_news_all layout and the same search flag,
 * creating a FragmentNewsAllUs instead of a FragmentNewsAll.
 */
package com.vs.appnewsmarket.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.fragments.FragmentNewsAllUs;

public class SectionNewsUs implements Section {

    private static final long serialVersionUID = 5851506994279203040L;

    /**
     * Uses the same string resource as SectionNews, so both sections show the same title.
     */
    @Override
    public String getTitle(final Context context) {
        return context.getString(R.string.title_section1);
    }

    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.fragment_news_all, container, false);
    }

    @Override
    public Fragment createFragment() {
        // A new fragment is made on each call; the section keeps no reference to it.
        return new FragmentNewsAllUs();
    }

    @Override
    public boolean isForSearch() {
        return true;
    }

}
