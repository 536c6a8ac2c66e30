/*
 * Everything CommonView needs from a paged grid fragment: its grid, session, scroll listener, JSON
 * round-trip of items, loader wiring and item limits. CommonView saves the list through toJson and
 * restores it through createListFromJson. The first page it requests through the loader is page 1.
 */
package com.vs.appnewsmarket.common;

import android.os.Bundle;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public interface FragmentInfiniteList<T> extends DataToSave, ShowItemAction {

    GridView getGridView();

    void setGridView(GridView gridView);

    CommonListSession getListSession();

    void setListSession(CommonListSession listSession);

    void clearList();

    InfiniteScrollListener getInfiniteScrollListener();

    void setInfiniteScrollListener(InfiniteScrollListener infiniteScrollListener);

    void loadMoreItems(final int page);

    void handleAdapter();

    int getCurrentNumberOfItems();

    int getMaxNumberOfItems();

    String toJson();

    void createListFromJson(final String appsJson);

    LoaderManager.LoaderCallbacks<T> getLoaderCallback();

    Fragment getFragment();

    void setLoader(Loader<T> loader);
    
    void addParamsForSearch(Bundle bundle);
}
