package com.vs.appnewsmarket.fragments;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.vs.appmarket.entity.News;
import com.vs.data.util.LoaderNewsItem;

/**
 * Variant of the news item that reads the item from the US news catalog.
 */
public class FragmentNewsItem2Us extends FragmentNewsItem2 {

    @Override
    public Loader<News> onCreateLoader(int id, Bundle args) {
        // The progress must be shown here as well, since this override replaces the parent's call.
        showProgress();
        // The third argument is the only difference from the parent's loader.
        return new LoaderNewsItem(getActivity(), args, true);
    }
}
