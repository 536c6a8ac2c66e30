/*
 * Checks under Robolectric that a HeaderRecyclerViewAdapter wrapping a DeviceDataAdapter of three
 * spec parts reports their three rows with view types 3, 4 and 5 in part order, and that passing
 * each of those same numbers back to onCreateViewHolder yields the holder that fits that part's
 * kind.
 */
package com.vs.appnewsmarket.devicefeatureslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderRecyclerViewAdapterTest {

    @Test
    public void wrappedTypesAreShiftedAndEachGetsItsHolder() {
        ArrayList<SpecPart> parts = new ArrayList<>(List.of(new SpecPartSection("Display"),
                new SpecPartData("Size", "6 inches"), new SpecPartReview("Review", "review.php")));
        HeaderRecyclerViewAdapter<SpecPartCommonViewHolder> adapter = new HeaderRecyclerViewAdapter<>(new DeviceDataAdapter(parts));
        // The count equals the three wrapped parts, so the wrapper adds no rows of its own here.
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, adapter.getItemViewType(0));
        assertEquals(4, adapter.getItemViewType(1));
        assertEquals(5, adapter.getItemViewType(2));
        // onCreateViewHolder takes a parent view group, so a FrameLayout on the Robolectric
        // application context is built once and reused for all three holders.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertTrue(adapter.onCreateViewHolder(parent, 3) instanceof SpecPartSectionViewHolder);
        assertTrue(adapter.onCreateViewHolder(parent, 4) instanceof SpecPartDataViewHolder);
        assertTrue(adapter.onCreateViewHolder(parent, 5) instanceof SpecPartReviewViewHolder);
    }
}
