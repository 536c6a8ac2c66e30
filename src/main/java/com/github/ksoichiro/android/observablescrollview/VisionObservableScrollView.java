/*
 * Declares a scrollable view type that accepts ObservableScrollViewCallbacks and combines the
 * standard view callback, accessibility and parent interfaces with Scrollable.
 */
package com.github.ksoichiro.android.observablescrollview;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEventSource;

public interface VisionObservableScrollView extends Drawable.Callback, KeyEvent.Callback, AccessibilityEventSource, ViewParent, ViewManager, Scrollable
{
    /**
     * Re-dispatches a touch event to the given parent view.
     */
    static class MyRunnable implements Runnable {
        private final ViewGroup parent;
        private final MotionEvent event;

        MyRunnable(ViewGroup parent, MotionEvent event) {
            this.parent = parent;
            this.event = event;

        }

        /**
         * When run, hands the stored event to the parent's dispatchTouchEvent, so the parent's own
         * interception and child dispatch decide who handles it.
         */
        @Override
        public void run() {
            parent.dispatchTouchEvent(event);
        }
    }

    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

}
