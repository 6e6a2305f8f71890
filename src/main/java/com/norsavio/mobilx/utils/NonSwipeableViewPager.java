/*
 * ViewPager that ignores all touch input, so pages change only through code. It replaces
 * ViewPager's private scroller through reflection so that animated page changes always take a
 * fixed 350 ms.
 */
package com.norsavio.mobilx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;
/**
 * ViewPager that doesn't support swipe actions.
 */
public final class NonSwipeableViewPager extends ViewPager{


    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        replaceScroller();
    }

    // Swaps ViewPager's private scroller for one with a fixed scroll duration
    private void replaceScroller() {
        try {
            // Depends on the private field name. If the lookup or assignment fails, the stack
            // trace is printed and the default scroller stays in use.
            Field viewpager = ViewPager.class.getDeclaredField("mScroller");
            Intrinsics.checkNotNullExpressionValue(viewpager, "viewpager.getDeclaredField(\"mScroller\")");
            viewpager.setAccessible(true);
            viewpager.set(this, new FixedDurationScroller(this.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returning false from both touch methods means the pager never intercepts or consumes
     * touches, so child views still get events and a swipe never moves a page.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        Intrinsics.checkNotNullParameter(event, "event");
        // do nothing
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        Intrinsics.checkNotNullParameter(event, "event");
        // do nothing
        return false;
    }

    public final class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }


        @Override
        public void startScroll(int x, int y, int dx, int dy, int duration) {
            // The requested duration is ignored, so every scroll takes 350 ms whatever its
            // distance.
            super.startScroll(x, y, dx, dy, 350);
        }
    }
}
