/*
 * Feeds scroll positions straight into onScroll as first visible row, visible count and total
 * count, and records each page that loadMore is asked for.
 */
package com.vs.appnewsmarket.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ImplInfiniteScrollListenerTest {

    private final List<Integer> asked = new ArrayList<>();

    private ImplInfiniteScrollListener listener() {
        return new ImplInfiniteScrollListener() {
            @Override
            protected void loadMore(int page) {
                asked.add(page);
            }
        };
    }

    @Test
    public void asksForTheNextPageOnlyOnceRowsArriveAndTheEndIsNear() {
        ImplInfiniteScrollListener listener = listener();
        // With no rows nothing is asked. The first 10 rows trigger page 2 while the current page
        // stays 1, and the same total does not ask again. Once there are 40 rows, first row 5 is
        // not near the end, but first row 20 asks for page 3.
        listener.onScroll(null, 0, 0, 0);
        assertTrue(asked.isEmpty());
        listener.onScroll(null, 0, 6, 10);
        assertEquals(List.of(2), asked);
        assertEquals(1, listener.getCurrentPage());
        listener.onScroll(null, 3, 6, 10);
        assertEquals(List.of(2), asked);
        listener.onScroll(null, 0, 6, 40);
        listener.onScroll(null, 5, 6, 40);
        assertEquals(List.of(2), asked);
        listener.onScroll(null, 20, 6, 40);
        assertEquals(List.of(2, 3), asked);
    }

    @Test
    public void aListThatEmptiesWaitsForRowsAgain() {
        // These constructor values make the first request page 5. A total of 0 leaves the listener
        // loading without asking, and rows arriving later trigger the request.
        ImplInfiniteScrollListener listener = new ImplInfiniteScrollListener(15, 3, 30, false) {
            @Override
            protected void loadMore(int page) {
                asked.add(page);
            }
        };
        listener.onScroll(null, 0, 6, 0);
        assertTrue(listener.isLoading());
        assertTrue(asked.isEmpty());
        listener.onScroll(null, 0, 6, 10);
        assertEquals(List.of(5), asked);
    }
}
