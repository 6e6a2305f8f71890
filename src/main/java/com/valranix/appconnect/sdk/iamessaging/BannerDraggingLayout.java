/*
 * Lets the user swipe a banner, the layout's first child, off screen, using ViewDragHelper for
 * dragging, clamping and fling-settling. Touches count only when their raw screen Y falls strictly
 * inside the child's on-screen bounds, or while a drag or settle is already running. Once a drag
 * moves a few pixels it is locked to one axis. A release faster than 1000 px/s flings the child
 * out along that axis, and a slower one settles it back. When the helper goes idle with the child
 * away from its rest position, the listener gets a direction code.
 */
package com.valranix.appconnect.sdk.iamessaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class BannerDraggingLayout extends LinearLayout {

    /**
     * Receives 0 for left, 1 for right, 2 for up, 3 for down, or -1 if no axis was locked when the
     * child stopped.
     */
    public interface OnDismissListener {
        void onDismiss(int type);
    }

    private OnDismissListener dismissListener;
    private ViewDragHelper dragHelper;
    private View child;

    private int height;
    private int width;

    /**
     * Last ViewDragHelper state seen: 0 idle, 1 dragging, 2 settling.
     */
    private int dragState = 0;
    /**
     * Rest position of the child, taken in onSizeChanged; clamps, settling and the dismiss test
     * all measure from it.
     */
    private int originalLeft;
    private int originalTop;

    private boolean topDismissEnabled ;
    private boolean bottomDismissEnabled;

    public BannerDraggingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        // Keeps the settle animation running one frame at a time until the helper reports it has
        // reached its target.
        if (dragHelper.continueSettling(true)) {
             ViewCompat.postInvalidateOnAnimation(this);
        }
    }
    public boolean isMoving(){
        return dragState == 1 || dragState == 2;
    }
    @Override
    protected void onFinishInflate() {
        // Requires the inflated layout to contain at least one child; only that first child can be
        // captured.
        child = getChildAt(0);
        dragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());
        super.onFinishInflate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int[] loc = new int[2];
        child.getLocationOnScreen(loc);
        int minY = loc[1];
        int maxY = minY + child.getMeasuredHeight();

        int rawY = (int) ev.getRawY();
        boolean isEvent = (rawY > minY && rawY < maxY);
        return isEvent && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
        originalLeft = child.getLeft();
        originalTop = child.getTop();
    }



    final void setTopDismissEnabled(boolean topDismissEnabled) {
        this.topDismissEnabled = topDismissEnabled;
    }

    final void setBottomDismissEnabled(boolean bottomDismissEnabled) {
        this.bottomDismissEnabled = bottomDismissEnabled;
    }

    public class DragHelperCallback extends ViewDragHelper.Callback {

        // 0: no direction yet, 1: horizontal drag, 2: vertical drag
        private int dragDirection;

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (dragDirection == 2) return originalLeft;
            // The left edge may range from -width to 2*width, enough to carry the child fully off
            // either side.
            int minLeft = -width;
            int maxLeft = width * 2;

            left = Math.min(maxLeft, left);
            left = Math.max(minLeft, left);

            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (dragDirection == 1) return originalTop;

            // A vertical edge whose dismiss is disabled clamps at the rest top, so with both edges
            // disabled a vertical drag does not move the child.
            int minTop = topDismissEnabled ? -height : originalTop;
            int maxTop = bottomDismissEnabled ? originalTop + (2 * child.getHeight()) :originalTop;

            top = Math.min(maxTop, top);
            top = Math.max(minTop, top);

            return top;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == BannerDraggingLayout.this.child;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return width;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return height;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            int dx1 = Math.abs(originalLeft - left);
            int dy1 = Math.abs(originalTop - top);

            // Movement under 2 px on both axes resets the axis, while an exact tie between larger
            // moves keeps the previous axis. This also runs during settling, so the axis is
            // current when the idle state is handled.
            if (dy1 < 2 && dx1 < 2) {
                dragDirection = 0;
            } else if (dx1 > dy1) {
                dragDirection = 1;
            } else if (dx1 < dy1) {
                dragDirection = 2;
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int xmin = -width;
            int xmax = width;
            int ymin = -(height * 2);
            int ymax = height * 2;

            int xFinal = originalLeft;
            int yFinal = originalTop;

            // Example: with width 1080, a horizontal release at xvel -1500 targets left -1080; at
            // -800 it returns to originalLeft.
            if (dragDirection == 1 && xvel < -1000.0) {
                xFinal = xmin;
            } else if (dragDirection == 1 && xvel > 1000.0) {
                xFinal = xmax;
            } else if (dragDirection == 2 && yvel < -1000.0) {
                yFinal = ymin;
            } else if (dragDirection == 2 && yvel > 1000.0) {
                yFinal = ymax;
            }

            settleView(xFinal, yFinal);

            // Settling moves the child again, and onViewPositionChanged recomputes the axis from
            // those moves before the helper reaches idle.
            dragDirection = 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == BannerDraggingLayout.this.dragState) return;

            boolean posChanged = child.getTop() != originalTop
                    || child.getLeft() != originalLeft;

            // Only a release that ends away from the rest position counts as a dismiss; a child
            // settled back reports nothing.
            if (state == 0 && posChanged) {
                int dir = -1;
                if (dragDirection == 1) {
                    dir = (child.getLeft() < originalLeft) ? 0
                            : 1;
                } else if (dragDirection == 2) {
                    dir = (child.getTop() < originalTop) ? 2
                            : 3;
                }
                notifyDismiss(dir);
            }
            BannerDraggingLayout.this.dragState = state;
        }
    }

    private void settleView(int finalLeft, int finalTop) {
        // settleCapturedViewAt returns true while motion remains, and computeScroll drives the
        // rest.
        if (dragHelper.settleCapturedViewAt(finalLeft, finalTop)) {
            ViewCompat.postInvalidateOnAnimation(BannerDraggingLayout.this);
        }
    }

    private void notifyDismiss(int which) {
        if (dismissListener != null) {
            dismissListener.onDismiss(which);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int[] loc = new int[2];
        child.getLocationOnScreen(loc);
        int minY = loc[1];
        int maxY = minY + child.getMeasuredHeight();

        int rawY = (int) ev.getRawY();

        boolean isEvent = (rawY > minY && rawY < maxY);
        // Once a drag or settle is running, the helper keeps receiving events even if the finger
        // leaves the banner's band, so the gesture can finish.
        if(isEvent || isMoving()) {
            dragHelper.processTouchEvent(ev);
            return true;
        }
        return  super.onTouchEvent(ev);
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
