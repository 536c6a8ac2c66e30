/*
 * Shared lifecycle steps for fragments that show a paged grid of items, plus the action bar
 * subtitle and the no-results pane. handleOnCreateViewFragment restores a saved CommonListSession,
 * the list JSON and the scroll counters, or starts empty. loadData then starts loader 0 unless the
 * restored list already has items or the reload pane was showing, and onStart forces that loader
 * while the list is still empty. onSaveInstanceState writes the session back under the fragment's
 * saved data id. The scroll listener's loadMore and the reload button both lead to loadMoreItems;
 * only loadMore checks the page and item limits.
 */
package com.vs.appnewsmarket.common;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.util.ActionExecute;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.appnewsmarket.util.ControlLibsAndAds;

/**
 * Handles some common view actions.
 *
 */
public final class CommonView {

    private CommonView() {
    }
    
    /**
     * Handles update of actionbar.
     * 
     * @param isVisibleToUser visible to user
     * @param titleResId title res id
     * @param fragment fragment
     */
    public static void setUserVisibleHint(final boolean isVisibleToUser, final int titleResId, Fragment fragment) {
        // Does nothing for a hidden fragment or one no longer attached to an activity, and also
        // when the platform action bar is absent.
        if (!isVisibleToUser) {
            return;
        }
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(fragment.getString(titleResId));
        }        
    }

    /**
     * Handles update of actionbar.
     * 
     * @param isVisibleToUser visible to user
     * @param subtitle subtitle
     * @param fragment fragment
     */
    public static void setUserVisibleHint(
            final boolean isVisibleToUser,
            final CharSequence subtitle,
            final Fragment fragment) {
        // Same checks as the overload above, but the subtitle is passed as text rather than as a
        // resource id.
        if (!isVisibleToUser) {
            return;
        }
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    public static <T> void handleOnCreateViewFragment(
            final FragmentInfiniteList<T> fragmentInfiniteList,
            final Bundle savedInstanceState, 
            final View fragmentView,
            final int gridId) {
        
        // A fresh session is set first so the fragment has one when there is no saved state; with
        // saved state it is replaced by whatever the bundle holds under getSavedDataId.
        fragmentInfiniteList.setListSession(new ImplCommonListSession());
        if (savedInstanceState != null) {
            final CommonListSession listSession = (CommonListSession) savedInstanceState
                    .getSerializable(fragmentInfiniteList.getSavedDataId());
            fragmentInfiniteList.setListSession(listSession);
            // A missing saved session leaves the fragment's session null and returns before the
            // grid, adapter, click, scroll and reload listeners are wired.
            if (listSession == null) {
                return;
            }
            final String appsJson = listSession.getAppsJson();
            // loadData checks getCurrentNumberOfItems, so it only skips its loader if this restore
            // has already run.
            if (appsJson != null) {
                fragmentInfiniteList.createListFromJson(appsJson);
            }
            if (listSession.isNoNetwork()) {
                ControlGridProgress.showNetworkUnavailable(fragmentView);
            }
            // scrollSaved is only set true by onSaveInstanceState, right after it copies the
            // listener's four counters, so the new listener resumes with that page, item count and
            // loading state.
            if (listSession.isScrollSaved()) {
                final int bufferItemCount = listSession.getBufferItemCount();
                final int currentPage = listSession.getCurrentPage();
                final int itemCount = listSession.getItemCount();
                final boolean loading = listSession.isLoading();
                fragmentInfiniteList.setInfiniteScrollListener(new ImplInfiniteScrollListener(
                        bufferItemCount,
                        currentPage,
                        itemCount,
                        loading) {

                    private static final long serialVersionUID = 1L;

                    @Override
                    public void loadMore(final int page) {
                        // Stops when the page passes a known page count, e.g. pages 5 and page 6,
                        // or when the list already holds the maximum item count; a null page count
                        // leaves only the item cap.
                        if (listSession.getPages() != null
                                && page > listSession
                                        .getPages()) {
                            return;
                        }
                        if (fragmentInfiniteList.getCurrentNumberOfItems() >= fragmentInfiniteList.getMaxNumberOfItems()) {
                            return;
                        }
                        fragmentInfiniteList.loadMoreItems(page);
                    }
                });
            }
        } else {
            // Without saved state the list is emptied and the listener dropped, so
            // createInfiniteScrollListenerIfNeeded will build a new one when called.
            fragmentInfiniteList.clearList();
            fragmentInfiniteList.setInfiniteScrollListener(null);
        }
        final GridView gridView = fragmentView.findViewById(gridId);
        fragmentInfiniteList.setGridView(gridView);
        if (gridView != null) {
            fragmentInfiniteList.handleAdapter();
            // A tap goes through ControlLibsAndAds.showAds and passes MyActionExecute, so the item
            // at the tapped position is opened when that action is executed.
            gridView.setOnItemClickListener((parent, v,
                    position, id) -> ControlLibsAndAds.showAds(new MyActionExecute(fragmentInfiniteList, position)));
            // Scroll events reach the image loader's pause logic and are then forwarded to the
            // scroll listener the fragment holds at this moment.
            gridView.setOnScrollListener(createPauseOnScrollListener(fragmentInfiniteList.getInfiniteScrollListener()));
            final CommonListSession listSession = fragmentInfiniteList.getListSession();
            // Restores the saved first visible position, e.g. 12 moves the grid to item 12.
            if (listSession.getCurrentPosition() != null) {
                gridView.setSelection(listSession.getCurrentPosition());
            }
        }
        handleReloadListener(fragmentView, fragmentInfiniteList);
    }

    /**
     * When needed create a new one.
     * 
     * @param fragmentInfiniteList fragmentInfiniteList
     */
    public static <T> void createInfiniteScrollListenerIfNeeded(
            final FragmentInfiniteList<T> fragmentInfiniteList) {
        // Only creates a listener when none exists, so a listener rebuilt from saved counters
        // keeps its page and item counts.
        if (fragmentInfiniteList.getInfiniteScrollListener() == null) {
            fragmentInfiniteList.setInfiniteScrollListener(createInfiniteScrollListener(fragmentInfiniteList));
        }
    }

    private static <T> InfiniteScrollListener createInfiniteScrollListener(
            final FragmentInfiniteList<T> fragmentInfiniteList) {
        // The default constructor starts the counters fresh; loadMore reads the session at call
        // time, so a session replaced after creation still applies.
        return new ImplInfiniteScrollListener() {

            private static final long serialVersionUID = 1L;

            @Override
            public void loadMore(final int page) {
                final CommonListSession listSession = fragmentInfiniteList
                        .getListSession();
                if (listSession.getPages() != null
                        && page > listSession
                                .getPages()) {
                    return;
                }
                if (fragmentInfiniteList.getCurrentNumberOfItems() >= fragmentInfiniteList.getMaxNumberOfItems()) {
                    return;
                }
                fragmentInfiniteList.loadMoreItems(page);
            }
        };
    }

    private static PauseOnScrollListener createPauseOnScrollListener(
            final InfiniteScrollListener infiniteScrollListener) {
        final ImageLoader imageLoader = ImageLoader.getInstance();
        // The two flags mean no pause on ordinary scrolling and a pause during flings.
        return new PauseOnScrollListener(imageLoader, false, true,
                infiniteScrollListener);
    }

    private static <T> void handleReloadListener(final View fragmentView,
            final FragmentInfiniteList<T> fragmentInfiniteList) {
        // Reload asks for the page after the listener's current one, e.g. current page 2 loads
        // page 3, without the page and item limits that loadMore checks.
        ControlGridProgress.addReloadListener(fragmentView, v -> fragmentInfiniteList.loadMoreItems(fragmentInfiniteList.getInfiniteScrollListener().getCurrentPage() + 1));
    }

    public static <T> void onSaveInstanceState(final Bundle outState, final FragmentInfiniteList<T> fragmentInfiniteList) {
        // The JSON is built before the null-session check; with no session nothing is written to
        // outState.
        final String appsJson = fragmentInfiniteList.toJson();
        final CommonListSession listSession = fragmentInfiniteList.getListSession();
        if(listSession==null) {
            return;
        }
        listSession.setAppsJson(appsJson);
        final GridView gridView = fragmentInfiniteList.getGridView();
        if (gridView != null) {
            // Only the first visible position is kept, so a restored grid starts at that item
            // rather than at the exact pixel offset.
            listSession.setCurrentPosition(gridView
                    .getFirstVisiblePosition());
        }
        final InfiniteScrollListener infiniteScrollListener = fragmentInfiniteList.getInfiniteScrollListener();
        if (infiniteScrollListener != null) {
            listSession
                    .setBufferItemCount(infiniteScrollListener
                            .getBufferItemCount());
            listSession.setCurrentPage(infiniteScrollListener
                    .getCurrentPage());
            listSession.setItemCount(infiniteScrollListener
                    .getItemCount());
            listSession
                    .setLoading(infiniteScrollListener
                            .isLoading());
            // This flag tells handleOnCreateViewFragment whether the counters above are present
            // and a scroll listener should be rebuilt.
            listSession.setScrollSaved(true);
        } else {
            listSession.setScrollSaved(false);
        }
        // Stored under getSavedDataId, the same key that handleOnCreateViewFragment and loadData
        // read back.
        outState.putSerializable(fragmentInfiniteList.getSavedDataId(), listSession);
    }

    public static <T> void onStart(final FragmentInfiniteList<T> fragmentInfiniteList, final Loader<?> loader) {
        if (loader != null) {
            // A restored or already loaded list isn't reloaded; e.g. 20 items on screen means no
            // progress and no forced load.
            if (fragmentInfiniteList.getCurrentNumberOfItems() > 0) {
                return;
            }
            ControlGridProgress.showProgress(fragmentInfiniteList.getFragment());
            loader.forceLoad();
        }
    }

    /**
     * Load news data
     * 
     * @param savedInstanceState
     *            savedInstanceState, if it holds a saved session with items
     *            or a reload pane no new loader is started
     */
    public static <T> void loadData(final Bundle savedInstanceState, final FragmentInfiniteList<T> fragmentInfiniteList) {
        final Bundle args = new Bundle();
        // The first request asks for page 1; addParamsForSearch then adds the fragment's own
        // search parameters to the same Bundle.
        args.putInt("page", 1);

        fragmentInfiniteList.addParamsForSearch(args);

        boolean loadingInProgress = false;
        if (savedInstanceState != null) {
            final CommonListSession listSession = (CommonListSession) savedInstanceState
                    .getSerializable(fragmentInfiniteList.getSavedDataId());
            // A saved session with items, or with the reload pane showing, means the list comes
            // from saved JSON or waits for a reload, so no loader is initialised and no progress
            // is shown.
            if (listSession != null && (fragmentInfiniteList.getCurrentNumberOfItems() > 0 || listSession.isNoNetwork())) {
                loadingInProgress = true;
            }
        }
        if (!loadingInProgress) {
            // Start out with a progress indicator.
            final Fragment fragment = fragmentInfiniteList.getFragment();
            final LoaderManager.LoaderCallbacks<T> loaderCallbacks = fragmentInfiniteList.getLoaderCallback();
            // initLoader with id 0 reuses a loader that already exists under that id, keeping its
            // old arguments, and only creates one with these args otherwise.
            final Loader<T> loader = LoaderManager.getInstance(fragment)
                    .initLoader(0,
                            args,
                            loaderCallbacks);
            fragmentInfiniteList.setLoader(loader);
            ControlGridProgress.showProgress(fragment);
        }
    }

    /**
     * Creates {@link SearchData} object
     * 
     * @return {@link SearchData} object for performing search
     */
    public static <T> SearchData createSearchData(final FragmentInfiniteList<T> fragmentInfiniteList) {
        final SearchData searchData = new SearchData();
        final InfiniteScrollListener infiniteScrollListener = fragmentInfiniteList.getInfiniteScrollListener();
        if (infiniteScrollListener != null) {
            // The page falls back to 1 before any listener exists, matching the first request in
            // loadData.
            searchData.setPage(infiniteScrollListener
                    .getCurrentPage());
        } else {
            searchData.setPage(1);
        }
        return searchData;
    }

    /**
     * Creates bundle for start of new activity for single item.
     * 
     * @param position
     *            position of news item
     * @return bundle containing info for item
     */
    public static <T> Bundle createBundle(final int position, final FragmentInfiniteList<T> fragmentInfiniteList, final String prefsKey, final Activity activity) {
        final Bundle bundle = new Bundle();
        final String fragmentJson = fragmentInfiniteList.toJson();
        // The bundle gets an empty data string and the position; the whole list JSON goes to
        // shared preferences under prefsKey instead, written asynchronously by apply.
        bundle.putString("data", "");
        bundle.putInt("index", position);
        fragmentInfiniteList.addParamsForSearch(bundle);
        if (activity != null) {
            // A failure to write preferences is logged and the bundle is still returned without
            // the JSON being stored; with a null activity nothing is written at all.
            try {
                SharedPreferences preferences = activity.getSharedPreferences(ControlConfig.PARAMS_PREFERENCES,
                        Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putString(prefsKey, fragmentJson);
                editor.apply();
            } catch (final RuntimeException runtimeException) {
                ControlLibsAndAds.logException(runtimeException);
            }
        }
        return bundle;
    }

    /**
     * Creates bundle for single page object.
     * 
     * @param page
     *            page for ApplistRequest
     * @return bundle
     */
    public static <T> Bundle createBundleForMoreItems(final int page, final FragmentInfiniteList<T> fragmentInfiniteList) {
        final Bundle args = new Bundle();
        // For example page 3 gives a bundle with page 3 plus the fragment's search parameters, the
        // same keys loadData sends for page 1.
        args.putInt("page", page);
        fragmentInfiniteList.addParamsForSearch(args);
        return args;
    }

    /**
     * Handles if no data is received.
     * 
     * @param fragmentInfiniteList
     *            fragmentInfiniteList
     */
    public static <T> void handleNoData(final FragmentInfiniteList<T> fragmentInfiniteList) {
        // The returned flag is stored in the session so a restore can show the network-unavailable
        // pane again and loadData can skip its loader.
        boolean noNetwork = ControlGridProgress.showNetworkUnavailableIfNeeded(fragmentInfiniteList.getFragment());
        fragmentInfiniteList.getListSession().setNoNetwork(noNetwork);
    }

    /**
     * Creates new object for BaseSessionFragment.
     * 
     * @param savedInstanceState
     *            savedInstanceState
     * @param baseSessionFragment
     *            baseSessionFragment
     * @return base session
     */
    public static BaseSession getBaseSession(final Bundle savedInstanceState,
            final DataToSave baseSessionFragment) {
        // A fresh session is used without saved state; with saved state the stored value is
        // returned as is, which is null when the key is absent.
        BaseSession baseSession = new ImplBaseSession();
        if (savedInstanceState != null) {
            baseSession = (BaseSession) savedInstanceState
                    .getSerializable(baseSessionFragment.getSavedDataId());

        }
        return baseSession;
    }

    /**
     * Handle if no data is received.
     * 
     * @param fragment
     *            fragment
     * @param baseSession
     *            baseSession
     */
    public static void handleNoData(Fragment fragment, final BaseSession baseSession) {
        // Same as the list version, but records the flag in a plain BaseSession.
        final boolean noNetwork = ControlGridProgress.showNetworkUnavailableIfNeeded(fragment);
        baseSession.setNoNetwork(noNetwork);
    }

    /**
     * Handle when no results are found. Check if adapter is null or if it is
     * empty.
     * 
     * @param rootView
     *            rootView
     * @param adapter
     *            adapter
     */
    public static void handleNoResults(final View rootView, final Adapter adapter) {
        // Returns without change when the adapter or root view is missing; otherwise the
        // no-results pane is shown for an empty adapter and hidden for any other count.
        if (adapter == null) {
            return;
        }
        if (rootView == null) {
            return;
        }
        LinearLayout layoutAppsNoResults = rootView
                .findViewById(R.id.LinearLayoutAppsNoResults);

        if (adapter
                .getCount() == 0) {
            if (layoutAppsNoResults != null) {
                layoutAppsNoResults.setVisibility(View.VISIBLE);
            }
        } else {
            if (layoutAppsNoResults != null) {
                layoutAppsNoResults.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Defers opening an item until ControlLibsAndAds runs the action; the position is fixed at tap
     * time.
     */
    private static class MyActionExecute implements ActionExecute {

        private final ShowItemAction showItemAction;

        private final int position;

        MyActionExecute(ShowItemAction showItemAction, int position) {
            this.showItemAction = showItemAction;
            this.position = position;
        }

        @Override
        public void execute() {
            showItemAction.showItem(position);
        }

    }

}
