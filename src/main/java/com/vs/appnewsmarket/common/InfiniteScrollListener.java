/*
 * A scroll listener that can also be serialized, and that lets callers read its paging counters
 * and whether a page load is pending.
 */
package com.vs.appnewsmarket.common;

import android.widget.AbsListView;

import java.io.Serializable;

public interface InfiniteScrollListener extends AbsListView.OnScrollListener, Serializable {
    int getBufferItemCount();
    int getCurrentPage();
    int getItemCount();
    boolean isLoading();
}
