/*
 * onLayout lays out the children and derives four rectangles: the closed and open positions of the
 * main view and of the secondary view. The open flag picks which pair layout uses, so a relayout
 * keeps the row in its last state. open and close move the views to a pair, either at once or by a
 * ViewDragHelper slide that computeScroll drives frame by frame. Touch events go to both the drag
 * helper and the gesture detector. The package-private static accessors give the callback classes
 * read access to this state, plus the touchedOnce setter.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * List row that slides its main (second) child aside to reveal the secondary (first) child behind
 * it, e.g. the archive button of a plate. The drag itself is handled by SwipeDragCallback and the
 * scroll hand-off to the list by SwipeGestureListener. dragEdge 2 (right, the default) reveals the
 * secondary view at the right edge, 1 at the left; dragLocker 1 moves the secondary view with the
 * main one, 0 keeps it fixed behind.
 */
public class SwipeRevealLayout extends ViewGroup {
    static final int DRAG_EDGE_LEFT = 1;
    static final int DRAG_EDGE_RIGHT = 2;

    /**
     * Set in onFinishInflate from child order. It stays null when the layout has no children, and
     * then layout and moveTo do nothing with it.
     */
    private View mainView;
    private View secondaryView;
    /**
     * Filled in onLayout; all four are empty rectangles until the first layout pass.
     */
    private final Rect mainClosedRect = new Rect();
    private final Rect mainOpenRect = new Rect();
    private final Rect secondaryClosedRect = new Rect();
    private final Rect secondaryOpenRect = new Rect();

    private int dragEdge = DRAG_EDGE_RIGHT;
    private int dragLocker = 0;
    /**
     * Only read here through getMinFlingVelocity for the drag callback.
     */
    private int minFlingVelocity = 300;
    /**
     * While true, both touch methods fall back to the ViewGroup defaults, so the row cannot be
     * dragged. The open state is left unchanged.
     */
    private boolean dragLocked;
    private boolean open;
    private boolean touchedOnce;
    /**
     * Sum of absolute horizontal moves since the last ACTION_DOWN, so moving back and forth adds
     * up. Example: from x=100 to 130 and back to 110 gives 50.
     */
    private float dragDistance;
    /**
     * Stays -1 until the first ACTION_DOWN, so move events before any down are not counted.
     */
    private float previousX = -1;

    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(this));
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With two or more children, the first is the secondary view and the second the main view;
        // any further children are measured and laid out but have no role. With one child there is
        // no secondary view, so the shift is 0 and the open and closed rectangles are the same.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes the size of its largest child plus padding, and resolveSize fits that
        // to the spec. Example: children 300 and 120 wide with 8 px padding on each side measure
        // 316 wide.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            // When the drag edge is right, the secondary view is aligned to the right edge; every
            // other child starts at the left padding. These are the closed positions from which
            // the rectangles are taken.
            int childLeft = child == secondaryView && dragEdge == DRAG_EDGE_RIGHT ? right - childWidth : left;
            child.layout(childLeft, top, childLeft + childWidth, top + child.getMeasuredHeight());
        }
        if (mainView == null) return;
        mainClosedRect.set(mainView.getLeft(), mainView.getTop(), mainView.getRight(), mainView.getBottom());
        int secondaryWidth = secondaryView == null ? 0 : secondaryView.getWidth();
        // Example: a secondary view 120 wide with the right edge gives a shift of -120, so the
        // open main rectangle sits 120 px further left and uncovers the secondary view on the
        // right.
        int shift = dragEdge == DRAG_EDGE_LEFT ? secondaryWidth : -secondaryWidth;
        mainOpenRect.set(mainClosedRect.left + shift, mainClosedRect.top, mainClosedRect.right + shift, mainClosedRect.bottom);
        if (secondaryView != null) {
            secondaryOpenRect.set(secondaryView.getLeft(), secondaryView.getTop(), secondaryView.getRight(), secondaryView.getBottom());
            // With dragLocker 1, the closed secondary rectangle is moved the opposite way. In the
            // example it is moved 120 px right, just past the row's edge, so it slides in with the
            // main view. With 0, its closed and open rectangles are equal and it stays behind.
            int hidden = dragLocker == 1 ? -shift : 0;
            secondaryClosedRect.set(secondaryOpenRect.left + hidden, secondaryOpenRect.top, secondaryOpenRect.right + hidden, secondaryOpenRect.bottom);
        }
        Rect mainRect = open ? mainOpenRect : mainClosedRect;
        mainView.layout(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
        if (secondaryView != null) {
            Rect secondaryRect = open ? secondaryOpenRect : secondaryClosedRect;
            secondaryView.layout(secondaryRect.left, secondaryRect.top, secondaryRect.right, secondaryRect.bottom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragLocked) return super.onInterceptTouchEvent(ev);
        trackDragDistance(ev);
        dragHelper.processTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        boolean settling = dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING;
        boolean idleAfterTouch = dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && touchedOnce;
        // && binds tighter than ||, so the slop check applies only to the idle-after-touch case.
        // Dragging or settling always intercepts.
        return dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING || settling || idleAfterTouch
                && dragDistance >= dragHelper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLocked) return super.onTouchEvent(event);
        trackDragDistance(event);
        gestureDetector.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void trackDragDistance(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragDistance = 0;
            previousX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && previousX >= 0) {
            dragDistance += Math.abs(ev.getX() - previousX);
            previousX = ev.getX();
        }
    }

    @Override
    public void computeScroll() {
        // Each call advances the slide by one frame. Posting an invalidation brings computeScroll
        // back until continueSettling reports the slide has ended.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open(boolean animation) {
        // The flag is set before the move, so a layout pass during the slide already uses the open
        // rectangles.
        open = true;
        moveTo(mainOpenRect, secondaryOpenRect, animation);
    }

    public void close(boolean animation) {
        open = false;
        moveTo(mainClosedRect, secondaryClosedRect, animation);
    }

    private void moveTo(Rect mainRect, Rect secondaryRect, boolean animation) {
        if (mainView == null) return;
        if (animation) {
            // Only the main view is slid here; the secondary rectangle is applied in this method
            // only on the instant path.
            dragHelper.smoothSlideViewTo(mainView, mainRect.left, mainRect.top);
        } else {
            // Any running slide is stopped first, so it cannot move the view away from the snapped
            // position.
            dragHelper.abort();
            mainView.layout(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom);
            if (secondaryView != null) {
                secondaryView.layout(secondaryRect.left, secondaryRect.top, secondaryRect.right, secondaryRect.bottom);
            }
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public boolean isOpened() {
        return open;
    }

    public boolean isDragLocked() {
        return dragLocked;
    }

    public void setDragLocked(boolean locked) {
        dragLocked = locked;
    }

    public void setDragEdge(int edge) {
        // The new edge takes effect only after the next layout recomputes the rectangles.
        dragEdge = edge;
        requestLayout();
    }

    // Accessors the drag callback and gesture listener use
    static ViewDragHelper getDragHelper(SwipeRevealLayout layout) {
        return layout.dragHelper;
    }

    static View getMainView(SwipeRevealLayout layout) {
        return layout.mainView;
    }

    static View getSecondaryView(SwipeRevealLayout layout) {
        return layout.secondaryView;
    }

    static int getDragEdge(SwipeRevealLayout layout) {
        return layout.dragEdge;
    }

    static Rect getMainClosedRect(SwipeRevealLayout layout) {
        return layout.mainClosedRect;
    }

    static int getMinFlingVelocity(SwipeRevealLayout layout) {
        return layout.minFlingVelocity;
    }

    static float getDragDistance(SwipeRevealLayout layout) {
        return layout.dragDistance;
    }

    static int getDisallowThreshold(SwipeRevealLayout layout) {
        // The system touch slop for this context's density, returned in pixels.
        return ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
    }

    static int getDragLocker(SwipeRevealLayout layout) {
        return layout.dragLocker;
    }

    /** Half-way point of the reveal: a release past it opens the row, before it closes it. */
    static int getPivotPoint(SwipeRevealLayout layout) {
        int half = layout.secondaryView == null ? 0 : layout.secondaryView.getWidth() / 2;
        // Example: with the main view closed at 0..400 and a secondary view 120 wide, the pivot is
        // 340 for the right edge and 60 for the left edge.
        return layout.dragEdge == DRAG_EDGE_LEFT ? layout.mainClosedRect.left + half : layout.mainClosedRect.right - half;
    }

    static int pxToDp(SwipeRevealLayout layout, int px) {
        // The result is truncated toward zero. Example: 300 px at density 2.625 gives 114.
        return (int) (px / layout.getResources().getDisplayMetrics().density);
    }

    static void setTouchedOnce(SwipeRevealLayout layout, boolean touched) {
        layout.touchedOnce = touched;
    }
}
