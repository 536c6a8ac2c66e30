/*
 * Shows search results as one tab per search section. Each delivered intent, at creation or later,
 * rebuilds the layout, reads the search text from an ACTION_SEARCH intent and gives the query to a
 * new pager adapter. For each section from ControlSections, the adapter builds that section's
 * fragment with its number, the section itself and the query as arguments. A tab strip shows the
 * section titles above the pager.
 */
package com.vs.appnewsmarket;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.vs.appnewsmarket.sections.Section;
import com.vs.appnewsmarket.util.ControlConfigureSearch;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.appnewsmarket.util.ControlSections;

public class ActivitySearchResults extends AppCompatActivity {

    /**
     * Starts empty; an intent that is not a search keeps the last query, so a first intent of that
     * kind searches with "".
     */
    private String query = "";

    /**
     * sectionNumber indexes the list from ControlSections.getListSectionsForSearch, so it must be
     * below that list's size.
     */
    private static Fragment newInstance(final int sectionNumber, final String search, final Activity activity) {
        final Section section = ControlSections.getListSectionsForSearch(activity).get(sectionNumber);
        Fragment fragment = section.createFragment();
        Bundle args = new Bundle();
        args.putInt("sectionnumber", sectionNumber);
        args.putSerializable("section", section);
        args.putString("query", search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.initFullScreen(this);
        // Takes the same path as later intents, so the first search and later ones set up the
        // screen in the same way.
        onNewIntent(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();

        MainActivity.initActionBar(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // Resetting the content view drops the old pager and tabs, so a new search starts from
        // fresh views.
        setContentView(R.layout.activity_main);

        ControlLibsAndAds.initAdsAll(this);

        // Reads the intent delivered, so a later search replaces the query.
        handleIntent(intent);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(fragmentManager, query, this);

        final ViewPager viewPager = findViewById(R.id.pager);

        viewPager.setAdapter(sectionsPagerAdapter);

        // Keeps up to ten tabs on each side alive, so switching tabs does not rebuild their
        // fragments.
        viewPager.setOffscreenPageLimit(10);


        PagerSlidingTabStrip pagerSlidingTabStrip = findViewById(R.id.PagerSlidingTabStripId);
        pagerSlidingTabStrip.setViewPager(viewPager);

        final ActionBar actionBar = getSupportActionBar();
        final String appName = getResources().getString(R.string.app_name);
        if (null != actionBar) {
            actionBar.setTitle(appName);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void handleIntent(Intent intent) {
        // For a search intent, the action bar title shows the query.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            final ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setTitle(query);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        ControlConfigureSearch.configureSearch(menu, this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        if (R.id.action_settings == id) {
            return true;
        }

        // The up arrow acts like back.
        if (android.R.id.home == id) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so page titles can be resolved with the activity as context.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        private final String search;
        private final Activity activity;

        SectionsPagerAdapter(final FragmentManager fm, final String search, final Activity activity) {
            super(fm, 0);

            this.search = search;
            this.activity = activity;
        }

        @Override
        public Fragment getItem(final int position) {
            return newInstance(position, search, activity);
        }

        @Override
        public int getCount() {
            // Count and titles are read from ControlSections on every call, so they follow
            // whatever list it returns at that moment.
            return ControlSections.getListSectionsForSearch(activity).size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ControlSections.getListSectionsForSearch(activity).get(position).getTitle(ActivitySearchResults.this);
        }
    }
}
