/*
 * Wraps ScrollView so that one ObservableScrollViewCallbacks listener hears about scrolling and
 * touches. onScrollChanged sends the new Y, onInterceptTouchEvent reports a down event, and
 * onTouchEvent reports up or cancel. Every override passes the event on to the superclass, so
 * scrolling works the same with or without a listener. The last two Y values are saved with the
 * superclass state and restored before that state is handed back.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and touch start and end to its callbacks, and keeps
 * its scroll values in its saved state.
 */
public class ObservableScrollView extends ScrollView implements VisionObservableScrollView {

    /**
     * Single listener slot; null means nobody is told, and each callback site checks it.
     */
    private ObservableScrollViewCallbacks callbacks;
    private int prevScrollY;
    private int scrollY;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The old value is taken from the stored scrollY, not from oldt. Scrolling 0 to 40 and
        // then 40 to 90 leaves prevScrollY 40 and scrollY 90.
        prevScrollY = scrollY;
        scrollY = t;
        if (callbacks != null) {
            callbacks.onScrollChanged(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is caught in onInterceptTouchEvent, which also sees touches that a child
        // goes on to handle.
        if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (callbacks != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            callbacks.onUpOrCancelMotionEvent();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        ImplSavedState savedState = new ImplSavedState(super.onSaveInstanceState());
        savedState.setPrevScrollY(prevScrollY);
        savedState.setScrollY(scrollY);
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires a SavedState, so only a state built the way onSaveInstanceState builds
        // it can be restored.
        SavedState savedState = (SavedState) state;
        prevScrollY = savedState.getPrevScrollY();
        scrollY = savedState.getScrollY();
        super.onRestoreInstanceState(savedState.getSuperState());
    }
}
