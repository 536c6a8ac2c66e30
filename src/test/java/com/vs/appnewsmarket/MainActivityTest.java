/*
 * Checks the main screen: its seven tabs and the launch counter it stores, its menu actions, and
 * how the news list on tab 0 behaves across a recreation and when the catalog or the network is
 * off. Each test builds its own activity. AppHost.catalogReachable switches whether loads succeed,
 * so a test can force a failed load before a recreation or a reload.
 */
package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.vs.appmarket.entity.News;
import com.vs.appnewsmarket.common.FragmentInfiniteList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends HostedTest {

    @Test
    public void startShowsOneTabPerSectionAndCountsTheLaunch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i));
        }
        assertEquals(List.of("News", "Apps", "New apps", "Games", "New games", "Categories", "Devices"), titles);
        // One setup counts as one launch, stored in the "apprater" preferences under
        // "launch_count". The default of 0 would show that no launch was counted.
        assertEquals(1, activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).getLong("launch_count", 0));
    }

    @Test
    public void privacyOpensThePrivacyPageAndSettingsDoesNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings item is reported as handled yet starts no activity. The privacy item starts
        // an ACTION_VIEW intent for the privacy page address.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.linkPrivacy));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.apps.example/privacy/privacy-com.vs.appmarket.kenya.html", intent.getDataString());
    }

    @Test
    public void recreationRestoresTheListWithoutLoading() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // The list must hold 12 news items before the catalog is cut off.
        AppHost.waitFor(() -> AppHost.list(AppHost.page(pager, 0), R.id.GridViewNewsList) != null
                && AppHost.list(AppHost.page(pager, 0), R.id.GridViewNewsList).getCount() == 12);
        // With the catalog unreachable, any new load would fail. So 12 items and scroll page 2
        // after the recreation can only come from state saved by the old instance.
        AppHost.catalogReachable(false);
        controller.recreate();
        ViewPager recreated = controller.get().findViewById(R.id.pager);
        AdapterView<?> news = AppHost.list(AppHost.page(recreated, 0), R.id.GridViewNewsList);
        assertEquals(12, news.getCount());
        assertEquals(2, ((FragmentInfiniteList<?>) AppHost.page(recreated, 0)).getInfiniteScrollListener().getCurrentPage());
    }

    @Test
    public void aListMissedBeforeARecreationLoadsAfterIt() throws Exception {
        // The first load fails while the catalog is down, and finish settles it. Once the catalog
        // is back, the recreated activity loads the news again, and its first item is the first
        // news title.
        AppHost.catalogReachable(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.finish();
        AppHost.catalogReachable(true);
        controller.recreate();
        AdapterView<?> news = AppHost.loaded(AppHost.page(controller.get().findViewById(R.id.pager), 0), R.id.GridViewNewsList);
        assertEquals("Nairobi hub opens coding school", ((News) news.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void offlineLoadShowsReloadAndReloadLoadsAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network together with an unreachable catalog makes the first load fail,
        // which shows the reload panel on tab 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppHost.catalogReachable(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        View reload = AppHost.page(pager, 0).getView().findViewById(R.id.LinearLayoutAppsReload);
        AppHost.waitFor(() -> reload.getVisibility() == View.VISIBLE);

        AppHost.catalogReachable(true);
        // The click hides the reload panel at once, before any data arrives, and the grid then
        // fills, as AppHost.loaded checks.
        AppHost.page(pager, 0).getView().findViewById(R.id.ButtonReload).performClick();
        assertEquals(View.GONE, reload.getVisibility());
        AppHost.loaded(AppHost.page(pager, 0), R.id.GridViewNewsList);
    }
}
