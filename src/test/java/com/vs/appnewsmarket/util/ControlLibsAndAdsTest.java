/*
 * Shows that showAds, with no ad provider under Robolectric, runs each action at once, keeps an
 * action's exception from reaching the caller and accepts a null action.
 */
package com.vs.appnewsmarket.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlLibsAndAdsTest {

    @Test
    public void showAdsWithoutAnAdProviderRunsTheActionAndSwallowsItsFailure() {
        List<String> ran = new ArrayList<>();
        ControlLibsAndAds.showAds(() -> ran.add("first"));
        ControlLibsAndAds.showAds(() -> {
            ran.add("second");
            throw new IllegalStateException("action failed");
        });
        // The null action adds nothing and throws nothing, so ran ends with exactly two entries.
        ControlLibsAndAds.showAds(null);
        assertEquals(List.of("first", "second"), ran);
    }
}
