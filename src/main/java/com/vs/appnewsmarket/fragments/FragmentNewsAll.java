/*
 * Shows news items in a grid that loads more pages as the user scrolls. The lifecycle overrides
 * pass this fragment to CommonView helpers, which then use its grid, adapter hook, list session,
 * loader and saved-data methods. handleAdapter builds the adapter once and afterwards only appends
 * items. Each further page comes from loadMoreItems, which restarts loader 0 with the loader that
 * onCreateLoader returns. onLoadFinished appends the result and stores the page count. Subclasses
 * can override onCreateLoader and addCustomParam to change how news is fetched and what
 * ActivityNews receives.
 */
package com.vs.appnewsmarket.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.vs.appmarket.entity.News;
import com.vs.appmarket.entity.NewsList;
import com.vs.appnewsmarket.ActivityNews;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.common.CommonListSession;
import com.vs.appnewsmarket.common.CommonView;
import com.vs.appnewsmarket.common.ControlConfig;
import com.vs.appnewsmarket.common.FragmentInfiniteList;
import com.vs.appnewsmarket.common.ImplCommonListSession;
import com.vs.appnewsmarket.common.InfiniteScrollListener;
import com.vs.appnewsmarket.newslist.ListAdapterNews;
import com.vs.appnewsmarket.sections.Section;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.data.util.ControlGson;
import com.vs.data.util.LoaderNews;

import java.util.ArrayList;
import java.util.List;

public class FragmentNewsAll extends Fragment implements FragmentInfiniteList<NewsList>, LoaderManager.LoaderCallbacks<NewsList> {

    /**
     * Tag set on the grid both in setGridView and again in onLoadFinished.
     */
    public static final String VP_NEWS_ALL = "VPNewsAll";
    private ListAdapterNews adapter;
    private GridView gridView;

    /**
     * Items waiting to be handed to the adapter; createListFromJson and clearList both leave it
     * non-null.
     */
    private List<News> listNewsListSaved;
    private InfiniteScrollListener infiniteScrollListener;
    private CommonListSession listSession = new ImplCommonListSession();

    private Loader<NewsList> loader;
    private String query;

    @Override
    public GridView getGridView() {
        return gridView;
    }

    @Override
    public void setGridView(GridView gridView) {
        this.gridView = gridView;
        gridView.setTag(VP_NEWS_ALL);
    }

    @Override
    public InfiniteScrollListener getInfiniteScrollListener() {
        return infiniteScrollListener;
    }

    @Override
    public void setInfiniteScrollListener(InfiniteScrollListener is) {
        this.infiniteScrollListener = is;
    }

    @Override
    public CommonListSession getListSession() {
        return listSession;
    }

    @Override
    public void setListSession(CommonListSession listSession) {
        this.listSession = listSession;
    }

    @Override
    public String getSavedDataId() {
        // Constant id for this list's saved data, distinct from the devices list's id.
        return "newslistsession";
    }

    @Override
    public void createListFromJson(String json) {
        NewsList newsList = ControlGson.loadNewsList(json);
        // If the JSON cannot be parsed, an empty list is stored, so handleAdapter still gets a
        // non-null list.
        if (newsList != null) {
            listNewsListSaved = newsList.getListNews();
        } else {
            listNewsListSaved = new ArrayList<>();
        }
    }

    @Override
    public void clearList() {
        listNewsListSaved = new ArrayList<>();
    }

    @Override
    public int getCurrentNumberOfItems() {
        int countItems = 0;
        List<News> listNews;
        // Counts 0 before any adapter exists and when the adapter holds no list.
        if (adapter != null && (listNews = adapter.getListNewsList()) != null) {
            countItems = listNews.size();
        }
        return countItems;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CommonView.setUserVisibleHint(isVisibleToUser, R.string.title_section1, this);
    }

    @Override
    public void handleAdapter() {
        // The first call builds the adapter and the scroll listener; later calls append the saved
        // items to what is already shown.
        if (adapter == null) {
            FragmentActivity activity = getActivity();
            adapter = new ListAdapterNews(activity, listNewsListSaved);
            CommonView.createInfiniteScrollListenerIfNeeded(this);
        } else {
            adapter.add(listNewsListSaved);
            adapter.notifyDataSetChanged();
        }
        // gridView must already be set, because the adapter is bound to it on every call.
        gridView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        query = args != null ? args.getString("query") : null;
        Section section = null;
        if (args != null) {
            section = (Section) args.getSerializable("section");
        }
        // Without a section in the arguments, a null view is passed on and returned.
        View rootView = section != null ? section.createView(inflater, container) : null;
        CommonView.handleOnCreateViewFragment(this, savedInstanceState, rootView, R.id.GridViewNewsList);
        return rootView;
    }

    @Override
    public void showItem(int position) {
        FragmentActivity activity = getActivity();
        Bundle bundle = CommonView.createBundle(position, this, "ParamNews", activity);
        // The hook runs after CommonView has filled the bundle, so a subclass can add extras on
        // top of them.
        addCustomParam(bundle);
        Intent intent = new Intent(activity, ActivityNews.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        CommonView.onSaveInstanceState(outState, this);
    }

    @Override
    public String toJson() {
        // Returns an empty string when nothing has been loaded into an adapter.
        if (adapter == null) {
            return "";
        }
        List<News> listNews = adapter.getListNewsList();
        NewsList newsList = new NewsList();
        newsList.setSearchData(CommonView.createSearchData(this));
        newsList.setListNews(listNews);
        return ControlGson.toJson(newsList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        CommonView.onStart(this, loader);
    }

    @Override
    public void setLoader(Loader<NewsList> loader) {
        this.loader = loader;
    }

    private void loadData(Bundle savedInstanceState) {
        CommonView.loadData(savedInstanceState, this);
    }

    @Override
    public void addParamsForSearch(Bundle params) {
        params.putString("query", query);
    }

    @Override
    public Loader<NewsList> onCreateLoader(final int id, final Bundle args) {
        FragmentActivity activity = getActivity();
        // Subclasses override this to build their loader differently; args comes from
        // loadMoreItems.
        return new LoaderNews(activity, args);
    }

    @Override
    public void onLoadFinished(final Loader<NewsList> loader, final NewsList data) {
        // The progress indicator is hidden before the success or failure branch is chosen.
        ControlGridProgress.hideProgress(this);
        if (data != null) {
            listSession.setNoNetwork(false);
            final List<News> listNews = data.getListNews();
            // getSearchData must not be null for any non-null result, or this line throws.
            Integer pages = data.getSearchData().getPages();
            listSession.setPages(pages);
            View view = getView();
            // The grid is found again; a missing view or adapter means the new items are not
            // shown.
            gridView = view != null ? view.findViewById(R.id.GridViewNewsList) : null;
            if (gridView != null) {
                gridView.setTag(VP_NEWS_ALL);
                if (adapter != null) {
                    adapter.add(listNews);
                    adapter.notifyDataSetChanged();
                }
            }
            CommonView.handleNoResults(view, adapter);
        } else {
            // A null result is treated as a failed load.
            CommonView.handleNoData(this);
        }
    }

    @Override
    public void onLoaderReset(final Loader<NewsList> loader) {
    }

    @Override
    public void loadMoreItems(int page) {
        Bundle args = CommonView.createBundleForMoreItems(page, this);
        final FragmentActivity activity = getActivity();
        // With no activity attached, no load starts and no progress is shown.
        if (activity == null) {
            return;
        }
        // restartLoader drops this list's earlier load with id 0, and forceLoad starts the fetch at once
        // for the requested page.
        LoaderManager.getInstance(this).restartLoader(0, args, this).forceLoad();
        ControlGridProgress.showProgress(this);
    }

    // Hook for subclasses to add extra parameters passed to the news screen
    void addCustomParam(Bundle bundle) {
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LoaderManager.LoaderCallbacks<NewsList> getLoaderCallback() {
        return this;
    }

    @Override
    public int getMaxNumberOfItems() {
        return ControlConfig.MAX_NUMBER_OF_NEWS_IN_LIST;
    }

}
