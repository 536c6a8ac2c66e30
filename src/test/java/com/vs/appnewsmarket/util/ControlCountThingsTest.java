/*
 * Checks the per-key counters of ControlCountThings, which take a context and a key, so calls with
 * the same key share one count and one gap while another key starts fresh.
 */
package com.vs.appnewsmarket.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlCountThingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nthTimeIsTrueOnTheNthCallAndCountsAgainAfter() {
        List<Boolean> results = new ArrayList<>();
        // Six calls with n = 3 and no gap give true on the 3rd and 6th only, so the count starts
        // again after each hit.
        for (int i = 0; i < 6; i++) {
            results.add(ControlCountThings.isNthTimeAndMin(context, "nth", 3, 0));
        }
        assertEquals(List.of(false, false, true, false, false, true), results);
    }

    @Test
    public void gapHoldsBackAHitUntilItHasPassed() {
        // With n = 0 the first call hits; a 90 second gap then holds back the next call, also when
        // it is asked in minutes, until a zero gap lets it through, while the new key other hits
        // at once.
        assertEquals(true, ControlCountThings.isNthTimeAndSec(context, "gap", 0, 90));
        assertEquals(false, ControlCountThings.isNthTimeAndSec(context, "gap", 0, 90));
        assertEquals(false, ControlCountThings.isNthTimeAndMin(context, "gap", 0, 1));
        assertEquals(true, ControlCountThings.isNthTimeAndSec(context, "gap", 0, 0));
        assertEquals(true, ControlCountThings.isNthTimeAndSec(context, "other", 0, 90));
    }
}
