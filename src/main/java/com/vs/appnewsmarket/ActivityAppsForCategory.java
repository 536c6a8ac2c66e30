/*
 * Lists all applications of one category inside a fragment. The category id arrives as the data
 * extra and its label becomes the action bar title. FragmentAppsAllForCategory receives the id
 * together with the all-apps section number and section.
 */
package com.vs.appnewsmarket;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vs.appnewsmarket.fragments.FragmentAppsAllForCategory;
import com.vs.appnewsmarket.util.ControlAppData;
import com.vs.appnewsmarket.util.ControlConfigureSearch;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.appnewsmarket.util.ControlSections;

public class ActivityAppsForCategory extends AppCompatActivity {

	/**
	 * A fixed id for the frame that holds the fragment, so a fragment restored after recreation
	 * finds its container again.
	 */
	private static final int CONTENT_VIEW_ID = 10101010;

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

		String categoryId = null;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			categoryId = extras.getString("data");
		}
		try {
			ImageLoader.getInstance().stop();
		} catch (RuntimeException ex) {
			ControlLibsAndAds.logException(ex);
		}
		
		// This frame replaces the layout set above as the whole content view. The action bar
		// fetched earlier is still used for the title.
		FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setId(CONTENT_VIEW_ID);
		setContentView(frameLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		String category = ControlAppData
				.getCategoryLabel(categoryId, this);
		if (actionBar != null) {
			actionBar.setTitle(category);
		}
		// The fragment is added only on first creation. After recreation the fragment manager
		// restores the earlier one, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			Fragment newFragment = new FragmentAppsAllForCategory();
			Bundle args = new Bundle();
			args.putInt("sectionnumber", ControlSections.getSectionIdAppsAll(this));
			args.putSerializable("section", ControlSections.getSectionAppsAll(this));
			args.putString("category", categoryId);
			newFragment.setArguments(args);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			transaction.add(CONTENT_VIEW_ID, newFragment).commit();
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
}
