/*
 * Drives the product tabs of the main screen: indexes 1 to 4 are the app and game lists and 5 is
 * the categories. setUp builds a fresh MainActivity for each test and keeps its controller so a
 * test can recreate it. titlesOfTab switches tab, waits for the grid to reach a given size and
 * reads the item titles. JUnit runs HostedTest's @Before ahead of setUp, so the host is up before
 * the activity is built.
 */
package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vs.appmarket.entity.ApplicationSummary;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class AppListsTest extends HostedTest {

    /**
     * Kept so the recreation test can rebuild the activity in place.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
    }

    /** Opens a tab and waits until its list holds the expected number of items. */
    private List<String> titlesOfTab(int tab, int expected) throws Exception {
        // The wait needs the exact count rather than just a non-empty list, so a partly paged list
        // cannot end it early. With an expected count of 14, it waits until all 14 items are in.
        pager.setCurrentItem(tab);
        Fragment fragment = AppHost.page(pager, tab);
        AppHost.waitFor(() -> AppHost.list(fragment, R.id.GridViewAppsList) != null
                && AppHost.list(fragment, R.id.GridViewAppsList).getCount() == expected);
        AdapterView<?> grid = AppHost.list(fragment, R.id.GridViewAppsList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            // Every item on these tabs is cast to ApplicationSummary; any other item type fails
            // with ClassCastException.
            titles.add(((ApplicationSummary) grid.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void listsPageInTheirAppsAndGamesUpToTheLastPage() throws Exception {
        // Tab 1 ends with 14 items and tab 3 with 12, while tabs 2 and 4 hold 4 each. The checks
        // name the first and last title of each full list.
        List<String> apps = titlesOfTab(1, 14);
        assertEquals("Pocket Notes", apps.get(0));
        assertEquals("Sun Hours", apps.get(13));
        assertEquals(List.of("File Tidy", "Chat Lane", "Word Garden", "Coin Ledger"), titlesOfTab(2, 4));
        List<String> games = titlesOfTab(3, 12);
        assertEquals("Block Drop", games.get(0));
        assertEquals("Cake Shop", games.get(11));
        assertEquals(List.of("Block Drop", "Gem Grid", "Drift Peak", "Comet Catch"), titlesOfTab(4, 4));
        // After the pause the games tab must still hold 12 items, so no page past the last one was
        // appended.
        Thread.sleep(300);
        assertEquals(12, AppHost.list(AppHost.page(pager, 3), R.id.GridViewAppsList).getCount());
    }

    @Test
    public void categoriesAreSortedByCountAndOpenTheirApps() throws Exception {
        pager.setCurrentItem(5);
        AdapterView<?> grid = AppHost.loaded(AppHost.page(pager, 5), R.id.GridViewAppsCategoriesList);
        assertEquals(9, grid.getCount());
        TextView title = grid.getChildAt(0).findViewById(R.id.TextViewIdAppCategoryItemTitle);
        TextView count = grid.getChildAt(0).findViewById(R.id.TextViewIdAppCategoryItemCount);
        assertEquals("Tools", title.getText().toString());
        // The count is shown with two leading spaces inside parentheses, so five apps read "
        // (5)".
        assertEquals("  (5)", count.getText().toString());

        // The tap passes the category key in upper case as the "data" extra, while the opened
        // screen is titled with the display name. Its list then holds the five apps counted on the
        // tile.
        Intent intent = AppHost.tap(activity, grid, 0);
        assertEquals("TOOLS", intent.getStringExtra("data"));
        ActivityAppsForCategory category = Robolectric.buildActivity(ActivityAppsForCategory.class, intent).setup().get();
        assertEquals("Tools", category.getSupportActionBar().getTitle());
        Fragment list = category.getSupportFragmentManager().getFragments().get(0);
        AppHost.waitFor(() -> AppHost.list(list, R.id.GridViewAppsList).getCount() == 5);
        assertTrue(((ApplicationSummary) AppHost.list(list, R.id.GridViewAppsList).getItemAtPosition(4)).getTitle()
                .equals("Unit Switch"));
    }

    @Test
    public void categoriesMissedBeforeARecreationLoadAfterItAndAReloadKeepsOneOfEach() throws Exception {
        // The categories tab is first shown while the catalog cannot be reached. AppHost.finish
        // settles that failed load before the catalog comes back and the activity is recreated.
        AppHost.catalogReachable(false);
        pager.setCurrentItem(5);
        AppHost.finish();
        AppHost.catalogReachable(true);
        controller.recreate();
        Fragment categories = AppHost.page(controller.get().findViewById(R.id.pager), 5);
        AdapterView<?> grid = AppHost.loaded(categories, R.id.GridViewAppsCategoriesList);
        assertEquals(9, grid.getCount());
        // Reloading an already filled grid must leave the count at 9: the reloaded categories take
        // the place of the old rows rather than being added after them.
        categories.getView().findViewById(R.id.ButtonReload).performClick();
        AppHost.finish();
        assertEquals(9, grid.getCount());
    }
}
