/*
 * Shows a swipeable pager of news items and grows it one search page at a time from a loader.
 * initCreate builds the first NewsList from intent extras or a saved preference, hands it to
 * NewsPagerAdapter and starts at the requested index. When the last item becomes the current one,
 * loadMoreNews asks LoaderNews for the next page. onLoadFinished then appends the result to the
 * adapter's list and refreshes the pager. Subclasses can supply their own extras through
 * getAppParams and can stop paging by setting singleAppMode.
 */
package com.vs.appnewsmarket;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vs.appmarket.entity.NewsList;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.common.ControlConfig;
import com.vs.appnewsmarket.util.ControlConfigureSearch;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.data.util.ControlGson;
import com.vs.data.util.LoaderNews;

public class ActivityNews extends AppCompatActivity implements LoaderManager.LoaderCallbacks<NewsList> {

    private NewsPagerAdapter newsPagerAdapter;
    private String query;
    private boolean forceUsNews;
    /**
     * Package-visible so that a subclass can set it; when true, loadMoreNews never starts a load.
     */
    boolean singleAppMode;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.initFullScreen(this);
        try {
            initCreate();
        } catch (final RuntimeException e) {
            ControlLibsAndAds.logException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        MainActivity.initActionBar(this);
    }

    private void initCreate() {
        ControlLibsAndAds.initAdsAll(this);

        setContentView(R.layout.activity_news_item);

        final Bundle params = getAppParams();
        final int index = params.getInt("index");
        final SharedPreferences sharedPref = getSharedPreferences("ParamsPREFERENCES", Context.MODE_PRIVATE);
        String newsData = params.getString("data");
        // When the extras carry no news JSON, the list saved under "ParamNews" in the
        // "ParamsPREFERENCES" preferences is used instead.
        if((null == newsData) || (newsData.isEmpty())) {
            newsData = sharedPref.getString("ParamNews", null);
        }
        query = params.getString("query");

        final NewsList newsList = ControlGson.loadNewsList(newsData);

        // Passed to each LoaderNews created in onCreateLoader.
        forceUsNews = params.getBoolean("forceUsNews", false);

        try {
            // A failure here is logged so that it does not stop the rest of setup.
            ImageLoader.getInstance().stop();
        } catch (final RuntimeException e) {
            ControlLibsAndAds.logException(e);
        }

        final ViewPager viewPager = findViewById(R.id.pager);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        newsPagerAdapter = new NewsPagerAdapter(fragmentManager, newsList, this);
        viewPager.setAdapter(newsPagerAdapter);

        // Keeps two pages on each side of the current one built.
        viewPager.setOffscreenPageLimit(2);

        final ActionBar actionBar = getSupportActionBar();
        final String appName = getResources().getString(R.string.app_name);
        if (null != actionBar) {
            actionBar.setTitle(appName);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                loadMoreNews(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Index 0 is already the pager's default, so only a positive index needs moving to.
        if(0 < index) {
            viewPager.setCurrentItem(index);
        }
        // Runs the last-item check for the starting position as well, so a one-item list starting
        // at 0 also asks for more without any page change.
        loadMoreNews(viewPager.getCurrentItem());

        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    Bundle getAppParams() {
        return getIntent().getExtras();
    }

    /**
     * Only the last position triggers a load; with 10 items, selecting position 9 loads more,
     * while position 8 does nothing.
     */
    private void loadMoreNews(final int position) {
        if (position == (newsPagerAdapter.getCount() - 1)) {
            loadMoreNews();
        }
    }

    private void loadMoreNews() {
        if(singleAppMode) {
            return;
        }
        final NewsList newsList = newsPagerAdapter.getNewsList();
        final SearchData searchData = newsList.getSearchData();
        // The next page after the last one loaded: page 2 of 3 gives 3, while page 3 of 3 gives 4
        // and returns below. When the total page count is null, only the size limit stops loading.
        final Integer pageToLoad = searchData.getPage() + 1;
        if (null != searchData.getPages()) {
            if (pageToLoad > searchData.getPages()) {
                return;
            }
        }

        // Stops growing the list once it holds the most news a list may hold.
        if (ControlConfig.MAX_NUMBER_OF_NEWS_IN_LIST <= newsList.getListNews().size()) {
            return;
        }

        final Bundle params = new Bundle();
        params.putInt("page", pageToLoad);
        params.putString("query", query);

        final LoaderManager loaderManager = LoaderManager.getInstance(this);
        // restartLoader with id 0 drops any earlier load of that id, and forceLoad starts the new
        // one at once; the result arrives in onLoadFinished.
        loaderManager.restartLoader(0, params, this).forceLoad();

        // Hidden again in onLoadFinished.
        ControlGridProgress.showProgress(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.app, menu);

        ControlConfigureSearch.configureSearch(menu, this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        return (R.id.action_settings == id) || super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<NewsList> onCreateLoader(final int id, final Bundle params) {
        return new LoaderNews(this, params, forceUsNews);
    }

    @Override
    public void onLoadFinished(Loader<NewsList> loader, final NewsList newList) {
        ControlGridProgress.hideProgress(this);
        // The new page is appended to the adapter's list, and notifyDataSetChanged makes the pager
        // pick up the extra items.
        newsPagerAdapter.add(newList);
        newsPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<NewsList> loader) {
    }
}
