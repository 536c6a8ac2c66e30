package com.vs.appnewsmarket.common;

import android.widget.AbsListView;

/**
 * Pages a list as it scrolls: when the rows left below the visible window fall within the buffer,
 * it asks for the next page and waits for the item count to grow.
 */
public abstract class ImplInfiniteScrollListener implements InfiniteScrollListener {
    private static final long serialVersionUID = 4449824892978503411L;

    private final int bufferItemCount;
    private int itemCount;
    private boolean isLoading;
    private int currentPage;

    /**
     * Starts in the loading state so the first page load must raise the item count before any more
     * loads are asked for; the buffer is NUMBER_OF_APPS_AT_END_TO_LOAD_MORE rows.
     */
    ImplInfiniteScrollListener() {
        isLoading = true;
        // Start loading.
        this.bufferItemCount = ControlConfig.NUMBER_OF_APPS_AT_END_TO_LOAD_MORE;
    }

    ImplInfiniteScrollListener(int bufferItemCount, int currentPage, int itemCount, boolean isLoading) {
        this.bufferItemCount = bufferItemCount;
        this.currentPage = currentPage;
        this.itemCount = itemCount;
        this.isLoading = isLoading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public int getBufferItemCount() {
        return bufferItemCount;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int itemCount) {
        // If the item count decreases that means that we're in a a new
        // list
        if (itemCount < this.itemCount) {
            this.itemCount = itemCount;
            if (itemCount == 0) {
                this.isLoading = true;
            }
        }

        // If it is still loading we can continue
        if (this.isLoading) {
            // Only a growth in item count ends loading, so a page that adds no rows leaves the
            // listener waiting with no further requests.
            if (itemCount > this.itemCount) {
                // We're not loading anymore.
                this.isLoading = false;
                // Update the pageIndex
                this.itemCount = itemCount;
                this.currentPage++;
            }
        }
        if (!this.isLoading) {
            // If the number of rest items to be displayed less or equal
            // to the number of items buffer then need to load next page
            if (itemCount - visibleItemCount <= (firstVisibleItem + bufferItemCount)) {
                // Asks for the page after the last one counted; currentPage itself only rises once
                // the new rows arrive.
                loadMore(currentPage + 1);
                isLoading = true;
            }
        }
    }

    protected abstract void loadMore(int page);
}
