/*
 * Follows a device from the Devices tab, index 6 of the main screen, into its detail pager. The
 * spec page there lists category headers and name-value rows, ending in a review link that starts
 * the HTML page screen. A second test opens the photo pager straight from an intent carrying a
 * list of screen image addresses.
 */
package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DevicesTest extends HostedTest {

    @Test
    public void deviceTapShowsSpecsByCategoryThenReviewsThatOpenThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.pager);
        tabs.setCurrentItem(6);
        AdapterView<?> devices = AppHost.loaded(AppHost.page(tabs, 6), R.id.GridViewPhoneSummaryList);
        assertEquals(4, devices.getCount());
        // Tapping position 1 produces an intent, and the detail screen is built from it. Its pager
        // opens on that device, whose name titles the current page.
        ActivityDevice activity = Robolectric.buildActivity(ActivityDevice.class, AppHost.tap(main, devices, 1)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("Kilima Pro", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        RecyclerView specs = AppHost.shown(pager, 1, R.id.LinearLayoutDeviceData).findViewById(R.id.ListViewIdDeviceData);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < specs.getAdapter().getItemCount(); i++) {
            // RecyclerView only creates holders for rows it has laid out. So each position is
            // scrolled to, and the list is measured and laid out at 320 by 2000 before its holder
            // is looked up; measure(0, 0) passes UNSPECIFIED specs.
            specs.scrollToPosition(i);
            specs.measure(0, 0);
            specs.layout(0, 0, 320, 2000);
            View row = specs.findViewHolderForAdapterPosition(i).itemView;
            // Plain TextView rows are category headers and are read as they are. Other rows become
            // "title=text", so a header followed by two rows gives "Network", "Technology=GSM /
            // LTE", "SIM=Dual SIM".
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : AppHost.text(row, R.id.TextViewDataTitle) + "=" + AppHost.text(row, R.id.TextViewDataText));
        }
        assertEquals(List.of("Network", "Technology=GSM / LTE", "SIM=Dual SIM", "Display", "Size=5.7 inches",
                "Resolution=1080 x 2400 pixels", "Battery", "Capacity=4500 mAh", "Charging=25 W wired", "Kilima Pro review"), rows);

        // Position 9 is the last row, the review link. Clicking it starts ActivityHtmlPage with
        // the review address as "url" and the row text as "title".
        specs.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityHtmlPage.class.getName(), review.getComponent().getClassName());
        assertEquals("http://www.gsmarena.com/kilima_pro-review-2.php", review.getStringExtra("url"));
        assertEquals("Kilima Pro review", review.getStringExtra("title"));
    }

    @Test
    public void devicePhotosShowTheirScreensFromTheFirst() {
        ArrayList<String> screens = new ArrayList<>(List.of("http://service.catalog.example/img/a.png",
                "http://service.catalog.example/img/b.png"));
        Intent intent = new Intent().putStringArrayListExtra("screens", screens);
        ActivityDevicePhotos activity = Robolectric.buildActivity(ActivityDevicePhotos.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.ViewPagerId);
        // Two addresses under "screens" give two pages, and the pager starts on page 0.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}
