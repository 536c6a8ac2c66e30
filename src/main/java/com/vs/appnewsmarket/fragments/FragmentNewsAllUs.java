/*
 * Full news list whose loader gets an extra true flag and whose opened items carry forceUsNews set
 * to true.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;

import com.vs.appmarket.entity.NewsList;
import com.vs.data.util.LoaderNews;

public class FragmentNewsAllUs extends FragmentNewsAll {

    @Override
    public Loader<NewsList> onCreateLoader(final int id, final Bundle args) {
        FragmentActivity activity = getActivity();
        // The third argument is the only change from the parent's loader.
        return new LoaderNews(activity, args, true);
    }

    @Override
    protected void addCustomParam(Bundle bundle) {
        bundle.putBoolean("forceUsNews", true);
    }

}
