/*
 * Ties a ViewPager inside a bottom sheet to the sheet's nested scrolling. setupViewPager registers
 * a listener that posts followShownPage whenever the pager comes to rest. That pass turns nested
 * scrolling on or off for every page's scroll containers according to page position, then requests
 * layout on the nearest ancestor carrying a BottomSheetBehavior.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet's nested scrolling on the ViewPager page that is shown: scrolling views of
 * the other pages stop taking part in nested scrolling, and the sheet is laid out again so its
 * behavior picks up the shown page's list.
 */
public abstract class BottomSheetPagerUtils {
    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Starts idle, so a page selected before any drag is handled at once; during a drag or
            // settle, the update waits for the return to idle.
            private int scrollState = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageSelected(int position) {
                // A selection made without scrolling, such as setCurrentItem(item, false), never
                // leaves idle, so this is its only trigger.
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) viewPager.post(() -> followShownPage(viewPager));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == ViewPager.SCROLL_STATE_IDLE) viewPager.post(() -> followShownPage(viewPager));
            }
        });
    }

    static void followShownPage(ViewPager viewPager) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            // A page counts as shown when its left edge equals the pager's scroll offset. With
            // 1080-pixel pages and no margin, page 2 sits at 2160 and is the only match once
            // scrollX is 2160.
            setNestedScrolling(page, page.getLeft() == viewPager.getScrollX());
        }
        for (ViewParent parent = viewPager.getParent(); parent instanceof View; parent = parent.getParent()) {
            ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                ((View) parent).requestLayout();
                // Only the nearest such ancestor is laid out again; with none, only the page flags
                // change.
                return;
            }
        }
    }

    private static void setNestedScrolling(View view, boolean enabled) {
        if (view.isScrollContainer()) view.setNestedScrollingEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setNestedScrolling(group.getChildAt(i), enabled);
        }
    }
}
