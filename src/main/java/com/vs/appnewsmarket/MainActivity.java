/*
 * Hosts the app's main screen: a swipeable pager with one page per section from ControlSections,
 * tied to a tab strip, plus an options menu with search, settings and a privacy link. onCreate
 * sets up the window, action bar, image loader and pager, while onStart shows the action bar and
 * starts ads each time the activity becomes visible. The static useFullScreen switch is shared by
 * initFullScreen and initActionBar, which other activities can also call. The inner adapter and
 * newInstance both index the same section list, so page positions, titles and fragments stay in
 * line only while that list keeps its order.
 */
package com.vs.appnewsmarket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.vs.appnewsmarket.sections.Section;
import com.vs.appnewsmarket.util.ControlConfigureSearch;
import com.vs.appnewsmarket.util.ControlImageLoad;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.appnewsmarket.util.ControlSections;
import com.vs.data.util.ControlCrawlerCheck;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Read by initFullScreen and initActionBar. When true, the window gets the full-screen flag
     * and the action bar is not shown by initActionBar.
     */
    public static boolean useFullScreen = false;

	/**
	 * Failures while showing the bar are logged rather than thrown, so screen start-up carries on.
	 */
	public static void initActionBar(AppCompatActivity appCompatActivity) {
		try {
			if (!useFullScreen) {
				ActionBar ab = appCompatActivity.getSupportActionBar();
				if (ab != null) {
					ab.show();
				}
			}
		} catch (RuntimeException e) {
			ControlLibsAndAds.logException(e);
		}
	}

	/**
	 * Only takes effect when useFullScreen is set. Window flags must be applied before content is
	 * set, which is why onCreate calls this ahead of setContentView.
	 */
	public static void initFullScreen(Activity activity) {
		if (!useFullScreen) {
			return;
		}
		initFullScreenReal(activity);
	}

	private static void initFullScreenReal(Activity activity) {
		Window window = activity.getWindow();
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		window.setFlags(flags, flags);
	}

	/**
	 * Inner class, so getPageTitle can use the enclosing activity while the other methods use the
	 * stored reference. The superclass keeps fragment state for pages that leave memory, and
	 * behavior 0 selects the legacy user-visible-hint mode.
	 */
	class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private final MainActivity mainActivity;

		SectionsPagerAdapter(FragmentManager fragmentManager, MainActivity mainActivityParam) {
			super(fragmentManager, 0);
			mainActivity = mainActivityParam;
		}

		@Override
		public Fragment getItem(int position) {
			return MainActivity.newInstance(position, mainActivity);
		}

		@Override
		public int getCount() {
			// The section list is read again on every call, so the page count follows whatever
			// ControlSections returns at that moment.
			return ControlSections.getListSections(mainActivity).size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Section section = ControlSections.getListSections(mainActivity).get(position);
			return section.getTitle(MainActivity.this);
		}
	}

	/**
	 * Builds the page at the given position and passes it the position and the section itself. The
	 * section goes in as a Serializable, so it must stay serializable for the fragment state to be
	 * saved.
	 */
	private static Fragment newInstance(int position, Activity activity) {
		List<Section> listSections = ControlSections.getListSections(activity);
		Section section = listSections.get(position);
		Fragment fragment = section.createFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("sectionnumber", position);
		arguments.putSerializable("section", section);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		isFinishing();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window flags set afterwards may not affect the
		// content already laid out.
		initFullScreen(this);
		ControlCrawlerCheck.isCrawler();
		setContentView(R.layout.activity_main);
		ControlLibsAndAds.initMainActivity(this);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			Resources resources = getResources();
			String appName = resources.getString(R.string.app_name);
			supportActionBar.setTitle(appName);
			supportActionBar.setIcon(R.drawable.ic_launcher);
			// Shows the icon and title without the up arrow.
			int displayOptions = ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE;
			supportActionBar.setDisplayOptions(displayOptions);
		}
		// The image loader is set up before the pager, so pages created by the adapter can load
		// images straight away.
		ControlImageLoad.initImageLoader(this);
		SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), this);
		ViewPager viewPager = findViewById(R.id.pager);
		viewPager.setTag("VPMain");
		viewPager.setAdapter(sectionsPagerAdapter);
		// Keeps one page on each side of the current one alive, so neighbouring sections are ready
		// when the user swipes.
		viewPager.setOffscreenPageLimit(1);

		PagerSlidingTabStrip pagerSlidingTabStrip = this
				.findViewById(R.id.PagerSlidingTabStripId);
		// Binds the tabs to the pager after the adapter is set, because the strip reads its page
		// titles from that adapter.
		pagerSlidingTabStrip.setViewPager(viewPager);
	}

	@Override
	protected void onStart() {
		super.onStart();
		initActionBar(this);
		// Runs on every start, not only the first, so ads are set up again each time the screen
		// returns to the foreground.
		ControlLibsAndAds.initAds(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.main, menu);
		ControlConfigureSearch.configureSearch(menu, this);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		boolean handled = false;
		// The settings item is marked as handled but opens nothing.
		if (itemId == R.id.action_settings) {
			handled = true;
		} else if (itemId == R.id.linkPrivacy) {
			String privacyBase = "http://www.apps.example/privacy/";
			Context applicationContext = getApplicationContext();
			String packageName = applicationContext.getPackageName();
			// The page name is built from the package, e.g. "com.vs.appnewsmarket" gives
			// "privacy-com.vs.appnewsmarket.html" under the base address.
			String privacyLink = privacyBase + "privacy-" + packageName + ".html";
			Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse(privacyLink));
			startActivity(i);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	/**
	 * Gives other code direct access to the framework back handling, bypassing the override above.
	 */
	public void onBackPressedSuper() {
		super.onBackPressed();
	}

}
