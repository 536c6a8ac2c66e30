package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vs.appmarket.entity.News;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.finish();
    }

    /** Waits until the news page at the position shows its loaded item. */
    private static View shownNews(ViewPager pager, int position) throws Exception {
        Fragment page = AppHost.page(pager, position);
        AppHost.waitFor(() -> page.getView() != null
                && page.getView().findViewById(R.id.LinearLayoutNewsItem).getVisibility() == View.VISIBLE);
        return page.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the news tab (the last tab with US news), taps an item and opens the news pager. */
    private static ViewPager tapNews(int tab, int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        int index = tab < 0 ? pager.getAdapter().getCount() - 1 : tab;
        pager.setCurrentItem(index);
        AdapterView<?> list = AppHost.loaded(AppHost.page(pager, index), R.id.GridViewNewsList);
        Intent intent = AppHost.tap(main, list, position);
        return Robolectric.buildActivity(ActivityNews.class, intent).setup().get().findViewById(R.id.pager);
    }

    @Test
    public void newsItemTapOpensItsTextInThePager() throws Exception {
        ViewPager pager = tapNews(0, 1);
        assertEquals(1, pager.getCurrentItem());
        View view = shownNews(pager, 1);
        assertEquals("Mobile money passes new record", text(view, R.id.TextViewIdNewsItemTitle));
        assertEquals("Kenya Tech Daily", text(view, R.id.TextViewIdNewsItemSource));
        assertEquals("2026-12-11", text(view, R.id.TextViewIdNewsItemDate));
        assertTrue(text(view, R.id.TextViewIdNewsItemText).contains("Kenya story number 2"));
    }

    @Test
    public void newsLinkOpensThatOneItem() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/news/appsandnews?3"));
        ActivityNewsForId activity = Robolectric.buildActivity(ActivityNewsForId.class, link).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Solar kiosks reach more villages", text(shownNews(pager, 0), R.id.TextViewIdNewsItemTitle));
    }

    @Test
    public void malformedNewsLinkSaysNotFound() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.apps.example/news/appsandnews"));
        Robolectric.buildActivity(ActivityNewsForId.class, link).setup();
        assertEquals("News text not found for: http://www.apps.example/news/appsandnews", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usNewsReadTheUsCatalogWhenNewsIsOff() throws Exception {
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.vs.appmarket.kenya").applicationInfo;
        info.metaData.putBoolean("disableNews", true);
        ViewPager pager = tapNews(-1, 0);
        assertEquals("US Local Wire", ((News) AppHost.page(pager, 0).getArguments().get("news")).getSource());
        View view = shownNews(pager, 0);
        assertEquals("City council tests e-bikes", text(view, R.id.TextViewIdNewsItemTitle));
        assertTrue(text(view, R.id.TextViewIdNewsItemText).contains("US story number 1"));
    }
}
