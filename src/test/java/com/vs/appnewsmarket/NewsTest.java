/*
 * Covers the news screens. Tapping an item in a news tab opens a pager on that item. A view link
 * whose query names one item opens only that item, and a link without one shows a toast. Turning
 * news off in the app's metadata makes the last tab read the US catalog. tapNews builds the main
 * screen, opens a tab, taps a row and returns the pager of the news screen that the tap's intent
 * starts.
 */
package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.vs.appmarket.entity.News;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends HostedTest {

    /** Opens the news tab (the last tab with US news), taps an item and opens the news pager. */
    private static ViewPager tapNews(int tab, int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // A negative tab picks the last tab whatever the tab count, so tapNews(-1, 0) opens item 0
        // of the last tab.
        int index = tab < 0 ? pager.getAdapter().getCount() - 1 : tab;
        pager.setCurrentItem(index);
        AdapterView<?> list = AppHost.loaded(AppHost.page(pager, index), R.id.GridViewNewsList);
        Intent intent = AppHost.tap(main, list, position);
        return Robolectric.buildActivity(ActivityNews.class, intent).setup().get().findViewById(R.id.pager);
    }

    @Test
    public void newsItemTapOpensItsTextInThePager() throws Exception {
        ViewPager pager = tapNews(0, 1);
        // The pager opens on the tapped position, so tapping row 1 makes page 1 current and shows
        // that item's title, source, date and text.
        assertEquals(1, pager.getCurrentItem());
        View view = AppHost.shown(pager, 1, R.id.LinearLayoutNewsItem);
        assertEquals("Mobile money passes new record", AppHost.text(view, R.id.TextViewIdNewsItemTitle));
        assertEquals("Kenya Tech Daily", AppHost.text(view, R.id.TextViewIdNewsItemSource));
        assertEquals("2026-12-11", AppHost.text(view, R.id.TextViewIdNewsItemDate));
        assertTrue(AppHost.text(view, R.id.TextViewIdNewsItemText).contains("Kenya story number 2"));
    }

    @Test
    public void newsLinkOpensThatOneItem() throws Exception {
        // The number after "?" picks the item, and the screen then has a single page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/news/appsandnews?3"));
        ActivityNewsForId activity = Robolectric.buildActivity(ActivityNewsForId.class, link).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Solar kiosks reach more villages", AppHost.text(AppHost.shown(pager, 0, R.id.LinearLayoutNewsItem), R.id.TextViewIdNewsItemTitle));
    }

    @Test
    public void malformedNewsLinkSaysNotFound() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/news/appsandnews"));
        Robolectric.buildActivity(ActivityNewsForId.class, link).setup();
        // Without that number the activity shows a toast that names the whole link.
        assertEquals("News text not found for: http://www.apps.example/news/appsandnews", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usNewsReadTheUsCatalogWhenNewsIsOff() throws Exception {
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.vs.appmarket.kenya").applicationInfo;
        // The flag is written into the installed package's metadata before tapNews builds any
        // activity, so it is in place when they are created.
        info.metaData.putBoolean("disableNews", true);
        ViewPager pager = tapNews(-1, 0);
        // The news handed to page 0 through its "news" argument comes from the US source, and its
        // text is the first US story.
        assertEquals("US Local Wire", ((News) AppHost.page(pager, 0).getArguments().get("news")).getSource());
        View view = AppHost.shown(pager, 0, R.id.LinearLayoutNewsItem);
        assertEquals("City council tests e-bikes", AppHost.text(view, R.id.TextViewIdNewsItemTitle));
        assertTrue(AppHost.text(view, R.id.TextViewIdNewsItemText).contains("US story number 1"));
    }
}
