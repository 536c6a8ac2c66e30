package com.github.ksoichiro.android.observablescrollview;

/**
 * Told of the scroll position and of the start and end of each touch.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * Receives the new vertical offset after each scroll change.
     */
    void onScrollChanged(int scrollY);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent();
}
