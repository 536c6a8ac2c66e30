/*
 * Pins the text conversions in ControlAppData: the downloads mark taken from a range of installs,
 * the votes mark rounded to K, M or B, and the category label chosen for a raw category name,
 * which is resolved with the Robolectric application as context.
 */
package com.vs.appnewsmarket.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlAppDataTest {

    @Test
    public void downloadsMarksReadBothSeparatorsAndNothingElse() {
        // A range with either dot or comma thousands separators gives its lower bound abbreviated,
        // so 10.000 and 10,000 both give 10K and 1,000,000,000 gives 1B.
        assertEquals("10K", ControlAppData.getDownloadsMark("10.000 - 50.000"));
        assertEquals("10K", ControlAppData.getDownloadsMark("10,000 - 50,000"));
        assertEquals("1B", ControlAppData.getDownloadsMark("1,000,000,000 - 5,000,000,000"));
        // A value not in range form, and null, give null rather than a mark.
        assertNull(ControlAppData.getDownloadsMark("10000+"));
        assertNull(ControlAppData.getDownloadsMark(null));
    }

    @Test
    public void votesMarksRoundByMagnitude() {
        // Text that is not a number, and null, give "0" instead of failing.
        assertEquals("0", ControlAppData.getVotesMark("many"));
        assertEquals("0", ControlAppData.getVotesMark(null));
        // 1000 stays in digits while 1001 already becomes 1K, so the cut-off lies just above 1000;
        // 2600000000 gives 3B, so the value is rounded up, not cut down to 2B.
        assertEquals("1000", ControlAppData.getVotesMark("1000"));
        assertEquals("1K", ControlAppData.getVotesMark("1001"));
        assertEquals("5K", ControlAppData.getVotesMark("5000"));
        assertEquals("50M", ControlAppData.getVotesMark("50000000"));
        assertEquals("3B", ControlAppData.getVotesMark("2600000000"));
    }

    @Test
    public void categoryLabelsTakeKeysThenDisplayNamesThenTheNameItself() {
        Context context = RuntimeEnvironment.getApplication();
        // Null gives the empty string; an upper-case key, an older display name and a renamed name
        // each map to a label, and Board comes back as given.
        assertEquals("", ControlAppData.getCategoryLabel(null, context));
        assertEquals("Tools", ControlAppData.getCategoryLabel("TOOLS", context));
        assertEquals("Sports Games", ControlAppData.getCategoryLabel("SPORTS GAMES", context));
        assertEquals("Arcade & Action", ControlAppData.getCategoryLabel("Arcade and Action", context));
        assertEquals("Puzzle", ControlAppData.getCategoryLabel("Brain & Puzzle", context));
        assertEquals("Board", ControlAppData.getCategoryLabel("Board", context));
    }
}
