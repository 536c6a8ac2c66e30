/*
 * Runs a search for "road" through an ACTION_SEARCH intent and checks the results screen. The
 * screen has six tabs, each filtered by the query, and a tab with no match shows a no-results
 * panel. A new query can be delivered to the running activity, and Up finishes it. setUp builds
 * the activity and keeps its controller so newIntent can be sent.
 */
package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.vs.appmarket.entity.ApplicationSummary;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class SearchTest extends HostedTest {

    private ActivityController<ActivitySearchResults> controller;
    private ActivitySearchResults activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "road");
        controller = Robolectric.buildActivity(ActivitySearchResults.class, search).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
    }

    @Test
    public void resultsHaveATabPerSearchableSectionFilteredByTheQuery() throws Exception {
        // The results screen has six tabs, against seven on the main screen, with Games at index
        // 3.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("Games", pager.getAdapter().getPageTitle(3));
        pager.setCurrentItem(3);
        AdapterView<?> games = AppHost.loaded(AppHost.page(pager, 3), R.id.GridViewAppsList);
        assertEquals(1, games.getCount());
        assertEquals("Road Rush", ((ApplicationSummary) games.getItemAtPosition(0)).getTitle());
        // Tab 2 has no match for the query, so its no-results panel appears once its load settles.
        View noResults = AppHost.page(pager, 2).getView().findViewById(R.id.LinearLayoutAppsNoResults);
        AppHost.waitFor(() -> noResults.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewSearchShowsItsOwnResults() throws Exception {
        // newIntent reaches the same activity, and tab 1 then shows an app matching the new query.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "notes"));
        AdapterView<?> apps = AppHost.loaded(AppHost.page(activity.findViewById(R.id.pager), 1), R.id.GridViewAppsList);
        assertEquals("Pocket Notes", ((ApplicationSummary) apps.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void upLeavesTheResults() {
        // Up is reported as handled and finishes the activity rather than starting another.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
