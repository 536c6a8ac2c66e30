/*
 * Shows a swipeable pager of application entries and loads more of them as the user reaches the
 * end. onCreate reads a JSON list, a start index and the search filters from getAppParams, and
 * falls back to a JSON list stored in shared preferences. The parsed list goes to AppPagerAdapter.
 * When the last entry is reached, at start or on a page change, the filters and the next page
 * number go to a loader, and onLoadFinished appends its result to the adapter. Each selected entry
 * also becomes the share text for the menu's share provider once the menu exists.
 */
package com.vs.appnewsmarket;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vs.appmarket.entity.ApplicationSummary;
import com.vs.appmarket.entity.ApplicationSummaryList;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.common.ControlConfig;
import com.vs.appnewsmarket.util.ControlConfigureSearch;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.data.util.ControlGson;
import com.vs.data.util.LoaderApplicationsSummary;

public class ActivityApp extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks<ApplicationSummaryList> {

	private AppPagerAdapter appPagerAdapter;
	private ViewPager mViewPager;
	private ApplicationSummaryList applicationSummaryList;
	
	private static final String HTTP_PLAY_GOOGLE_COM_STORE_APPS_DETAILS_ID = "http://play.google.com/store/apps/details?id=";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.initFullScreen(this);
		ControlLibsAndAds.initAdsAll(this);
		setContentView(R.layout.activity_app_item);
		ActionBar actionBar = getSupportActionBar();
		String appName = getResources().getString(R.string.app_name);
		if (actionBar != null) {
			actionBar.setTitle(appName);
		}

		// getAppParams can be overridden, so a subclass can supply its own bundle. The JSON under
		// data is used first, and the ParamApps preference is read only when it is missing or
		// empty.
		Bundle params = getAppParams();
		SharedPreferences prefs = getSharedPreferences(
				"ParamsPREFERENCES", Context.MODE_PRIVATE);
		
		String listJson = params.getString("data");
		if(listJson == null || listJson.isEmpty()) {
			listJson = prefs.getString("ParamApps", null);
		}
		// The filters are kept in fields because loadMoreApps sends them again with every
		// next-page request. getInt gives 0 when index is absent.
		int index = params.getInt("index");
		category = params.getString("category");
		query = params.getString("query");
		appsOnly = params.getBoolean("appsonly", false);
		gamesOnly = params.getBoolean("gamesonly", false);
		newOnly = params.getString("new");
		
		applicationSummaryList = ControlGson.loadApplicationSummaryList(listJson);
		
		// A runtime failure while stopping the image loader is only logged, so the screen is still
		// built.
		try {
			ImageLoader.getInstance().stop();
		} catch (RuntimeException ex) {
			ControlLibsAndAds.logException(ex);
		}
		mViewPager = findViewById(R.id.pager);
		FragmentManager fm = getSupportFragmentManager();
		appPagerAdapter = new AppPagerAdapter(
				fm, applicationSummaryList);
		mViewPager.setAdapter(appPagerAdapter);

		mViewPager.setOffscreenPageLimit(2);
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				loadMoreApps(position);
				setForShare(applicationSummaryList, position);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {}
			
		};
		mViewPager.addOnPageChangeListener(pageChangeListener);
		// Index 0 is already the pager's starting item, so only a positive index moves it.
		if (index > 0) {
			mViewPager.setCurrentItem(index);
		}

		// The check runs once here because opening on the last entry fires no page change. With 20
		// entries opened at index 19, the next page is requested at once.
		int position = mViewPager.getCurrentItem();
		loadMoreApps(position);
		// The share target is the entry the pager opened at; it changes on each page selection.
		setForShare(applicationSummaryList, position);

		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onStart() {
		super.onStart();
		MainActivity.initActionBar(this);
	}
	
	/**
	 * A subclass sets this so that loadMoreApps requests no further pages.
	 */
	boolean singleAppMode;

	Bundle getAppParams() {
		return getIntent().getExtras();
	}

	private String category, query, newOnly;
	private boolean appsOnly, gamesOnly;

	/**
	 * Requests the page after the current one unless single-app mode is on, the known page count
	 * is passed, or the most entries a list may hold are already held.
	 */
	private void loadMoreApps() {
		if(singleAppMode ==  true) {
			return;
		}
		ApplicationSummaryList asl = appPagerAdapter
				.getApplicationSummaryList();
		SearchData searchData = asl.getSearchData();
		// The next page is one past the last one loaded. With page 3 of 3 this gives 4, which is
		// over the count, so nothing is requested. A null page count skips this check.
		Integer page = searchData.getPage() + 1;
		
		if(searchData.getPages() != null) {
			int numberOfPage = searchData.getPages();
			if(page > numberOfPage) {
				return;
			}
		}
		
		// Requests stop once the adapter's list holds ControlConfig.MAX_NUMBER_OF_APPS_IN_LIST
		// entries or more.
		if(ControlConfig.MAX_NUMBER_OF_APPS_IN_LIST <= asl.getListApplicationSummary().size()) {
			return;
		}
		
		// request the next page of applications
		Bundle b = new Bundle();
		b.putInt("page", page);
		b.putString("category", category);
		b.putString("query", query);
		b.putString("new", newOnly);
		b.putBoolean("appsonly", appsOnly);
		b.putBoolean("gamesonly", gamesOnly);
		// restartLoader drops any earlier loader with id 0 and builds a new one through
		// onCreateLoader with this bundle, and forceLoad starts it now. onLoadFinished hides the
		// progress shown below.
		LoaderManager.getInstance(this)
				.restartLoader(0, b, this).forceLoad();
		
		// show the progress
		ControlGridProgress.showProgress(this);
	}
	
	/**
	 * Stays null until onCreateOptionsMenu runs, and until then setShareIntent ignores intents.
	 */
	private ShareActionProvider mShareActionProvider;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app, menu);
		ControlConfigureSearch.configureSearch(menu, this);
		commonShare(menu);
		return true;
	}
	
	private void commonShare(Menu menu) {
		
		MenuItem item = menu
				.findItem(R.id.menu_item_share);
		
		// Fetch and store ShareActionProvider
		mShareActionProvider = (ShareActionProvider) MenuItemCompat
				.getActionProvider(item);
		// The menu may be built after page changes, so the share intent for the entry on screen
		// is set again once the provider exists.
		setForShare(applicationSummaryList, mViewPager.getCurrentItem());
	}

	private void setShareIntent(Intent shareIntent) {
		if (mShareActionProvider != null) {
			mShareActionProvider.setShareIntent(shareIntent);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int itemId = item.getItemId();
		if (itemId == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** {@inheritDoc} */
	@Override
	public Loader<ApplicationSummaryList> onCreateLoader(int id,
			Bundle args) {
		return new LoaderApplicationsSummary(this, args);
	}

	/** {@inheritDoc} */
	@Override
	public void onLoadFinished(
			Loader<ApplicationSummaryList> loader, ApplicationSummaryList data) {
		// The new page is passed to the adapter's add. notifyDataSetChanged makes the pager read
		// the new count, so swiping can go past the old end.
		ControlGridProgress.hideProgress(this);
		appPagerAdapter.add(data);
		appPagerAdapter.notifyDataSetChanged();
	}

	/** {@inheritDoc} */
	@Override
	public void onLoaderReset(
			Loader<ApplicationSummaryList> loader) {
	}

	/**
	 * Only the last position triggers a request: with 10 pages, position 9 does and position 8
	 * does not.
	 */
	private void loadMoreApps(int position) {
		if (position == appPagerAdapter.getCount() - 1) {
			loadMoreApps();
		}
	}

	/**
	 * The subject is the install_app text plus the title. The body holds the try_this_app text,
	 * the title and the store details address for the entry's package, then the shared_via_app
	 * text, the app name and the same address for this app's own package.
	 */
	private Intent createShareIntent(ApplicationSummary applicationSummary) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String packageName = getApplicationContext().getPackageName();
		String title = applicationSummary.getTitle();
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.install_app) + " " + title);
		String contentId = applicationSummary.getPackageName();
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				getString(R.string.try_this_app) + " " + title + "\n\n" + HTTP_PLAY_GOOGLE_COM_STORE_APPS_DETAILS_ID
						+ contentId + "\n\n" + getString(R.string.shared_via_app)
						+ " " + getString(R.string.app_name) + "\n\n" + HTTP_PLAY_GOOGLE_COM_STORE_APPS_DETAILS_ID
						+ packageName);
		return shareIntent;
	}

	/**
	 * A position outside the list, or any other runtime failure, is only logged, and the provider
	 * keeps its earlier share intent.
	 */
	private void setForShare(ApplicationSummaryList asl, int position) {
		try {
			Intent shareIntent = createShareIntent(asl
					.getListApplicationSummary().get(position));
			// set the share intent for the action provider
			setShareIntent(shareIntent);
		} catch (RuntimeException e) {
			ControlLibsAndAds.logException(e);
		}
	}
}
