/*
 * Checks which sections ControlSections builds and in what order, chosen by boolean switches in
 * the package's application metadata, and which of them it offers for search. setUp takes that
 * metadata Bundle under Robolectric; sectionsWith sets the named switches to true, starts AppHost
 * and builds the list for a bare Activity; titles adds " US" to each section whose fragment class
 * name ends in Us, so the two news sections can be told apart.
 */
package com.vs.appnewsmarket.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.vs.appnewsmarket.AppHost;
import com.vs.appnewsmarket.HostedTest;
import com.vs.appnewsmarket.MainActivity;
import com.vs.appnewsmarket.sections.Section;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ControlSectionsTest extends HostedTest {

    /**
     * Switches are only ever set to true and never cleared, so within one test each sectionsWith
     * call keeps the switches of the calls before it.
     */
    private Bundle switches;

    @Before
    public void setUp() throws Exception {
        switches = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.vs.appmarket.kenya").applicationInfo.metaData;
    }

    private static List<String> titles(List<Section> sections, Activity activity) {
        List<String> titles = new ArrayList<>();
        for (Section section : sections) {
            titles.add(section.getTitle(activity) + (section.createFragment().getClass().getSimpleName().endsWith("Us") ? " US" : ""));
        }
        return titles;
    }

    private List<String> sectionsWith(String... switchedOff) throws Exception {
        for (String name : switchedOff) {
            switches.putBoolean(name, true);
        }
        // AppHost.start comes after the switches are put, so the list built next sees this call's
        // switches.
        AppHost.start();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        return titles(ControlSections.getListSections(activity), activity);
    }

    @Test
    public void switchesChooseTheSectionsInTheirOrder() throws Exception {
        assertEquals(List.of("News", "Apps", "New apps", "Games", "New games", "Categories", "Devices"), sectionsWith());
        // Turning News off brings the US news section in, placed last.
        assertEquals(List.of("Apps", "New apps", "Games", "New games", "Categories", "Devices", "News US"),
                sectionsWith("disableNews"));
        assertEquals(List.of("Apps", "New apps", "Games", "New games", "Categories"),
                sectionsWith("disableUsNews", "disableDevices"));
        // The switches add up: News, US news and Devices stay off from the earlier calls, and
        // turning games off also drops Categories, leaving three sections.
        assertEquals(List.of("Apps", "New apps", "Categories"), sectionsWith("disableGames"));
    }

    @Test
    public void searchTakesTheSearchableSectionsAndAppsAllIsFoundByType() throws Exception {
        // Built on a MainActivity with no switch set: Categories is left out of the search list,
        // and the apps section is found with id 1.
        Activity activity = Robolectric.buildActivity(MainActivity.class).get();
        assertEquals(List.of("News", "Apps", "New apps", "Games", "New games", "Devices"),
                titles(ControlSections.getListSectionsForSearch(activity), activity));
        assertEquals(1, ControlSections.getSectionIdAppsAll(activity));
        assertEquals("Apps", ControlSections.getSectionAppsAll(activity).getTitle(activity));
    }
}
