package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.vs.appmarket.entity.ApplicationSummary;
import com.vs.appmarket.entity.ApplicationSummaryList;
import com.vs.appmarket.entity.SearchData;
import com.vs.data.util.ControlGson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppDetailsTest extends HostedTest {

    /** Taps an app of the Apps tab, as a user would, and returns the intent it starts. */
    private static Intent tapApp(int position) throws Exception {
        // setup() takes the activity through create, start and resume, so its pager and fragments
        // exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Page 1 holds the Apps grid. loaded then waits until the grid has items, so the tap lands
        // on a real row.
        pager.setCurrentItem(1);
        return AppHost.tap(main, AppHost.loaded(AppHost.page(pager, 1), R.id.GridViewAppsList), position);
    }

    /** The intent the share menu holds, read from the share provider's model. */
    private static Intent shareIntent(Context context) throws Exception {
        // The share model is not public API, so reflection reaches its static get and its
        // getIntent. The share menu keeps its intent under the history file name
        // share_history.xml.
        Class<?> model = Class.forName("androidx.appcompat.widget.ActivityChooserModel");
        Method get = model.getDeclaredMethod("get", Context.class, String.class);
        get.setAccessible(true);
        Method getIntent = model.getDeclaredMethod("getIntent");
        getIntent.setAccessible(true);
        // get is static, so it is invoked with a null receiver.
        return (Intent) getIntent.invoke(get.invoke(null, context, "share_history.xml"));
    }

    @Test
    public void detailsShowEveryFieldAndInstallOpensTheStore() throws Exception {
        ActivityApp activity = Robolectric.buildActivity(ActivityApp.class, tapApp(2)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The detail pager opens at the tapped row, so tapping position 2 makes page 2 current.
        assertEquals(2, pager.getCurrentItem());
        View view = AppHost.shown(pager, 2, R.id.LinearLayoutAppItem);
        assertEquals("File Tidy", AppHost.text(view, R.id.TextViewIdAppItemTitle));
        assertEquals("Studio D", AppHost.text(view, R.id.TextViewIdAppItemDeveloper));
        assertEquals("3.3", AppHost.text(view, R.id.TextViewIdAppItemRating));
        assertEquals("66%", AppHost.text(view, R.id.TextViewIdAppItemRatingMod));
        assertEquals("1M", AppHost.text(view, R.id.TextViewIdAppItemDownloads));
        assertEquals("367", AppHost.text(view, R.id.TextViewIdAppItemVotes));
        assertEquals("6.3 MB", AppHost.text(view, R.id.TextViewIdAppItemSize));
        assertEquals("1.3.0", AppHost.text(view, R.id.TextViewIdAppItemVersion));
        assertTrue(((ExpandableTextView) view.findViewById(R.id.TextViewDescr)).getText().toString().contains("File Tidy is a small tools app."));
        assertTrue(((ExpandableTextView) view.findViewById(R.id.TextViewDescrNew)).getText().toString().contains("Version 1.3.0: faster start."));
        // Screenshot slots follow the app's screenshots: here the third slot shows and the fourth
        // is hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ImageViewIdAppItemScreen3).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ImageViewIdAppItemScreen4).getVisibility());
        assertEquals(2, ((LinearLayout) view.findViewById(R.id.LinearLayoutAppItemReviews)).getChildCount());
        LinearLayout details = view.findViewById(R.id.LinearLayoutAppItemDetails);
        // Six detail rows. Row index 2 is the category, and its label keeps the trailing colon and
        // space.
        assertEquals(6, details.getChildCount());
        assertEquals("Category: ", AppHost.text(details.getChildAt(2), R.id.TextViewIdAppItemDetailsLabel));
        assertEquals("Tools", AppHost.text(details.getChildAt(2), R.id.TextViewIdAppItemDetailsText));

        assertEquals("Install", AppHost.text(view, R.id.ButtonIdAppItemInstallOrOpen));
        view.findViewById(R.id.ButtonIdAppItemInstallOrOpen).performClick();
        // getNextStartedActivity returns the next started intent and removes it. Install opens the
        // store page for the app's package.
        assertEquals(Uri.parse("market://details?id=com.example.filetidy"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void pageStateComesBackThroughAParcel() throws Exception {
        // Both builds use the same intent, so the restored activity gets the same extras and
        // differs only in its saved state.
        Intent intent = tapApp(2);
        ActivityController<ActivityApp> controller = Robolectric.buildActivity(ActivityApp.class, intent).setup();
        AppHost.shown(controller.get().findViewById(R.id.pager), 2, R.id.LinearLayoutAppItem);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // Writing the Bundle into a Parcel and reading it back makes every saved value really be
        // parcelled, as when the process is killed. setDataPosition(0) rewinds the parcel before
        // reading.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        ActivityApp restored = Robolectric.buildActivity(ActivityApp.class, intent)
                .setup(parcel.readBundle(ActivityApp.class.getClassLoader())).get();
        View view = AppHost.shown(restored.findViewById(R.id.pager), 2, R.id.LinearLayoutAppItem);
        assertEquals("File Tidy", AppHost.text(view, R.id.TextViewIdAppItemTitle));
    }

    @Test
    public void shareNamesTheAppOnScreen() throws Exception {
        ActivityApp activity = Robolectric.buildActivity(ActivityApp.class, tapApp(2)).setup().get();
        // The condition is always true, so this runs exactly one looper step, letting posted work
        // such as menu setup finish.
        AppHost.waitFor(() -> true);
        assertEquals("Install File Tidy", shareIntent(activity).getStringExtra(Intent.EXTRA_SUBJECT));
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3);
        assertEquals("Install Clip Saver", shareIntent(activity).getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shareIntent(activity).getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.clipsaver"));
    }

    @Test
    public void swipingToTheLastAppLoadsTheNextPage() throws Exception {
        // Builds a first page of ten summaries with ids "1" to "10", marked as page 1 of 2, so the
        // app has a second page to fetch.
        List<ApplicationSummary> page1 = new ArrayList<>();
        for (int id = 1; id <= 10; id++) {
            ApplicationSummary summary = new ApplicationSummary();
            summary.setId(String.valueOf(id));
            page1.add(summary);
        }
        SearchData searchData = new SearchData();
        searchData.setPage(1);
        searchData.setPages(2);
        ApplicationSummaryList list = new ApplicationSummaryList();
        list.setListApplicationSummary(page1);
        list.setSearchData(searchData);
        Intent intent = new Intent().putExtra("data", ControlGson.toJson(list)).putExtra("index", 8)
                .putExtra("appsonly", true);
        ActivityApp activity = Robolectric.buildActivity(ActivityApp.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // There is one pager page per summary, so ten pages.
        assertEquals(10, pager.getAdapter().getCount());
        pager.setCurrentItem(9);
        AppHost.waitFor(() -> pager.getAdapter().getCount() == 14);
        assertEquals("Sun Hours", pager.getAdapter().getPageTitle(13));
        // Page 9 holds the summary with id "10", which had no title. The title shown here comes
        // from that page's own detail load.
        assertEquals("Math Steps", AppHost.text(AppHost.shown(pager, 9, R.id.LinearLayoutAppItem), R.id.TextViewIdAppItemTitle));
    }

    @Test
    public void screenshotTapOpensTheViewerAtThatScreenshot() throws Exception {
        ActivityApp activity = Robolectric.buildActivity(ActivityApp.class, tapApp(0)).setup().get();
        View view = AppHost.shown(activity.findViewById(R.id.pager), 0, R.id.LinearLayoutAppItem);
        // The second screenshot slot is tapped, and the started intent is handed to the viewer.
        view.findViewById(R.id.ImageViewIdAppItemScreen2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityAppScreen viewer = Robolectric.buildActivity(ActivityAppScreen.class, intent).setup().get();
        ViewPager screens = viewer.findViewById(R.id.ViewPagerId);
        assertEquals(3, screens.getAdapter().getCount());
        // Three screenshots, opened at position 1. Slot names count from 1 while pager positions
        // count from 0, so slot 2 maps to position 1.
        assertEquals(1, screens.getCurrentItem());
    }

    @Test
    public void appLinkOpensThatOneApp() throws Exception {
        // The query after "?" names the app, here 5, and the activity builds a one-page pager for
        // it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/apps/appsandnews?5"));
        ActivityAppForId activity = Robolectric.buildActivity(ActivityAppForId.class, link).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Unit Switch", AppHost.text(AppHost.shown(pager, 0, R.id.LinearLayoutAppItem), R.id.TextViewIdAppItemTitle));
    }

    @Test
    public void malformedAppLinkSaysNotFound() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/apps/appsandnews"));
        Robolectric.buildActivity(ActivityAppForId.class, link).setup();
        // A link with no query shows a toast that quotes the whole link.
        assertEquals("App not found for: http://www.apps.example/apps/appsandnews", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installedAppOffersOpenAndRemove() throws Exception {
        // Registering a launcher activity for the package makes the package manager report the app
        // as installed and launchable. The anonymous IntentFilter subclass adds the LAUNCHER
        // category in its initializer.
        ComponentName launcher = new ComponentName("com.example.unitswitch", "com.example.unitswitch.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, new IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/apps/appsandnews?5"));
        ActivityAppForId activity = Robolectric.buildActivity(ActivityAppForId.class, link).setup().get();
        View view = AppHost.shown(activity.findViewById(R.id.pager), 0, R.id.LinearLayoutAppItem);
        // For an installed app the button reads Open instead of Install.
        assertEquals("Open", AppHost.text(view, R.id.ButtonIdAppItemInstallOrOpen));
        view.findViewById(R.id.ButtonIdAppItemInstallOrOpen).performClick();
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        view.findViewById(R.id.ButtonIdAppItemRemove).performClick();
        Intent remove = shadowOf(activity).getNextStartedActivity();
        // Remove starts the uninstall action with a package: URI for that package.
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, remove.getAction());
        assertEquals("package:com.example.unitswitch", remove.getDataString());
    }

    @Test
    public void offlineDetailPageShowsReloadAndReloadLoadsIt() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, ControlNetwork.isNetworkAvailable returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Port 9 has no listener, so any fetch fails too.
        AppHost.catalogReachable(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/apps/appsandnews?5"));
        ActivityAppForId activity = Robolectric.buildActivity(ActivityAppForId.class, link).setup().get();
        Fragment page = AppHost.page(activity.findViewById(R.id.pager), 0);
        // Waits until the page has given up and shows its reload panel.
        AppHost.waitFor(() -> page.getView().findViewById(R.id.LinearLayoutAppsReload).getVisibility() == View.VISIBLE);

        AppHost.catalogReachable(true);
        page.getView().findViewById(R.id.ButtonReload).performClick();
        assertEquals("Unit Switch", AppHost.text(AppHost.shown(activity.findViewById(R.id.pager), 0, R.id.LinearLayoutAppItem),
                R.id.TextViewIdAppItemTitle));
    }
}
