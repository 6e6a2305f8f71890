/*
 * Drives horizontal swipe-to-reveal for SwipeRevealLayout through ViewDragHelper callbacks,
 * reading the layout's drag edge, closed rectangle, child views and helper through its static
 * accessors. A drag begins when tryCaptureView or onEdgeDragStarted hands the main view to the
 * helper. Every proposed move is then clamped by clampViewPositionHorizontal, and
 * onViewPositionChanged can drag the secondary view along. On release, onViewReleased settles the
 * layout fully open or closed by fling speed or position.
 */
package com.norsavio.mobilx.utils;

import android.view.View;

import androidx.core.view.ViewCompat;

import androidx.customview.widget.ViewDragHelper;

import kotlin.jvm.internal.Intrinsics;
public final class SwipeDragCallback extends ViewDragHelper.Callback {
    final SwipeRevealLayout layout;

    SwipeDragCallback(SwipeRevealLayout swipeRevealLayout) {
        this.layout = swipeRevealLayout;
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        Intrinsics.checkNotNullParameter(view, "child");
        int min;
        // Drag edge 1 lets the main view move right from its closed left by at most the secondary
        // view's width. Example: with closed left 0 and width 120, left 150 becomes 120, left -30
        // becomes 0, and left 70 stays 70.
        if (SwipeRevealLayout.getDragEdge(this.layout) == 1) {
            min = Math.max(Math.min(left, SwipeRevealLayout.getMainClosedRect(this.layout).left + SwipeRevealLayout.getSecondaryView(this.layout).getWidth()), SwipeRevealLayout.getMainClosedRect(this.layout).left);
        } else if (SwipeRevealLayout.getDragEdge(this.layout) == 2) {
            // Drag edge 2 mirrors this to the left. With closed left 0 and width 120, the range is
            // -120 to 0.
            min = Math.max(Math.min(left, SwipeRevealLayout.getMainClosedRect(this.layout).left), SwipeRevealLayout.getMainClosedRect(this.layout).left - SwipeRevealLayout.getSecondaryView(this.layout).getWidth());
        } else {
            // Any other edge returns the current left, so the view cannot move horizontally.
            min = view.getLeft();
        }
        return min;
    }

    @Override
    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
        super.onEdgeDragStarted(edgeFlags, pointerId);
        SwipeRevealLayout swipeRevealLayout = this.layout;
        // A locked layout ignores edge drags entirely.
        if (swipeRevealLayout.isDragLocked()) {
            return;
        }
        // z means "ignore this edge". Only drag edge 2 with edgeFlags 1, or drag edge 1 with
        // edgeFlags 2, clears it and reaches the capture below.
        boolean z = true;
        if ((SwipeRevealLayout.getDragEdge(swipeRevealLayout) == 2 && edgeFlags == 1) || SwipeRevealLayout.getDragEdge(swipeRevealLayout) == 1 && edgeFlags == 2) {
            z = false;
        }
        if (z) {
            return;
        }
        ViewDragHelper dragHelper = SwipeRevealLayout.getDragHelper(this.layout);
        Intrinsics.checkNotNull(dragHelper);
        // The main view is always the one captured, whichever edge started the drag.
        dragHelper.captureChildView(SwipeRevealLayout.getMainView(this.layout), pointerId);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        // Only drag-locker mode 1 moves the secondary view by the same delta, keeping the two
        // views side by side.
        if (SwipeRevealLayout.getDragLocker(this.layout) == 1) {
            // The secondary view follows the main view
            if (SwipeRevealLayout.getDragEdge(this.layout) == 1 || SwipeRevealLayout.getDragEdge(this.layout) == 2) {
                View secondaryView = SwipeRevealLayout.getSecondaryView(this.layout);
                Intrinsics.checkNotNull(secondaryView);
                secondaryView.offsetLeftAndRight(dx);
            } else {
                View secondaryView = SwipeRevealLayout.getSecondaryView(this.layout);
                Intrinsics.checkNotNull(secondaryView);
                secondaryView.offsetTopAndBottom(dy);
            }
        }
        // Asks for a redraw on the next animation frame so the moved views are painted.
        ViewCompat.postInvalidateOnAnimation(this.layout);

    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        Intrinsics.checkNotNullParameter(releasedChild, "releasedChild");
        // The velocity in px/s is cast to int and converted to dp, so the minimum fling velocity
        // is compared in dp. z is a fast rightward release and z2 a fast leftward one. A slower
        // release sets neither flag and falls through to the position test.
        boolean z = SwipeRevealLayout.pxToDp(this.layout, (int) xvel) >= SwipeRevealLayout.getMinFlingVelocity(this.layout);
        boolean z2 = SwipeRevealLayout.pxToDp(this.layout, (int) xvel) <= (-SwipeRevealLayout.getMinFlingVelocity(this.layout));
        int b = SwipeRevealLayout.getPivotPoint(this.layout);
        int c = SwipeRevealLayout.getDragEdge(this.layout);
        // Edges other than 1 and 2 return without opening or closing, so the view stays where it
        // was released.
        if (c != 1) {
            if (c != 2) {
                return;
            }
            // For drag edge 2 the directions are reversed: a rightward fling closes and a leftward
            // fling opens.
            if (z) {
                this.layout.close(true);
                return;
            } else if (z2) {
                this.layout.open(true);
                return;
            } else {
                View view = SwipeRevealLayout.getMainView(this.layout);
                Intrinsics.checkNotNull(view);
                // The main view's right edge is tested against the pivot. Example: with pivot 200,
                // a right edge of 150 opens and 250 closes.
                if (view.getRight() < b) {
                    this.layout.open(true);
                    return;
                } else {
                    this.layout.close(true);
                    return;
                }
            }
        }
        // For drag edge 1, a rightward fling opens and a leftward fling closes.
        if (z) {
            this.layout.open(true);
        } else if (z2) {
            this.layout.close(true);
        } else {
            View view2 = SwipeRevealLayout.getMainView(this.layout);
            Intrinsics.checkNotNull(view2);
            // Example: with pivot 60, a left of 40 closes and a left of 80 opens.
            if (view2.getLeft() < b) {
                this.layout.close(true);
            } else {
                this.layout.open(true);
            }
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        Intrinsics.checkNotNullParameter(child, "child");
        // While drag is locked, no view is captured.
        if (this.layout.isDragLocked()) {
            return false;
        }
        ViewDragHelper dragHelper = SwipeRevealLayout.getDragHelper(this.layout);
        Intrinsics.checkNotNull(dragHelper);
        // The main view is captured explicitly, whichever child was touched. Returning false stops
        // the helper from also capturing the touched child itself.
        dragHelper.captureChildView(SwipeRevealLayout.getMainView(this.layout), pointerId);
        return false;
    }
}
