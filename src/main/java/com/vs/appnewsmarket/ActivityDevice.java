/*
 * Shows a swipeable pager of device entries and loads more of them at the end of the list. When
 * extras are present, onCreate parses the JSON list from the data extra, or from the ParamDevices
 * preference when that extra is empty. It then opens the pager at the index extra and keeps the
 * query. Reaching the last entry sends the query and the next page number to a device loader, and
 * onLoadFinished appends its result to DevicePagerAdapter. Without extras no adapter is created.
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
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vs.appmarket.entity.PhoneSummaryList;
import com.vs.appnewsmarket.util.ControlConfigureSearch;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.data.util.ControlGson;
import com.vs.data.util.LoaderDevices;

public class ActivityDevice extends AppCompatActivity implements
		LoaderManager.LoaderCallbacks<PhoneSummaryList> {

	private DevicePagerAdapter devicePagerAdapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.initFullScreen(this);
		ControlLibsAndAds.initAdsAll(this);
		setContentView(R.layout.activity_device_item);
		ActionBar actionBar = getSupportActionBar();
		String appName = getResources().getString(R.string.app_name);
		if (actionBar != null) {
			actionBar.setTitle(appName);
		}
		try {
			ImageLoader.getInstance().stop();
		} catch (RuntimeException ex) {
			ControlLibsAndAds.logException(ex);
		}

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			SharedPreferences prefs = getSharedPreferences("ParamsPREFERENCES",
					Context.MODE_PRIVATE);
			String listJson = extras.getString("data");
			if (listJson == null || listJson.isEmpty()) {
				listJson = prefs.getString("ParamDevices", null);
			}
			int index = extras.getInt("index");
			query = extras.getString("query");
			PhoneSummaryList phoneSummaryList = ControlGson.loadPhoneSummaryList(listJson);
			ViewPager viewPager = findViewById(R.id.pager);
			FragmentManager fm = getSupportFragmentManager();
			devicePagerAdapter = new DevicePagerAdapter(fm,
					phoneSummaryList);
			viewPager.setAdapter(devicePagerAdapter);

			// Keeps two pages alive on each side of the current one.
			viewPager.setOffscreenPageLimit(2);

			// getInt gives 0 when index is absent, so the pager then stays on the first entry.
			if (index >= 0) {
				viewPager.setCurrentItem(index);
			}

			// Opening on the last entry fires no page change, so the check runs once here. A
			// one-entry list opened at 0 requests the next page straight away.
			int position = viewPager.getCurrentItem();
			loadMoreDevices(position);

			ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					loadMoreDevices(position);
				}

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			};
			viewPager.addOnPageChangeListener(listener);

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
	 * Search text from the launch extras, sent with every next-page request; it is null when
	 * absent.
	 */
	private String query;

	private void loadMoreDevices() {
		// Asks for the page after the last one loaded, so page 2 gives 3. restartLoader replaces
		// any earlier loader with id 0, and forceLoad starts the new one.
		int page = devicePagerAdapter.getPhoneSummaryList().getSearchData()
				.getPage() + 1;
		Bundle b = new Bundle();
		b.putInt("page", page);
		b.putString("query", query);

		LoaderManager.getInstance(this).restartLoader(0, b, this)
				.forceLoad();

		// show the progress
		ControlGridProgress.showProgress(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		ControlConfigureSearch.configureSearch(menu, this);
		return true;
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


	@Override
	public Loader<PhoneSummaryList> onCreateLoader(int id,
			Bundle args) {

		return new LoaderDevices(this, args);
	}

	@Override
	public void onLoadFinished(Loader<PhoneSummaryList> loader,
							   PhoneSummaryList data) {
		// notifyDataSetChanged lets the pager see the appended entries.
		ControlGridProgress.hideProgress(this);
		devicePagerAdapter.add(data);
		devicePagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLoaderReset(Loader<PhoneSummaryList> loader) {
		// The progress is also hidden when the loader is reset, so it does not stay on screen.
		ControlGridProgress.hideProgress(this);
	}

	/**
	 * Only the last position triggers a request: with 5 entries, position 4 does.
	 */
	private void loadMoreDevices(int position) {
		if (position == devicePagerAdapter.getCount() - 1) {
			loadMoreDevices();
		}
	}
}
