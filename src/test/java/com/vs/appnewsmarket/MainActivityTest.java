package com.vs.appnewsmarket;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void startShowsOneTabPerSection() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.PagerSlidingTabStripId)).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(((android.widget.TextView) tabs.getChildAt(i)).getText()).append('|');
        }
        System.out.println(titles);
        assertEquals(pager.getAdapter().getCount(), tabs.getChildCount());
    }
}
