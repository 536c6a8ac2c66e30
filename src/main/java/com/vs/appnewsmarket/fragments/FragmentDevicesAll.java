/*
 * Shows device summaries in a grid that loads more pages as the user scrolls. The lifecycle
 * overrides pass this fragment to CommonView helpers, which then use its grid, adapter hook, list
 * session, loader and saved-data methods. handleAdapter builds the adapter once and afterwards
 * only appends items. Each further page comes from loadMoreItems, which restarts loader 0 with a
 * LoaderDevices. onLoadFinished appends the result and stores the page count in listSession.
 * toJson writes the loaded items and search data into a single string.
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

import com.vs.appmarket.entity.PhoneSummary;
import com.vs.appmarket.entity.PhoneSummaryList;
import com.vs.appnewsmarket.ActivityDevice;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.common.CommonListSession;
import com.vs.appnewsmarket.common.CommonView;
import com.vs.appnewsmarket.common.ControlConfig;
import com.vs.appnewsmarket.common.FragmentInfiniteList;
import com.vs.appnewsmarket.common.ImplCommonListSession;
import com.vs.appnewsmarket.common.InfiniteScrollListener;
import com.vs.appnewsmarket.deviceslist.ListAdapterDevices;
import com.vs.appnewsmarket.sections.Section;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.data.util.ControlGson;
import com.vs.data.util.LoaderDevices;

import java.util.ArrayList;
import java.util.List;

public class FragmentDevicesAll extends Fragment implements FragmentInfiniteList<PhoneSummaryList>, LoaderManager.LoaderCallbacks<PhoneSummaryList> {

    /**
     * Tag set on the grid both in setGridView and again in onLoadFinished after the grid is looked
     * up anew.
     */
    public static final String VP_DEVICES_ALL = "VPDevicesAll";
    private ListAdapterDevices adapter;
    private GridView gridView;
    /**
     * Items waiting to be handed to the adapter; null when createListFromJson could not parse its
     * input.
     */
    private List<PhoneSummary> listPhoneSummaryListSaved;
    private InfiniteScrollListener infiniteScrollListener;
    /**
     * Starts as a fresh session and can be replaced through setListSession; onLoadFinished clears
     * its no-network flag and sets its page count.
     */
    private CommonListSession listSession = new ImplCommonListSession();
    /**
     * Kept only so onStart can pass it to CommonView.onStart; it stays null until setLoader is
     * called.
     */
    private Loader<PhoneSummaryList> loader;
    private String query;

    @Override
    public GridView getGridView() {
        return gridView;
    }

    @Override
    public void setGridView(GridView gridView) {
        this.gridView = gridView;
        gridView.setTag(VP_DEVICES_ALL);
    }

    @Override
    public InfiniteScrollListener getInfiniteScrollListener() {
        return infiniteScrollListener;
    }

    @Override
    public void setInfiniteScrollListener(InfiniteScrollListener infiniteScrollListener) {
        this.infiniteScrollListener = infiniteScrollListener;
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
        // Constant id for this list's saved data, distinct from the news list's id.
        return "deviceslistsession";
    }

    @Override
    public void createListFromJson(String json) {
        PhoneSummaryList phoneSummaryList = ControlGson.loadPhoneSummaryList(json);
        // A failed parse leaves the saved list null, whereas the news list falls back to an empty
        // list here.
        listPhoneSummaryListSaved = phoneSummaryList != null ? phoneSummaryList.getListPhoneSummary() : null;
    }

    @Override
    public void clearList() {
        listPhoneSummaryListSaved = new ArrayList<>();
    }

    @Override
    public int getCurrentNumberOfItems() {
        int countItems = 0;
        List<PhoneSummary> listPhoneSummary;
        // Counts 0 both before any adapter exists and when the adapter holds no list.
        if (adapter != null && (listPhoneSummary = adapter.getListPhoneSummaryList()) != null) {
            countItems = listPhoneSummary.size();
        }
        return countItems;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        CommonView.setUserVisibleHint(isVisibleToUser, R.string.title_section6, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the query is null, and addParamsForSearch then sends a null query.
        query = args != null ? args.getString("query") : null;
        Section section = null;
        if (args != null) {
            section = (Section) args.getSerializable("section");
        }
        // Without a section in the arguments, a null view is passed to CommonView and returned.
        View rootView = section != null ? section.createView(inflater, container) : null;
        CommonView.handleOnCreateViewFragment(this, savedInstanceState, rootView, R.id.GridViewPhoneSummaryList);
        return rootView;
    }

    @Override
    public void handleAdapter() {
        // The first call wraps the saved items in a new adapter and sets up the scroll listener;
        // later calls append the saved items, so earlier pages stay in the grid.
        if (adapter == null) {
            FragmentActivity activity = getActivity();
            adapter = new ListAdapterDevices(activity, listPhoneSummaryListSaved);
            CommonView.createInfiniteScrollListenerIfNeeded(this);
        } else {
            adapter.add(listPhoneSummaryListSaved);
            adapter.notifyDataSetChanged();
        }
        // gridView must already be set here, because the adapter is bound to it on every call.
        gridView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        CommonView.onSaveInstanceState(outState, this);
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
    public void setLoader(Loader<PhoneSummaryList> loader) {
        this.loader = loader;
    }

    private void loadData(Bundle savedInstanceState) {
        CommonView.loadData(savedInstanceState, this);
    }

    @Override
    public void showItem(int position) {
        FragmentActivity activity = getActivity();
        Bundle bundle = CommonView.createBundle(position, this, "ParamDevices", activity);
        Intent intent = new Intent(activity, ActivityDevice.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public String toJson() {
        // With no adapter there is nothing to save, so an empty string is returned.
        if (adapter == null) {
            return "";
        }
        List<PhoneSummary> listPhoneSummary = adapter.getListPhoneSummaryList();
        PhoneSummaryList phoneSummaryList = new PhoneSummaryList();
        phoneSummaryList.setSearchData(CommonView.createSearchData(this));
        phoneSummaryList.setListPhoneSummary(listPhoneSummary);
        return ControlGson.toJson(phoneSummaryList);
    }

    @Override
    public void addParamsForSearch(Bundle params) {
        params.putString("query", query);
    }

    @Override
    public Loader<PhoneSummaryList> onCreateLoader(final int id, final Bundle args) {
        FragmentActivity activity = getActivity();
        // For paging, args is the bundle that loadMoreItems built for the requested page.
        return new LoaderDevices(activity, args);
    }

    @Override
    public void onLoadFinished(final Loader<PhoneSummaryList> loader, final PhoneSummaryList data) {
        // The progress indicator is hidden first so that it clears on both success and failure.
        ControlGridProgress.hideProgress(this);
        if (data != null) {
            listSession.setNoNetwork(false);
            final List<PhoneSummary> listPhoneSummary = data.getListPhoneSummary();
            // getSearchData must not be null for any non-null result, or this line throws.
            Integer pages = data.getSearchData().getPages();
            listSession.setPages(pages);
            View view = getView();
            // The grid is found again from the current view; if the view is gone, or no adapter
            // exists, the new items are dropped.
            gridView = view != null ? view.findViewById(R.id.GridViewPhoneSummaryList) : null;
            if (gridView != null) {
                gridView.setTag(VP_DEVICES_ALL);
                if (adapter != null) {
                    adapter.add(listPhoneSummary);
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
    public void onLoaderReset(final Loader<PhoneSummaryList> loader) {
        ControlGridProgress.hideProgress(this);
    }

    @Override
    public void loadMoreItems(int page) {
        Bundle args = CommonView.createBundleForMoreItems(page, this);
        final FragmentActivity activity = getActivity();
        // A detached fragment starts no load and shows no progress.
        if (activity == null) {
            return;
        }
        // restartLoader drops this list's earlier load with id 0, and forceLoad starts the fetch at once
        // for the requested page.
        LoaderManager.getInstance(this).restartLoader(0, args, this).forceLoad();
        ControlGridProgress.showProgress(this);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LoaderManager.LoaderCallbacks<PhoneSummaryList> getLoaderCallback() {
        return this;
    }

    @Override
    public int getMaxNumberOfItems() {
        return ControlConfig.MAX_NUMBER_OF_DEVICES_IN_LIST;
    }

}
