package com.github.ksoichiro.android.observablescrollview;

/**
 * A view whose scrolling can be observed through ObservableScrollViewCallbacks.
 */
public interface Scrollable {

    /**
     * In ObservableScrollView a new listener replaces the old one, and null stops the reports.
     */
    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);
}
