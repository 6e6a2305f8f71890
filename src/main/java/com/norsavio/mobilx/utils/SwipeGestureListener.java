/*
 * Tracks one touch gesture at a time for SwipeRevealLayout, marking the layout as touched once any
 * scroll or fling occurs. During a scroll it decides whether the parent may keep intercepting
 * touches. onDown resets the per-gesture state that onScroll later latches.
 */
package com.norsavio.mobilx.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeRevealLayout layout;
    /**
     * Latches true within a gesture once the drag distance reaches the threshold, and is cleared
     * only by the next onDown.
     */
    private boolean scrollStarted;

    SwipeGestureListener(SwipeRevealLayout swipeRevealLayout) {
        this.layout = swipeRevealLayout;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        SwipeRevealLayout.setTouchedOnce(this.layout, false);
        this.scrollStarted = false;
        // Returning true claims the down event so the detector keeps delivering the rest of the
        // gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(motionEvent, "e1");
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        SwipeRevealLayout.setTouchedOnce(this.layout, true);
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        SwipeRevealLayout.setTouchedOnce(this.layout, true);
        // A detached layout has no parent to instruct.
        if (this.layout.getParent() == null) {
            return false;
        }
        if (!this.scrollStarted) {
            if (SwipeRevealLayout.getDragDistance(this.layout) >= SwipeRevealLayout.getDisallowThreshold(this.layout)) {
                this.scrollStarted = true;
            }
        }
        // Until the threshold is met, false is passed and the parent may still intercept, for
        // example to scroll a list. After it is met, the parent is blocked for the remainder of
        // the gesture.
        this.layout.getParent().requestDisallowInterceptTouchEvent(this.scrollStarted);
        return false;
    }
}
